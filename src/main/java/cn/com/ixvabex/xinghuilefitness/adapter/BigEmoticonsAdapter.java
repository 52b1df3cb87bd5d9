/*
 * Builds the cells of one page of big picture emoticons for a grid. getView inflates
 * item_emoticon_big once per new view and keeps its views in a ViewHolder stored as the view's
 * tag. bindView then shows the emoticon or the delete key and sets the tap handler, and updateUI
 * from the base class sizes the cell. The constructor swaps the base class's dp default height for
 * the big-emoticon dimension, and updateUI reads that height later.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.EmoticonClickListener;
import cn.com.ixvabex.xinghuilefitness.entity.Constants;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonEntity;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonPageEntity;
import cn.com.ixvabex.xinghuilefitness.utils.ImageLoadUtils;

import java.io.IOException;

/**
 * Grid adapter for big picture emoticons (stickers). Each cell shows the emoticon's icon; the
 * title line under it stays hidden here and is used by BigEmoticonsAndTitleAdapter.
 */
public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public BigEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        // Replaces the 40 dp default set by the base constructor. mDefalutItemHeight keeps the
        // default, so when the two differ updateUI gives iv_emoticon this exact height, and the
        // height cap becomes twice this value.
        mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the XML root's layout parameters are not applied;
            // updateUI sets ly_root's height after binding.
            convertView = mInflater.inflate(R.layout.item_emoticon_big, null);
            viewHolder.rootView = convertView;
            viewHolder.ly_root = convertView.findViewById(R.id.ly_root);
            viewHolder.iv_emoticon = convertView.findViewById(R.id.iv_emoticon);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // updateUI reads the measured height of the grid's parent (parent.getParent()), so parent
        // must sit inside another view.
        bindView(position, viewHolder);
        updateUI(viewHolder, parent);
        return convertView;
    }

    protected void bindView(int position, final ViewHolder viewHolder) {
        final boolean isDelBtn = isDelBtn(position);
        // For padding cells this is null, since the base class fills the page out to line × row
        // with nulls.
        final EmoticonEntity emoticonEntity = mData.get(position);
        // For a null entity that is not the delete key, neither branch runs and the image view is
        // left as it is.
        if (isDelBtn) {
            viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        } else if (emoticonEntity != null) {
            try {
                ImageLoadUtils.getInstance(viewHolder.iv_emoticon.getContext())
                        .displayImage(emoticonEntity.getIconUri(), viewHolder.iv_emoticon);
            } catch (IOException e) {
                // A failed load is only printed, and the cell background below is still set.
                e.printStackTrace();
            }
            viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }
        // Set on every bind, including padding cells, which report a null entity with isDelBtn
        // false.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE, isDelBtn);
                }
            }
        });
    }

    /**
     * A picture cell with a title line under the picture.
     */
    public static class ViewHolder extends EmoticonsAdapter.ViewHolder {
        /**
         * Looked up in getView but not filled here.
         */
        public TextView tv_content;
    }
}
