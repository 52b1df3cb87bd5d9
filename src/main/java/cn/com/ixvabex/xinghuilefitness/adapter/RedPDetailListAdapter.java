/*
 * Turns each red-packet record of the month into a row and passes taps back to the screen.
 * onBindViewHolderMy fills the row through the holder's init, then sets a click listener that
 * hands the record to whatever ItemOnClickListener is set. The listener field is read only when a
 * row is tapped, so it can be set before or after the data arrives. While it is null, a tap does
 * nothing. The fields context and list come from BaseEmptyAdapter.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.RedPList;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.List;

/**
 * Red packets sent in the chosen month, in item_redp_list rows: name, send time, amount, and how
 * much of it was claimed and used. A tap opens the packet through the listener.
 */
public class RedPDetailListAdapter extends BaseEmptyAdapter<RedPList, RedPDetailListAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public RedPDetailListAdapter(Context context, List<RedPList> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redp_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        holder.init(list.get(position));
        // A new click listener is set on every bind, so a recycled row no longer reports the
        // record it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_date;
        TextView tv_amount;
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }

        public void init(RedPList redP) {
            // The fee type is read once here and put before all three amounts in the row.
            String fee = SpCache.getFeeType();
            tv_name.setText(redP.getName());
            tv_date.setText(redP.getCreate_time());
            tv_amount.setText(String.format("%s%s", fee, redP.getAmount()));
            // With fee "¥", getAmount1 "30" and getAmount2 "10", this reads "已领取 ¥30   已使用 ¥10".
            // The two labels are fixed text in the code, not string resources.
            tv_remark.setText(String.format("已领取 %s%s   已使用 %s%s", fee, redP.getAmount1(), fee, redP.getAmount2()));
        }
    }

    /**
     * Implemented by the screen. It receives the tapped record itself rather than its position.
     */
    public interface ItemOnClickListener {
        void onClick(RedPList redPList);
    }
}
