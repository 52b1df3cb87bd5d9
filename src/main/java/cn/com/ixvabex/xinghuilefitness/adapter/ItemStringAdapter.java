/*
 * Keeps a reference to the caller's ItemString list and reads it on every bind, filling each row
 * through ViewHolder.init and reporting taps back with the entry and its index.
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
 * Menu rows in item_string showing each entry's name. A tap passes the entry and its position,
 * which is also its index in the list.
 */
public class ItemStringAdapter extends RecyclerView.Adapter<ItemStringAdapter.ViewHolder> {

    private Context context;
    private List<ItemString> list;
    /**
     * Optional; taps are ignored while it is unset.
     */
    private ItemOnClickListener itemOnClickListener;

    public ItemStringAdapter(Context context, List<ItemString> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_string, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.init(list.get(position));
        // Replaced on each bind, so a recycled row reports its new entry; the position is the one
        // passed to this bind, e.g. the third row reports index 2.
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
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        public void init(ItemString item) {
            // Set on every bind, so a recycled row never keeps an earlier entry's text.
            tv_name.setText(item.getMenuName());
        }
    }

    public interface ItemOnClickListener {
        void onClick(ItemString itemString, int position);
    }
}
