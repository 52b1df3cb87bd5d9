/*
 * Shows private lessons as RecyclerView rows through BaseEmptyAdapter's viewHolder and
 * onBindViewHolderMy hooks. Binding fills name, description and price, sets a row handler and a
 * tv_top handler, and loads the first picture with Glide. Both handlers report the lesson to the
 * single listener set with setItemOnClickListener, looked up from list at the bound position when
 * tapped. Nothing happens while the listener is null.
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
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Private lessons in item_course_teach rows: first picture, name, description and price. A row tap
 * goes to onClick, a tap on tv_top to top (pin the lesson to the front).
 */
public class CourseTeachAdapter extends BaseEmptyAdapter<Teach, CourseTeachAdapter.ViewHolder> {

    /**
     * Null until set, and checked at tap time, so setting it later still works for rows that are
     * already bound.
     */
    private ItemOnClickListener itemOnClickListener;

    public CourseTeachAdapter(Context context, List<Teach> teaches) {
        super(context, teaches);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_teach, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        Teach teach = list.get(position);
        holder.init(teach);
        // Row tap selects the lesson, while tv_top has its own handler, which calls top instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // Set again on each bind, so a recycled holder reports the lesson at its current position.
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.top(list.get(position));
                }
            }
        });
        List<String> images = teach.getImages();
        // The first picture, or null when the list is missing or empty; nopic shows while loading
        // and no_banner on failure.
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
        TextView tv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_top = itemView.findViewById(R.id.tv_top);
        }

        public void init(Teach teach) {
            tv_name.setText(teach.getName());
            tv_remark.setText(teach.getDes());
            // The price is prefixed with SpCache's fee type; for example a fee type "¥" and a
            // price of 300 give "¥300".
            tv_price.setText(String.format("%s%s", SpCache.getFeeType(), teach.getPrice()));
        }
    }

    /**
     * onClick is called for a row tap and top for a tap on tv_top.
     */
    public interface ItemOnClickListener {
        /**
         * Called for a tap anywhere on the row except tv_top.
         */
        void onClick(Teach teach);

        /**
         * Called for a tap on tv_top.
         */
        void top(Teach teach);
    }
}
