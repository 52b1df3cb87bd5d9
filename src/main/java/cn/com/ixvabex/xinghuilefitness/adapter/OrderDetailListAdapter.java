/*
 * Lists order detail records, each row showing a name and a line with the date and amount. Rows
 * are built through the viewHolder and onBindViewHolderMy hooks of BaseEmptyAdapter, which also
 * supplies context and list. Row clicks go to an optional listener, and a flag decides whether the
 * name column is shown.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import java.util.List;

public class OrderDetailListAdapter extends BaseEmptyAdapter<OrderDetail, OrderDetailListAdapter.ViewHolder> {
    /**
     * Read during each bind, so a change through setShowName reaches rows only as they are next
     * bound; nothing here asks for a redraw.
     */
    private boolean isShowName = true;
    private ItemOnClickListener itemOnClickListener;
    private CustomQueryType type;

    public OrderDetailListAdapter(Context context, List<OrderDetail> list) {
        super(context, list);
    }

    public OrderDetailListAdapter(Context context, List<OrderDetail> list, CustomQueryType type) {
        super(context, list);
        this.type = type;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setType(CustomQueryType type) {
        this.type = type;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final OrderDetail item = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up from list when clicked, using the position captured at
                // bind time.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        // Set in both branches because a reused holder keeps the visibility from its previous
        // bind.
        if (isShowName) {
            holder.tv_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(OrderDetail item) {
            tv_name.setText(item.getName());
            String date = item.getDate();
            // Longer values are cut to their first ten characters. A null or shorter date passes
            // through unchanged, and String.format prints a null as "null".
            if (date != null && date.length() > 10) {
                date = date.substring(0, 10);
            }
            tv_dec.setText(String.format("%s   成交金额   %s元", date, item.getAmount()));
        }
    }

    public interface ItemOnClickListener {
        void onClick(OrderDetail item);
    }
}
