/*
 * Shows the camp's time periods, one row each, as a start and end date in month/day form followed
 * by a description. Row taps go to an optional listener along with the item and its position. The
 * list may be null, and the adapter then shows no rows. setList swaps in a new list and redraws
 * every row.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class CampTimeAdapter extends RecyclerView.Adapter<CampTimeAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CourseCamp.TimeBean> data;
    private CampTimeAdapter.ItemOnClickListener itemOnClickListener;

    public List<CourseCamp.TimeBean> getList() {
        return data;
    }

    public void setList(List<CourseCamp.TimeBean> list) {
        // Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds
        // every visible row.
        this.data = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(CampTimeAdapter.ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public CampTimeAdapter(Context context, List<CourseCamp.TimeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public CampTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CampTimeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_camp_time, parent, false));
    }

    @Override
    public void onBindViewHolder(CampTimeAdapter.ViewHolder holder, final int position) {
        holder.init(data.get(position));
        // The position is captured at bind time, and the list is read at that index only when the
        // tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(data.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void init(CourseCamp.TimeBean timeBean) {
            // Both dates are parsed with DateUtil.formatShort and printed with the "MM月dd日"
            // pattern, so the row reads start, " - ", end, then a space and the description.
            Date start = DateUtil.str2Date(timeBean.getStart_date(), DateUtil.formatShort);
            String str_start = DateUtil.date2String(start, "MM月dd日");
            Date end = DateUtil.str2Date(timeBean.getEnd_date(), DateUtil.formatShort);
            String str_end = DateUtil.date2String(end, "MM月dd日");
            tv_name.setText(String.format("%s - %s %s", str_start, str_end, timeBean.getDes()));
        }
    }

    /**
     * Receives the tapped period and the position it was bound at.
     */
    public interface ItemOnClickListener {
        void onClick(CourseCamp.TimeBean data, int position);
    }
}
