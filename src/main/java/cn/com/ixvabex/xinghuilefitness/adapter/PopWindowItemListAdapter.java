/*
 * Reads the caller's ItemString list on every bind: a row's name comes from getMenuName, its tap
 * handler reports that entry back with its index, and the row count follows the list's current
 * size.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;

import java.util.List;

/**
 * Entries of a drop-down menu (the list in popwindow_list_item), one item_popwindow_list row each
 * showing the entry's name. A tap passes the entry and its position.
 */
public class PopWindowItemListAdapter extends RecyclerView.Adapter<PopWindowItemListAdapter.ViewHolder> {

    private Context context;
    private List<ItemString> list;
    /**
     * Optional; taps do nothing while it is unset.
     */
    private ItemOnClickListener itemOnClickListener;

    public PopWindowItemListAdapter(Context context, List<ItemString> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popwindow_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Set on each bind, so a reused row shows the new entry's name.
        holder.tv_name.setText(list.get(position).getMenuName());
        // A fresh listener replaces the previous row's; the entry is read from the list at tap
        // time by the bound position, e.g. the first row passes index 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found once per holder and reused across binds.
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemOnClickListener {
        void onClick(ItemString itemString, int position);
    }
}
