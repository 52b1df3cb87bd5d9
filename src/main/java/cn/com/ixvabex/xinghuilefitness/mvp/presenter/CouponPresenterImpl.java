/*
 * Forwards coupon list queries, creation, checks and topping to m. add sends the coupon bean and
 * its file list together in one call. The three check methods differ only in which model method
 * receives the String id.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import java.io.File;
import java.util.List;

public class CouponPresenterImpl extends CouponContract.Presenter {
    public CouponPresenterImpl(CouponContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query() {
        m.query();
    }

    @Override
    public void add(Coupon bean, List<File> files) {
        m.add(bean,files);
    }

    @Override
    public void check(String id) {
        m.check(id);
    }


    @Override
    public void checkFightGroup(String id) {
        m.checkFightGroup(id);
    }

    @Override
    public void checkKanJia(String id) {
        m.checkKanJia(id);
    }

    @Override
    public void topCoupon(String id) {
        m.topCoupon(id);
    }
}
