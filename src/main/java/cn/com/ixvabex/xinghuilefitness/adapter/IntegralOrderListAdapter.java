/*
 * Extends BaseEmptyAdapter, reading its context and list fields and overriding its viewHolder and
 * onBindViewHolderMy hooks. Each bind runs ViewHolder.init to fill the texts and choose the status
 * label and button visibility, then hangs one listener on the whole row and one on tv_confirm, and
 * finally starts a Glide load of the gift picture. Both listeners report to the same
 * ItemOnClickListener, so one object on the screen handles both opening and confirming a
 * redemption.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralOrder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Points-mall redemptions in item_integral_order rows: gift picture and name, the customer, the
 * points paid, the time and the state. Unconfirmed rows (status other than 1) show tv_confirm,
 * which calls confirm; a row tap calls onClick.
 */
public class IntegralOrderListAdapter extends BaseEmptyAdapter<IntegralOrder, IntegralOrderListAdapter.ViewHolder> {

    /**
     * Optional; while it is null, neither row taps nor confirm taps have any effect.
     */
    private ItemOnClickListener itemOnClickListener;

    public IntegralOrderListAdapter(Context context, List<IntegralOrder> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_order, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        IntegralOrder order = list.get(position);
        holder.init(order);
        // Set again on every bind so a recycled row reports its current order; the order is
        // fetched from the list at tap time by the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // Attached even when init has hidden tv_confirm, since a view set to GONE gets no taps.
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.confirm(list.get(position));
                }
            }
        });
        // The placeholder shows while the picture loads, and no_banner shows if the load fails.
        Glide.with(context)
                .load(order.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.nopic).error(R.drawable.no_banner))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_custom;
        TextView tv_price;
        TextView tv_date;
        TextView tv_status;
        TextView tv_confirm;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_custom = itemView.findViewById(R.id.tv_custom);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
        }

        public void init(IntegralOrder order) {
            tv_name.setText(order.getTitle());
            tv_custom.setText(order.getName());
            // e.g. a price of 50 shows as "50 积分".
            tv_price.setText(String.format("%s 积分", order.getPrice()));
            tv_date.setText(order.getCreate_time());
            // Status 1 means the redemption was confirmed; anything else still waits for it.
            boolean confirmed = "1".equals(order.getStatus());
            tv_status.setText(confirmed ? "已兑换" : "待确认");
            // GONE rather than INVISIBLE, so a confirmed row gives up the button's space; both
            // states are set because a holder may be reused from a row in the other state.
            tv_confirm.setVisibility(confirmed ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * onClick is called for a row tap and confirm for a tap on tv_confirm.
     */
    public interface ItemOnClickListener {
        void onClick(IntegralOrder integralOrder);

        void confirm(IntegralOrder integralOrder);
    }
}
