/*
 * Activity presenter whose only request, queryType, takes no arguments and is forwarded straight
 * to m; nothing is registered with the model.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;

public class PosterListPresenterImpl extends PosterListContract.Presenter {


    public PosterListPresenterImpl(PosterListContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void queryType() {
        m.queryType();
    }
}
