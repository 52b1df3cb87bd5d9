/*
 * Lists TagGroup items as rows with a name and a switch whose checked state mirrors the item's
 * isDel value. A bind fills the row and then installs three handlers. A row tap forwards the item
 * to the listener's onClick, a check change swaps the switch text style, and a switch tap flips
 * isDel between 0 and 1 and hands the item to the listener's del.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;

import java.util.List;

public class TagGroupListAdapter extends BaseEmptyAdapter<TagGroup, TagGroupListAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public TagGroupListAdapter(Context context, List<TagGroup> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_group_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final TagGroup item = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        holder.sw_spot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.sw_spot.setSwitchTextAppearance(context, R.style.s_true);
                } else {
                    holder.sw_spot.setSwitchTextAppearance(context, R.style.s_false);
                }
            }
        });
        holder.sw_spot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isDel of 1 becomes 0 and any other value becomes 1; for example, 0 becomes 1,
                // which makes the row read as unchecked on its next init.
                item.setIsDel(item.getIsDel() == 1 ? 0 : 1);
                if (itemOnClickListener != null)
                    itemOnClickListener.del(item);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.sw_spot)
        Switch sw_spot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void init(TagGroup tagGroup) {
            tv_name.setText(tagGroup.getName());
            // An isDel of 1 shows unchecked; any other value, such as 0 or 2, shows checked.
            sw_spot.setChecked(tagGroup.getIsDel() != 1);
        }
    }

    /**
     * onClick receives row taps, and del receives switch taps after isDel has already been
     * flipped.
     */
    public interface ItemOnClickListener {
        void onClick(TagGroup tagGroup);

        void del(TagGroup tagGroup);
    }
}
