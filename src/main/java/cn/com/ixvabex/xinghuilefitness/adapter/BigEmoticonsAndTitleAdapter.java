/*
 * Lays out one cell of a big-emoticon page: either a delete button or an emoticon image with its
 * text caption underneath, and each tap goes to the shared click listener. The constructor
 * replaces the inherited item height with the big-item dimension and sets the inherited max height
 * ratio. bindView checks the delete-button case first and only loads an image for a non-null
 * entity.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.EmoticonClickListener;
import cn.com.ixvabex.xinghuilefitness.entity.Constants;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonEntity;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonPageEntity;
import cn.com.ixvabex.xinghuilefitness.utils.ImageLoadUtils;

import java.io.IOException;

public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter{
    /**
     * Assigned to the inherited mItemHeightMaxRatio in the constructor.
     */
    protected final double DEF_HEIGHTMAXTATIO = 1.6;

    public BigEmoticonsAndTitleAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        // Runs after super(...), so it replaces whatever item height the parent constructor set.
        mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    @Override
    protected void bindView(int position, final ViewHolder mChildViewHolder) {
        // Both values are final because the click listener below captures them; the entity may be
        // null.
        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = mData.get(position);
        if (isDelBtn){
            // The delete slot gets a fixed icon and background; its caption is not touched here.
            mChildViewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            mChildViewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }else {
            if (emoticonEntity != null){
                // The caption is shown and filled only if displayImage returns without an
                // IOException; the background below is set either way.
                try {
                    ImageLoadUtils.getInstance(mChildViewHolder.iv_emoticon.getContext())
                            .displayImage(emoticonEntity.getIconUri(), mChildViewHolder.iv_emoticon);//根据Uri加载图片文件
                    mChildViewHolder.tv_content.setVisibility(View.VISIBLE);
                    mChildViewHolder.tv_content.setText(emoticonEntity.getContent()); //设置表情下方的内容
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mChildViewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
            }
        }

        // A new listener is set on every bind and replaces the one from the row's earlier binding.
        // It passes the big-image click type and the delete flag so the receiver can tell the two
        // cases apart.
        mChildViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null){
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE, isDelBtn);
                }
            }
        });
    }
}
