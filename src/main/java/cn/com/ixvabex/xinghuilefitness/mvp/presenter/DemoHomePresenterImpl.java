/*
 * A Fragment presenter that forwards a list query to m and passes list data arriving through
 * successfulList on to v.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoHomeContract;

public class DemoHomePresenterImpl extends DemoHomeContract.Presenter {
    public DemoHomePresenterImpl(DemoHomeContract.Model model, Fragment fragment) {
        super(model, fragment);
    }

    @Override
    public void query() {
        m.query();
    }

    @Override
    public void successfulList(Object data) {
        // Of the four result callbacks, only this one reaches the view. The data arrives as Object
        // and is handed over without a cast.
        v.successfulList(data);
    }

    @Override
    public void operateSuccess(Object data) {

    }

    @Override
    public void failure(String message) {

    }

    @Override
    public void operateFailure(String message) {

    }

}
