package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ixvabex.xinghuilefitness.base.EmoticonClickListener;
import cn.com.ixvabex.xinghuilefitness.entity.EmoticonPageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the emoticon grid adapters: one page of an emoticon set laid out in getLine() rows of
 * getRow() cells. The page is padded with null cells to line × row, and its last cell is the
 * delete key. Subclasses inflate and bind the cells in getView.
 *
 * @param <T> the emoticon data type of the page
 */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {

    /**
     * Default cell height in dp, used until a subclass sets its own mItemHeight.
     */
    protected final int DEF_ITEM_HEIGHT_DP = 40;
    protected final int DEF_HEIGHTMAXTATIO = 2;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<>();
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected EmoticonClickListener mOnEmoticonClickListener;

    protected int mDefalutItemHeight;
    protected int mItemHeight;
    /**
     * Upper bound of a cell's height as a multiple of mItemHeight; mItemHeightMax is computed from
     * it on the first layout.
     */
    protected double mItemHeightMaxRatio;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected int mDelbtnPosition;

    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        this.mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
        this.mDefalutItemHeight = this.mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEF_ITEM_HEIGHT_DP, context.getResources().getDisplayMetrics());
        if (emoticonPageEntity.getEmoticonList() != null) {
            for (Object emoticon : emoticonPageEntity.getEmoticonList()) {
                mData.add((T) emoticon);
            }
        }
        // Empty cells are null. For example a 3 × 7 page with 12 emoticons gets 9 nulls, and cell
        // 20 becomes the delete key.
        int max = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
        while (mData.size() < max) {
            mData.add(null);
        }
        mDelbtnPosition = mData.size() - 1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }

    /**
     * Sets the height of the cell's root: the grid's height divided by the page's line count,
     * kept between mItemHeightMin and mItemHeightMax (the first call fixes both bounds).
     */
    protected void updateUI(ViewHolder viewHolder, ViewGroup parent) {
        if (mDefalutItemHeight != mItemHeight) {
            viewHolder.iv_emoticon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        }
        mItemHeightMax = mItemHeightMax != 0 ? mItemHeightMax : (int) (mItemHeight * mItemHeightMaxRatio);
        mItemHeightMin = mItemHeightMin != 0 ? mItemHeightMin : mItemHeight;
        int itemHeight = Math.max(Math.min(((View) parent.getParent()).getMeasuredHeight() / mEmoticonPageEntity.getLine(),
                mItemHeightMax), mItemHeightMin);
        viewHolder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
    }

    /**
     * Views of one picture cell; base.EmoticonDisplayListener binds these.
     */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
    }
}
