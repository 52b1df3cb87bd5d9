/*
 * Shows article types as a single-selection list. A row click toggles the clicked type's selected
 * flag, records it, notifies the listener, then clears the flag on every other type and redraws
 * all rows. init shows the tv_dui marker for a selected type only when isShowSelect is on. The
 * selection is stored in the ArticleType objects themselves, so it stays in the caller's list.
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
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;

import java.util.List;

public class ArticleTypeListAdapter extends BaseEmptyAdapter<ArticleType, ArticleTypeListAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    /**
     * Defaults to false with the two-argument constructor, so no marker is shown.
     */
    private boolean isShowSelect;
    private ArticleType selectItem;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ArticleTypeListAdapter(Context context, List<ArticleType> list, boolean isShowSelect) {
        super(context, list);
        this.isShowSelect = isShowSelect;
    }

    public ArticleTypeListAdapter(Context context, List<ArticleType> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_type_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        final ArticleType item = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the flag is toggled, clicking the selected type again deselects it. The
                // listener runs before the other types are cleared, so it sees this item's new
                // state but the old state of the rest.
                item.setSelected(!item.isSelected());
                selectItem = list.get(position);
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
                changeItemSelect(item);

            }
        });
    }

    /**
     * Matches by id rather than by object, so every type sharing item's id keeps its flag. Ids
     * must be non-null, since equals is called on each one. The full refresh repaints the marker
     * on every row.
     */
    private void changeItemSelect(ArticleType item) {
        for (ArticleType type : list) {
            if (!type.getId().equals(item.getId())) {
                type.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dui)
        TextView tv_dui;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(ArticleType item) {
            tv_name.setText(item.getName());
            if (isShowSelect && item.isSelected())
                tv_dui.setVisibility(View.VISIBLE);
            else
                tv_dui.setVisibility(View.GONE);
        }
    }

    public interface ItemOnClickListener {
        void onClick(ArticleType item);
    }
}
