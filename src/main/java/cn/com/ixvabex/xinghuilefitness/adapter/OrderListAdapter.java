/*
 * Shows a list of orders in which each row carries a summary, up to three action buttons and a
 * collapsible nested list of the order's parts. Rows are built through the viewHolder and
 * onBindViewHolderMy hooks of BaseEmptyAdapter. Each ViewHolder sets up its nested RecyclerView
 * once, and on every init gives it a fresh OnlineOrdersAdapter for the current order. All taps go
 * to one ItemOnClickListener, including taps on a part inside the nested list, which also pass the
 * enclosing order.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.List;

public class OrderListAdapter extends BaseEmptyAdapter<Order, OrderListAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Order item = list.get(position);
        holder.init(list.get(position));
        // All four handlers read list at click time with the position captured at bind, and do
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        holder.tv_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onLogistics(list.get(position));
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onCancel(list.get(position));
            }
        });
        holder.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onSend(list.get(position));
            }
        });
    }

    public OrderListAdapter(Context context, List<Order> list) {
        super(context, list);
    }

    /**
     * Not static, so it reads the adapter's context and itemOnClickListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_dec)
        RelativeLayout rl_dec;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_logistics)
        TextView tv_logistics;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_send)
        TextView tv_send;
        @BindView(R.id.ll_btn)
        LinearLayout ll_btn;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        private OnlineOrdersAdapter adapter;
        private int defaultPartsVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before anything changes it, so this is the visibility the layout declares.
            // init restores it on each bind, returning a reused row to the default state.
            defaultPartsVisibility = recyclerView.getVisibility();

            // The divider and layout manager are installed once here; doing this in init would add
            // another decoration on every bind.
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_recyclerview_divider));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            // Toggle the parts list when the summary row is tapped
            rl_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This state lives in the view, and init resets it to the layout's default
                    // on each bind.
                    recyclerView.setVisibility(recyclerView.getVisibility() == ViewGroup.VISIBLE ? ViewGroup.GONE : ViewGroup.VISIBLE);
                }
            });

        }

        public void init(final Order item) {
            // A flag value of 1 shows the button; any other value hides it.
            if (item.getShowDelivery() == 1) {
                tv_send.setVisibility(View.VISIBLE);
            } else {
                tv_send.setVisibility(View.GONE);
            }
            if (item.getShowCancel() == 1) {
                tv_cancel.setVisibility(View.VISIBLE);
            } else {
                tv_cancel.setVisibility(View.GONE);
            }
            tv_no.setText(String.format("订单：%s", item.getOrder_no()));
            tv_status.setText(item.getStatus_name());
            // For example, a quantity of 3 and an amount of 99.5 give "共3件商品，合计：" followed by the
            // fee type and "99.50元". The %d conversion needs an integer quantity.
            tv_dec.setText(String.format("共%d件商品，合计：%s%.2f元", item.getQty(), SpCache.getFeeType(), item.getAmount()));
            // A new adapter is made on each bind, wrapping the order's parts list as is. Its click
            // handler captures this order, so onPartsItemClick gets both the order and the tapped
            // part.
            adapter = new OnlineOrdersAdapter(context, item.getParts());
            adapter.setItemOnClickListener(new OnlineOrdersAdapter.ItemOnClickListener() {
                @Override
                public void onClick(Order.PartsBean bean) {
                    if (itemOnClickListener != null)
                        itemOnClickListener.onPartsItemClick(item, bean);
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(defaultPartsVisibility);
            // Must come after both button visibilities are set above, since it reads them: the
            // container is hidden only when neither cancel nor send is visible.
            if (tv_cancel.getVisibility() == View.GONE && tv_send.getVisibility() == View.GONE) {
                ll_btn.setVisibility(View.GONE);
            } else {
                ll_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the row tap, the logistics, cancel and send buttons, and taps on parts in the
     * nested list. Each call passes the order at the row's bound position.
     */
    public interface ItemOnClickListener {
        void onClick(Order item);

        void onLogistics(Order item);

        void onCancel(Order item);

        void onSend(Order item);

        void onPartsItemClick(Order order, Order.PartsBean parts);
    }
}
