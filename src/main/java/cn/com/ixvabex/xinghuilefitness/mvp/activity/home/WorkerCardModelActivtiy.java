/*
 * Opens a screen with the activity_worker_card_model layout and does nothing else: it sets up no
 * parameters, views, events or presenter injection.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;

/**
 * 模板页面
 */
public class WorkerCardModelActivtiy extends BaseActivity {

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worker_card_model;
    }

    /**
     * Nothing is injected here, so this screen gets no presenter.
     */
    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {

    }
}
