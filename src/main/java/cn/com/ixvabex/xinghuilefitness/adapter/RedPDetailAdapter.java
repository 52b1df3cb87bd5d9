/*
 * Fills one row per claim record of a red packet and handles no taps. The holder's init writes the
 * texts from the bean, and onBindViewHolderMy then has Glide load the claimer's avatar into the
 * same row. The fields context and list are not declared here; they come from BaseEmptyAdapter,
 * and this class adds only the viewHolder and onBindViewHolderMy hooks.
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
import cn.com.ixvabex.xinghuilefitness.entity.RedPDetail;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Claims of one red packet in item_redp_detail rows: the customer's avatar and name, when the
 * share was claimed, its amount and its state (claimed, used, expired).
 */
public class RedPDetailAdapter extends BaseEmptyAdapter<RedPDetail.DetailsBean, RedPDetailAdapter.ViewHolder> {

    public RedPDetailAdapter(Context context, List<RedPDetail.DetailsBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params, while the RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redp_detail, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        RedPDetail.DetailsBean bean = list.get(position);
        holder.init(bean);
        // The avatar is loaded on every bind, so a recycled row takes the new picture. The same
        // default avatar is shown while loading and if the load fails.
        Glide.with(context)
                .load(bean.getHeadimgurl())
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).error(R.drawable.qqtouxiang))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_date;
        TextView tv_amount;
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
        }

        public void init(RedPDetail.DetailsBean bean) {
            tv_name.setText(bean.getName());
            tv_date.setText(bean.getCreate_time());
            // The fee type from SpCache goes straight before the amount with no space, so "¥" and
            // "8.88" give "¥8.88". It is read on each bind, so a change shows up as rows are
            // rebound.
            tv_amount.setText(String.format("%s%s", SpCache.getFeeType(), bean.getAmount()));
            tv_status.setText(bean.getStatus_name());
        }
    }
}
