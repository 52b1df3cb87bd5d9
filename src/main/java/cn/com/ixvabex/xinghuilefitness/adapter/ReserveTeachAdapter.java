/*
 * Binds private-lesson booking items to rows, one coach per item. For each item,
 * onBindViewHolderMy has the holder's init write the name, description, date and booking count,
 * attaches a click listener, and has Glide load the avatar from getHeadimgurl. The listener may be
 * set at any time, because it is read only when a row is tapped. While it is null, taps are
 * ignored. The fields context and list come from BaseEmptyAdapter.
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
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Private-lesson bookings in the chosen date range, one item_reserve_teach row per item: the coach's avatar, name,
 * description, date and the number of bookings. A tap calls onClick. These rows have no pin
 * control, so top is never called from here.
 */
public class ReserveTeachAdapter extends BaseEmptyAdapter<ReserveClass, ReserveTeachAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public ReserveTeachAdapter(Context context, List<ReserveClass> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reserve_teach, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        ReserveClass item = list.get(position);
        holder.init(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so rows bound before setItemOnClickListener was called
                // still report taps once a listener exists.
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // The avatar uses the default head image both while loading and when the load fails. This
        // differs from the class and test adapters, which show a picture with separate fallback
        // drawables.
        Glide.with(context)
                .load(item.getHeadimgurl())
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).error(R.drawable.qqtouxiang))
                .into(holder.image);
    }

    /**
     * Being an inner class gives init access to the adapter's context for the string resource.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_remark;
        TextView tv_date;
        TextView tv_total;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_total = itemView.findViewById(R.id.tv_total);
        }

        /**
         * The booking total is turned into text with an empty-string join before it fills the
         * reserve_qty_s placeholder. For example, a total of 3 gives the text shown in the
         * existing example comment.
         */
        public void init(ReserveClass item) {
            tv_name.setText(item.getName());
            tv_remark.setText(item.getDes());
            tv_date.setText(item.getDate());
            // e.g. "已预约3人"
            tv_total.setText(String.format(context.getString(R.string.reserve_qty_s), "" + item.getTotal()));
        }
    }

    /**
     * The onClick method is passed the whole ReserveClass of the tapped row.
     */
    public interface ItemOnClickListener {
        void onClick(ReserveClass reserveClass);

        void top(ReserveClass reserveClass);
    }
}
