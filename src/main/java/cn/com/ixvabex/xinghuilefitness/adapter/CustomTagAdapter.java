/*
 * Lists CustomTag entries as rows showing a group name, a colon and the tag name, and passes row
 * taps to an optional listener. The base adapter inflates rows through viewHolder and fills them
 * through onBindViewHolderMy, which calls the holder's init.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;

import java.util.List;

public class CustomTagAdapter extends BaseEmptyAdapter<CustomTag, CustomTagAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_tag, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        CustomTag custom = list.get(position);
        holder.init(list.get(position));
        // A new listener replaces the one from the holder's previous row on every bind. It looks
        // the item up by the position captured at bind time and does nothing while no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group)
        TextView tv_group;
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(CustomTag customTag) {
            // The name gets a colon and two spaces appended, so group Age and tag 30 read "Age:
            // 30" across the two views.
            tv_group.setText(customTag.getName() + ":  ");
            tv_tag.setText(customTag.getTagName());
        }


    }

    public CustomTagAdapter(Context context, List<CustomTag> list) {
        super(context, list);
    }

    public interface ItemOnClickListener {
        void onClick(CustomTag customTag);
    }
}
