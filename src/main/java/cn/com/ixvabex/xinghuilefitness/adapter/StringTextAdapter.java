/*
 * Keeps one selected index for a list of text choices and redraws every row whenever it changes.
 * Both taps and setSelectPosition go through the same field and notifyDataSetChanged, so the
 * highlight moves from the old choice to the new one. Only taps call the listener, and they do so
 * after the selection has already been updated. A null list shows no rows.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;

import java.util.List;

/**
 * A row of choices (e.g. 昨天 今天 明天 下周 更多) in item_string_text cells; the selected one is
 * drawn in the accent colour. A tap selects the choice and passes it and its position on.
 */
public class StringTextAdapter extends RecyclerView.Adapter<StringTextAdapter.ViewHolder> {

    private Context context;
    private List<ItemString> list;
    private ItemOnClickListener itemOnClickListener;
    /**
     * -1 until something is selected.
     */
    private int selectPosition = -1;

    public StringTextAdapter(Context context, List<ItemString> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Marks a choice as selected without calling the listener.
     */
    public void setSelectPosition(int selectPosition) {
        // Any int is accepted. A value outside 0 to size-1, such as -1, leaves every row in dark
        // grey.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_string_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getMenuName());
        // Both colours are set on every bind, because a recycled view keeps the colour it last
        // had. For example, with selectPosition 2, a tap on row 0 sets it to 0, and the rebind
        // turns row 0 to the accent colour and row 2 back to grey.
        holder.tv_name.setTextColor(position == selectPosition
                ? ContextCompat.getColor(context, R.color.colorAccent) : 0xFF333333);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated first, so when the listener runs the adapter already
                // highlights the new choice.
                setSelectPosition(position);
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemOnClickListener {
        /**
         * The listener receives the choice first, then its position.
         */
        void onClick(ItemString itemString, int position);
    }
}
