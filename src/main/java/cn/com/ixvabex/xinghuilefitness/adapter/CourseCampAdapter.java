/*
 * Shows training camps as RecyclerView rows through BaseEmptyAdapter's viewHolder and
 * onBindViewHolderMy hooks. Binding fills the texts, sets a row tap handler and starts a Glide
 * load of the camp's first picture. A tap goes to the listener registered with
 * setItemOnClickListener, and taps are ignored while none is set.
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
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Training camps in item_course_camp cells: first picture, name, coach and price. A tap hands the
 * camp to the listener.
 */
public class CourseCampAdapter extends BaseEmptyAdapter<CourseCamp, CourseCampAdapter.ViewHolder> {

    /**
     * Null until set. It is read when the tap happens, so a listener set after binding still
     * receives taps.
     */
    private ItemOnClickListener itemOnClickListener;

    public CourseCampAdapter(Context context, List<CourseCamp> camps) {
        super(context, camps);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_camp, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        CourseCamp camp = list.get(position);
        holder.init(camp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // Takes the camp from list at the bound position at tap time, not the camp
                    // captured when binding.
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        List<String> images = camp.getImages();
        // The first picture, or null when the camp has none; for example an empty list gives null.
        // The placeholder shows while loading and no_banner on failure.
        String img = images != null && images.size() > 0 ? images.get(0) : null;
        Glide.with(context)
                .load(img)
                .apply(new RequestOptions().placeholder(R.mipmap.nopic).error(R.drawable.no_banner))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_remark;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_price = itemView.findViewById(R.id.tv_price);
        }

        public void init(CourseCamp camp) {
            tv_name.setText(camp.getName());
            // tv_remark holds the coach's name, not a remark.
            tv_remark.setText(camp.getTeacher_name());
            // Puts the fee type from SpCache before the price; for example a fee type "¥" and a
            // price of 199 give "¥199".
            tv_price.setText(String.format("%s%s", SpCache.getFeeType(), camp.getPrice()));
        }
    }

    public interface ItemOnClickListener {
        void onClick(CourseCamp camp);
    }
}
