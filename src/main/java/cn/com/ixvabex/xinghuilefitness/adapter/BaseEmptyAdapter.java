/*
 * Base RecyclerView adapter that shows a single empty_view row when its list is null or empty.
 * Real rows are created and bound by subclasses through viewHolder and onBindViewHolderMy.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixvabex.xinghuilefitness.R;

import java.util.List;

/**
 * RecyclerView 适配器控制空数据展示layout
 *
 */
public abstract class BaseEmptyAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int VIEW_TYPE_EMPTY = 0;
    public final int VIEW_TYPE_ITEM = 1;

    public List<T> list;
    public Context context;

    public BaseEmptyAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View v = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }
        return viewHolder(parent, viewType);
    }

    public abstract VH viewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type depends only on the list, not on the position, so checking position 0
        // tells whether the list has items. The empty row is never bound.
        if (getItemViewType(0) == VIEW_TYPE_ITEM) {
            // Unchecked cast: viewHolder must return the VH type that onBindViewHolderMy expects.
            onBindViewHolderMy((VH) holder, position);
        }
    }

    public abstract void onBindViewHolderMy(VH holder, int position);

    @Override
    public int getItemViewType(int position) {
        if (list == null || list.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the empty view: 0 items gives a count of 1,
        // and 3 items gives 3.
        return list == null || list.size() == 0 ? 1 : list.size();
    }

}
