/*
 * Lists talk categories and keeps one selected index that decides each row's background.
 * selectItem and taps both set that index and rebind every row, so the white background moves to
 * the new row. Only a tap calls the listener, and it does so after the selection has changed. A
 * null list shows no rows.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.TalkTypeClass;

import java.util.List;

/**
 * Categories of the sales-talk library (e.g. 最近使用, 所有话术) in item_talk_type_class rows; the
 * selected category has a white background, the others grey. A tap selects the category and passes
 * its position and the category on.
 */
public class TalkTypeClassAdapter extends RecyclerView.Adapter<TalkTypeClassAdapter.ViewHolder> {

    private Context context;
    private List<TalkTypeClass> list;
    private ItemOnClickListener itemOnClickListener;
    /**
     * -1 means no row is white until selectItem is called or a row is tapped.
     */
    private int selectPosition = -1;

    public TalkTypeClassAdapter(Context context, List<TalkTypeClass> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Marks a category as selected without calling the listener.
     */
    public void selectItem(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_talk_type_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getName());
        // Both backgrounds are set on every bind, so a recycled row does not keep a stale white.
        holder.itemView.setBackgroundColor(position == selectPosition ? 0xFFFFFFFF : 0xFFF2F2F2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs. The listener gets the
                // position first, then the category, which is the reverse of the order in
                // StringTextAdapter.
                selectItem(position);
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(position, list.get(position));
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
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemOnClickListener {
        void onClick(int position, TalkTypeClass talkTypeClass);
    }
}
