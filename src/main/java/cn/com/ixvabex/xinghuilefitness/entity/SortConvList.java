/*
 * Comparator that orders JPush Conversations newest first by getLastMsgDate. It compares with
 * relational operators rather than returning a difference, so large date values cannot overflow
 * the int result.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortConvList implements Comparator<Conversation> {
    /**
     * 排序规则：按最后一条消息的时间倒序排列，最新的会话排在前面
     */
    @Override
    public int compare(Conversation con1, Conversation con2) {
        if (con1.getLastMsgDate() > con2.getLastMsgDate()) {
            return -1;
        } else if (con1.getLastMsgDate() < con2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
