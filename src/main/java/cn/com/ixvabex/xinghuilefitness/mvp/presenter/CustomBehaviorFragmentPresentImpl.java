/*
 * Forwards three fragment queries to m: plain, order and tag. All three take the same type, start
 * and page values in the same order, so one set of filter values can drive the three lists.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

public class CustomBehaviorFragmentPresentImpl extends CustomBehaviorFragmentContract.Presenter {
    public CustomBehaviorFragmentPresentImpl(CustomBehaviorFragmentContract.Model model, Fragment fragment) {
        super(model, fragment);
    }

    @Override
    public void query(int type, String start, int page) {
        m.query(type, start, page);
    }

    @Override
    public void queryOrder(int type, String start, int page) {
        m.queryOrder(type, start, page);
    }

    @Override
    public void queryTag(int type, String start, int page) {
        m.queryTag(type, start, page);
    }
}
