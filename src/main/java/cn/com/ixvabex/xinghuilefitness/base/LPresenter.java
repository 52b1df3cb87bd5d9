/*
 * Base presenter that sits between an LView and an LModel: it registers itself as the model's
 * listener and forwards each success or failure callback straight to the view. The view is taken
 * from the Activity or Fragment it is given, when that object implements LView. close hands off to
 * the model so that its pending calls are cancelled.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/*****
 *
 *  连接Model与View ,连接UI 与 业务代码
 */
public abstract class LPresenter<M extends LModel, V extends LView> implements LPresenterListener {

    protected V v;//UI接口
    protected M m;//业务接口
    protected Activity activity;//界面控制
    protected Context context;//上下文
    protected Fragment fragment;//部分界面控制


    //列表处理
    @Override
    public void successfulList(Object o) {
        v.successfulList(o);
    }

    @Override
    public void failure(String message) {
        v.failure(message);
    }

    @Override
    public void operateSuccess(Object o) {
        v.operateSuccess(o);
    }

    @Override
    public void operateFailure(String message) {
        v.operateFailure(message);
    }

    public LPresenter(M model, Activity activity) {
        if (activity instanceof LView) {
            // The cast is unchecked, so the host is not verified against the actual type V.
            this.v = (V) activity;
        }
        this.m = model;
        this.activity = activity;
        this.context = activity;
        if (model != null)
            model.setlPresenterListener(this);
    }


    public LPresenter(M model, Fragment fragment) {
        if (fragment instanceof LView) {
            this.v = (V) fragment;
        }
        this.m = model;
        this.fragment = fragment;
        // This constructor leaves activity unset; rely on context or fragment here.
        this.context = fragment.getContext();
        if (model != null)
            model.setlPresenterListener(this);
    }


    public Context getContext() {
        return context;
    }

    public M getM() {
        return m;
    }

    /*****
     * 关闭请求
     */
    public void close() {
        m.close();
    }


}
