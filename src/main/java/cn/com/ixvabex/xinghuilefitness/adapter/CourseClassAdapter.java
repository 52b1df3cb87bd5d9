/*
 * Shows group classes as RecyclerView rows through BaseEmptyAdapter's viewHolder and
 * onBindViewHolderMy hooks. Binding fills the texts, sets two tap handlers and loads the class
 * picture with Glide. Both handlers go to the one listener set with setItemOnClickListener. Each
 * does nothing while the listener is null, and each looks up the class again from list at the
 * bound position when tapped.
 */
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
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Group classes in item_course_class rows: picture, name, description, type and coach. A row tap
 * goes to onClick, a tap on tv_top to top (pin the class to the front).
 */
public class CourseClassAdapter extends BaseEmptyAdapter<CourseClass, CourseClassAdapter.ViewHolder> {

    /**
     * Null until set, and checked at tap time, so it can be set before or after binding.
     */
    private ItemOnClickListener itemOnClickListener;

    public CourseClassAdapter(Context context, List<CourseClass> classes) {
        super(context, classes);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_class, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        CourseClass courseClass = list.get(position);
        holder.init(courseClass);
        // The whole row selects the class. tv_top gets its own handler below, so a tap on it calls
        // top.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // tv_top is bound at every bind, replacing the handler from the row's earlier position.
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.top(list.get(position));
                }
            }
        });
        // Loads getImg() directly, with nopic shown while loading and no_banner on failure.
        Glide.with(context)
                .load(courseClass.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.nopic).error(R.drawable.no_banner))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_remark;
        TextView tv_time;
        TextView tv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_top = itemView.findViewById(R.id.tv_top);
        }

        /**
         * tv_time shows the type and the coach, e.g. "有氧  李教练"; either may be missing.
         */
        public void init(CourseClass courseClass) {
            tv_name.setText(courseClass.getName());
            tv_remark.setText(courseClass.getDes());
            // Null or empty parts become "", so the format never prints "null".
            String type = TextUtils.isEmpty(courseClass.getType_name()) ? "" : courseClass.getType_name();
            String teacher = TextUtils.isEmpty(courseClass.getTeacher_name()) ? "" : courseClass.getTeacher_name();
            // trim drops the padding when a part is missing; for example a missing type gives "
            // 李教练", trimmed to "李教练", and both missing give "".
            tv_time.setText(String.format("%s  %s", type, teacher).trim());
        }
    }

    /**
     * onClick is called for a row tap and top for a tap on tv_top.
     */
    public interface ItemOnClickListener {
        void onClick(CourseClass courseClass);

        void top(CourseClass courseClass);
    }
}
