/*
 * Forwards three article-list requests to m with each argument passed through unchanged: the type
 * query, the worker card lookup by id, and the description update. It adds no logic or state of
 * its own.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;

public class ArticleListPresenterImpl extends ArticleListContract.Presenter {
    public ArticleListPresenterImpl(ArticleListContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void queryType() {
        m.queryType();
    }

    @Override
    public void getWorkerCard(int id) {
        m.getWorkerCard(id);
    }

    @Override
    public void updateDes(String des) {
        m.updateDes(des);
    }
}
