package cn.com.ixvabex.xinghuilefitness.base;

/**
 * 表情item的点击事件
 * @param <T> 该表情的实体数据结构
 */
public interface EmoticonClickListener<T> {
    /**
     * Called once for each click on an emoticon item, with t as that item's data.
     */
    void onEmoticonClick(T t, int actionType, boolean isDelBtn);
}
