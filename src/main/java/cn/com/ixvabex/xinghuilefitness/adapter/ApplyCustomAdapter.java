package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Customers who signed up for a private lesson or a fitness test: avatar, name (or the remark
 * given to the customer), mobile and sign-up date, one row each in item_apply_custom.
 */
public class ApplyCustomAdapter extends BaseEmptyAdapter<Custom, ApplyCustomAdapter.ViewHolder> {

    public ApplyCustomAdapter(Context context, List<Custom> customs) {
        super(context, customs);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apply_custom, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        Custom custom = list.get(position);
        holder.init(custom);
        Glide.with(context)
                .load(custom.getHeadimgurl())
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).error(R.drawable.qqtouxiang))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_mobile;
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        public void init(Custom custom) {
            // A remark given to the customer takes the place of the name, as in the customer list.
            tv_name.setText(TextUtils.isEmpty(custom.getRemark()) ? custom.getName() : custom.getRemark());
            tv_mobile.setText(custom.getMobile());
            tv_date.setText(custom.getDate());
        }
    }
}
