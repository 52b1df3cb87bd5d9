package cn.com.ixvabex.xinghuilefitness.entity;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 对会话列表进行置顶排序
 */
public class SortTopConvList implements Comparator<Conversation> {

    /**
     * Orders by the numeric value in each conversation's extra, lowest first. A non-numeric extra
     * throws NumberFormatException.
     */
    @Override
    public int compare(Conversation o1, Conversation o2) {
        if(!TextUtils.isEmpty(o1.getExtra()) && !TextUtils.isEmpty(o2.getExtra())) {
            if(Integer.parseInt(o1.getExtra()) > Integer.parseInt(o2.getExtra())) {
                return 1;
            }else if(Integer.parseInt(o1.getExtra()) < Integer.parseInt(o2.getExtra())) {
                return -1;
            }else {
                return 0;
            }
        }else {
            // A conversation with an empty extra sorts after one with a numeric extra; two empty
            // extras count as equal, so those conversations keep their relative place in a stable sort.
            if(TextUtils.isEmpty(o1.getExtra()) && TextUtils.isEmpty(o2.getExtra())) {
                return 0;
            }
            return TextUtils.isEmpty(o1.getExtra()) ? 1 : -1;
        }

    }
}
