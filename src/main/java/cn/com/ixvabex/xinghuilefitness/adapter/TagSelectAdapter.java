/*
 * Nests one grid inside each group row. Each outer holder builds a three-column RecyclerView with
 * its own TagAdapter once, and each bind only swaps in that group's tag list. Selection lives on
 * the CustomTag objects themselves and is toggled by the inner adapter, so it survives scrolling
 * and rebinding. The outer adapter holds no selection state and has no listener.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;

import java.util.List;

/**
 * Customer tags for the filter pop-up, grouped: each item_tag_select row shows a tag group's name
 * and its tags (getTags()) in a grid. Tapping a tag toggles its select flag; the screen reads the
 * flags when the filter is confirmed.
 */
public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.ViewHolder> {

    private Context context;
    private List<CustomTag> list;

    public TagSelectAdapter(Context context, List<CustomTag> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomTag group = list.get(position);
        holder.tv_name.setText(group.getName());
        // The holder's TagAdapter is reused rather than rebuilt; setList redraws the whole grid
        // for the newly bound group.
        holder.tagAdapter.setList(group.getTags());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView recycler;
        TagAdapter tagAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recycler = itemView.findViewById(R.id.recycler);
            // Three tags per grid row, so 7 tags fill rows of 3, 3 and 1.
            recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // Keeps the inner grid out of nested scrolling, so scroll gestures move the outer
            // list.
            recycler.setNestedScrollingEnabled(false);
            tagAdapter = new TagAdapter();
            recycler.setAdapter(tagAdapter);
        }
    }

    /**
     * The tags of one group, one item_tag_select_tag cell each; a selected tag is drawn in the
     * accent colour.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
        private List<CustomTag> tags;

        /**
         * Stores the given list itself, not a copy. A null list shows no cells.
         */
        void setList(List<CustomTag> tags) {
            this.tags = tags;
            notifyDataSetChanged();
        }

        @Override
        public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_select_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(TagHolder holder, final int position) {
            CustomTag tag = tags.get(position);
            holder.tv_tag.setText(tag.getTagName());
            // The colour follows the tag's own flag, so a reused cell always shows the state of
            // the tag now bound to it.
            holder.tv_tag.setTextColor(tag.isSelect()
                    ? ContextCompat.getColor(context, R.color.colorAccent) : 0xFF333333);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag with select false turns true and is drawn in the accent colour; a
                    // second tap turns it back to grey.
                    CustomTag item = tags.get(position);
                    item.setSelect(!item.isSelect());
                    // Only this one cell is redrawn; the rest of the grid is left as it is.
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A group whose getTags() is null gets an empty grid.
            return tags == null ? 0 : tags.size();
        }

        class TagHolder extends RecyclerView.ViewHolder {
            TextView tv_tag;

            TagHolder(View itemView) {
                super(itemView);
                tv_tag = itemView.findViewById(R.id.tv_tag);
            }
        }
    }
}
