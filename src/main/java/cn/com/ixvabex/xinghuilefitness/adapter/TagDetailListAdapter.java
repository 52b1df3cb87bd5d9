/*
 * Lists TagDetail items as rows with a name and a tv_dui marker, and keeps their selected flags in
 * step with taps. A tap flips the item's flag, records it as the current item and tells the
 * listener. Then, unless multi mode is on, it clears every other item's flag and redraws all rows.
 * The marker shows only when isShowSelect is on and the item is selected.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;

import java.util.ArrayList;
import java.util.List;

public class TagDetailListAdapter extends BaseEmptyAdapter<TagDetail, TagDetailListAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    /**
     * Holds the last item tapped, set by the click handler whether the tap turned its flag on or
     * off.
     */
    private TagDetail selectItem;
    private List<TagDetail> selectItems = new ArrayList<>();
    private boolean isShowSelect;
    /**
     * When false, a tap clears the flag of every other item, so after a tap only the tapped item
     * can still be selected.
     */
    private boolean isMulti;

    public TagDetailListAdapter(Context context, List<TagDetail> list) {
        super(context, list);
    }

    public TagDetailListAdapter(Context context, List<TagDetail> list, boolean isShowSelect) {
        super(context, list);
        this.isShowSelect = isShowSelect;
    }

    public TagDetailListAdapter(Context context, List<TagDetail> list, boolean isShowSelect, boolean isMulti) {
        super(context, list);
        this.isShowSelect = isShowSelect;
        this.isMulti = isMulti;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new TagDetailListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_group_list, parent, false));
    }

    public TagDetail getSelectItem() {
        return selectItem;
    }

    /**
     * Appends each selected item of the current list to the held selectItems list and returns that
     * list; an empty or null list adds nothing.
     */
    public List<TagDetail> getSelectItems() {
        if (list != null && list.size() > 0) {
            for (TagDetail tagDetail : list) {
                if (tagDetail.isSelected()) {
                    selectItems.add(tagDetail);
                }
            }
        }
        return selectItems;
    }

    public void setSelectItems(List<TagDetail> selectItems) {
        this.selectItems = selectItems;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setSelectItem(TagDetail selectItem) {
        this.selectItem = selectItem;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    @Override
    public void onBindViewHolderMy(TagDetailListAdapter.ViewHolder holder, final int position) {
        final TagDetail item = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the listener runs, so the listener sees the new state; for
                // example, tapping a selected item passes it with its flag already false.
                item.setSelected(!item.isSelected());
                selectItem = list.get(position);
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
                changeItemSelect(item);
            }
        });
    }

    private void changeItemSelect(TagDetail tagDetail) {
        if (!isMulti) {
            for (TagDetail item : list) {
                // Ids are compared with equals, so the tapped item keeps its flag and so does any
                // other item sharing its id; a null id on a list item throws here.
                if (!item.getId().equals(tagDetail.getId())) {
                    item.setSelected(false);
                }
            }
        }
        // Redraws every row, so each holder's init reads the flags again and shows or hides its
        // marker.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dui)
        TextView tv_dui;
        @BindView(R.id.sw_spot)
        Switch sw_spot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row layout is shared with TagGroupListAdapter, whose switch is not used for tag
            // details, so it is hidden once when the holder is created.
            sw_spot.setVisibility(View.GONE);
        }

        public void init(TagDetail tagDetail) {
            tv_name.setText(tagDetail.getName());
            if (isShowSelect && tagDetail.isSelected()) {
                tv_dui.setVisibility(View.VISIBLE);
            } else {
                tv_dui.setVisibility(View.GONE);
            }
        }
    }

    public interface ItemOnClickListener {
        void onClick(TagDetail tagDetail);
    }
}
