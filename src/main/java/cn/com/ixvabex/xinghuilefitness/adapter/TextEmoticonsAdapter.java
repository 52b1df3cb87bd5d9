/*
 * Builds the cells of a text emoticon page: each cell shows an EmoticonEntity's content or acts as
 * the delete button, and passes taps to the click listener with the text click type. getView
 * reuses a recycled cell's holder from its tag, fills the cell and then sizes it with updateUI,
 * which clamps the cell height between bounds derived from mItemHeight.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.EmoticonClickListener;
import cn.com.ixvabex.xinghuilefitness.entity.Constants;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonEntity;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonPageEntity;

public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {


    public TextEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // A new cell is inflated once and its holder is cached in the tag; recycled cells take the
        // holder back from the tag and skip the view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_emoticon_text, null);
            holder.rootView = view;
            holder.ly_root = view.findViewById(R.id.ly_root);
            holder.tv_content = view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final boolean isDeleteBtn = isDelBtn(position);
        final EmoticonEntity bean = mData.get(position);
        if (isDeleteBtn) {
            holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            if (bean != null) {
                holder.tv_content.setText(bean.getContent());
                holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
            }
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    // The bean is sent even for the delete cell, with isDeleteBtn telling the
                    // listener which case it is.
                    mOnEmoticonClickListener.onEmoticonClick(bean, Constants.EMOTICON_CLICK_TEXT, isDeleteBtn);
                }
            }
        });

        updateUI(holder, parent);

        return view;
    }

    /**
     * 动态更新样式
     *
     * @param holder
     * @param parent
     */
    protected void updateUI(ViewHolder holder, ViewGroup parent) {

        if (mDefalutItemHeight != mItemHeight) {
            holder.tv_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        }

        // Each bound is filled only while it is still 0, so it stays fixed after the first call;
        // for example, an mItemHeight of 100 and a ratio of 1.5 give a maximum of 150 and a
        // minimum of 100.
        mItemHeightMax = mItemHeightMax != 0 ? mItemHeightMax : (int) (mItemHeight * mItemHeightMaxRatio);
        mItemHeightMin = mItemHeightMin != 0 ? mItemHeightMin : mItemHeight;

        // The grandparent's measured height is divided by the page's line count and then clamped;
        // for example, 600 over 3 lines gives 200, cut to the 150 maximum, and 240 over 3 gives
        // 80, raised to the 100 minimum.
        int itemHeight = Math.max(Math.min(((View) parent.getParent()).getMeasuredHeight() / mEmoticonPageEntity.getLine(),
                mItemHeightMax), mItemHeightMin);
        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public TextView tv_content;
    }

}
