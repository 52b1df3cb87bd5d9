/*
 * Passes article-type list, save and delete requests straight to m with the same arguments.
 * Nothing is checked or transformed here, so a null bean reaches m as given.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;

public class ArticleTypePresenterImpl extends ArticleTypeContract.Presenter {
    public ArticleTypePresenterImpl(ArticleTypeContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query() {
        m.query();
    }

    @Override
    public void save(ArticleType bean) {
        m.save(bean);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }
}
