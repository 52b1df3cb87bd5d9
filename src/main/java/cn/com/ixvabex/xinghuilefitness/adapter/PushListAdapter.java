package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.PushList;

import java.util.List;

/**
 * Customer actions the staff member can be notified about, in item_push_list rows: the action's
 * name and a check box for "notify me" (checked "1", off "0"). Ticking or unticking the box
 * stores the new state in the row's PushList and then calls del, on which the screen saves the
 * whole list; a tap elsewhere on the row calls onClick.
 */
public class PushListAdapter extends BaseEmptyAdapter<PushList, PushListAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public PushListAdapter(Context context, List<PushList> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_push_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        PushList pushList = list.get(position);
        holder.tv_name.setText(pushList.getName());
        holder.cb_checked.setChecked("1".equals(pushList.getChecked()));
        holder.cb_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushList item = list.get(position);
                item.setChecked(((CheckBox) v).isChecked() ? "1" : "0");
                if (itemOnClickListener != null) {
                    itemOnClickListener.del(item);
                }
            }
        });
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
        CheckBox cb_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cb_checked = itemView.findViewById(R.id.cb_checked);
        }
    }

    /**
     * onClick is called for a row tap, del after the row's check box was changed.
     */
    public interface ItemOnClickListener {
        void onClick(PushList pushList);

        void del(PushList pushList);
    }
}
