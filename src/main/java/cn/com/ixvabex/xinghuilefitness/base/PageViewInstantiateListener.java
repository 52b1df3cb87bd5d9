/*
 * Builds the View for one ViewPager page from the container, its position and that page's entity.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.view.View;
import android.view.ViewGroup;

import cn.com.ixvabex.xinghuilefitness.entity.PageEntity;

/*****
 * 页面内ViewPager页面初始化的监听
 */
public interface PageViewInstantiateListener<T extends PageEntity> {

    View instantiateItem(ViewGroup container, int position, T entity);
}
