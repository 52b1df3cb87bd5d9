/*
 * Hands the params map for the plain, PinTuan and KanJia count queries to m unchanged. It is built
 * from a Fragment, which it passes to the superclass constructor; CouponCountPresenterImpl takes
 * an Activity instead.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import java.util.Map;

public class CouponCountFragmentPresenterImpl extends CouponCountFragmentContract.Presenter {
    public CouponCountFragmentPresenterImpl(CouponCountFragmentContract.Model model, Fragment fragment) {
        super(model, fragment);
    }

    @Override
    public void query(Map<String, Object> params) {
        m.query(params);
    }

    @Override
    public void queryPinTuan(Map<String, Object> params) {
        m.queryPinTuan(params);
    }

    @Override
    public void queryKanJia(Map<String, Object> params) {
        m.queryKanJia(params);
    }
}
