package cn.com.ixvabex.xinghuilefitness.base;

import android.view.ViewGroup;

import cn.com.ixvabex.xinghuilefitness.adapter.EmoticonsAdapter;

/**
 * 表情布局的监听
 */
public interface EmoticonDisplayListener<T> {
    /**
     * 单个表情的显示
     */
    void onBindView(int i, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
