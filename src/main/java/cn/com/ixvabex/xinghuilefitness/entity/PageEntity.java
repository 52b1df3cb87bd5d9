/*
 * Wraps one pager page as a root view plus an optional PageViewInstantiateListener.
 * instantiateItem hands creation to that listener, passing this entity as the item. Without a
 * listener it returns the stored root view, which is null until a constructor or setRootView
 * supplies it.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.view.View;
import android.view.ViewGroup;

import cn.com.ixvabex.xinghuilefitness.base.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener instantiateItemCallback) {
        this.mPageViewInstantiateListener = instantiateItemCallback;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public PageEntity() {
    }

    public PageEntity(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * The itemEntity argument is ignored; the listener always receives this entity instead.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position, T itemEntity) {
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        } else {
            return getRootView();
        }
    }
}
