/*
 * Lists group classes for a timetable slot as simple two-text rows through BaseEmptyAdapter's
 * viewHolder and onBindViewHolderMy hooks. There is no picture and no pin action. The row tap
 * hands the class at the bound position to the listener set with setItemOnClickListener, and taps
 * are ignored while none is set.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;

import java.util.List;

/**
 * Group classes offered for a timetable slot: name and type in item_course_class_sel. A tap picks
 * the class.
 */
public class CourseClassSelAdapter extends BaseEmptyAdapter<CourseClass, CourseClassSelAdapter.ViewHolder> {

    /**
     * Null until set, and read at tap time.
     */
    private ItemOnClickListener itemOnClickListener;

    public CourseClassSelAdapter(Context context, List<CourseClass> classes) {
        super(context, classes);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_class_sel, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        // Binds straight from list, with no cached entity held in the holder.
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // Looks the class up in list at the bound position when tapped.
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }

        public void init(CourseClass courseClass) {
            tv_name.setText(courseClass.getName());
            // tv_remark shows the class type name.
            tv_remark.setText(courseClass.getType_name());
        }
    }

    public interface ItemOnClickListener {
        void onClick(CourseClass courseClass);
    }
}
