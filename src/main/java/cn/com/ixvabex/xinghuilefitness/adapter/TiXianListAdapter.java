/*
 * Binds money records to rows, with one type flag deciding how every row reads. init checks
 * whether the type is TYPE_OF_OUT: if so the amount gets a minus sign and the status shows,
 * otherwise a plus sign and the status is hidden. Taps are not handled. The fields context and
 * list come from BaseEmptyAdapter.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.TiXian;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianListBaseFragment;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.List;

/**
 * The shop's money records in item_tixian rows: what it was, when, and the amount. With type
 * TYPE_OF_IN (income) amounts read "+¥600.00"; with TYPE_OF_OUT (withdrawals) they read
 * "-¥100.00" and the withdrawal's state is shown too.
 */
public class TiXianListAdapter extends BaseEmptyAdapter<TiXian, TiXianListAdapter.ViewHolder> {

    /**
     * Defaults to income. Any value other than TYPE_OF_OUT is shown as income.
     */
    private int type = TiXianListBaseFragment.TYPE_OF_IN;

    public TiXianListAdapter(Context context, List<TiXian> list) {
        super(context, list);
    }

    /**
     * Nothing is notified here, so only rows bound after this call use the new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tixian, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        holder.init(list.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_date;
        TextView tv_amount;
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
        }

        public void init(TiXian tiXian) {
            boolean out = type == TiXianListBaseFragment.TYPE_OF_OUT;
            tv_name.setText(tiXian.getRemark());
            tv_date.setText(tiXian.getCreate_time());
            // With type out, fee "¥" and amount "100.00", the text is "-¥100.00". Any other type
            // gives "+¥100.00".
            tv_amount.setText(String.format("%s%s%s", out ? "-" : "+", SpCache.getFeeType(), tiXian.getAmount()));
            tv_status.setText(tiXian.getStatus_name());
            // GONE rather than INVISIBLE, so income rows leave no blank space where the status
            // would be.
            tv_status.setVisibility(out ? View.VISIBLE : View.GONE);
        }
    }
}
