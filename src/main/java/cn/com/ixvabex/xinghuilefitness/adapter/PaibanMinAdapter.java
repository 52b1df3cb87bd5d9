/*
 * Keeps a reference to the caller's minute strings; onBindViewHolder writes the label itself and
 * sets the tap handler, and the holder only looks up tv_name.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

import java.util.List;

/**
 * Minutes offered for a timetable time (e.g. "0", "10" … "50"), one cell each in item_paiban_min,
 * shown as "10分". A tap passes the minute text and its position.
 */
public class PaibanMinAdapter extends RecyclerView.Adapter<PaibanMinAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Optional; without it, taps have no effect.
     */
    private ItemOnClickListener itemOnClickListener;

    public PaibanMinAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the cell.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paiban_min, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the label gets the 分 suffix; the tap hands back the plain list value, e.g. "10" is
        // shown as "10分" but passed as "10".
        holder.tv_name.setText(String.format("%s分", list.get(position)));
        // Set again on every bind so a recycled cell reports its current minute, taken from the
        // list by the bound position when tapped.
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
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, not once per bind.
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemOnClickListener {
        void onClick(String item, int position);
    }
}
