/*
 * An Activity-based presenter that forwards three coupon-count queries to m: plain, FightGroup and
 * KanJia. Each passes on the caller's params map without copying or checking it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import java.util.Map;

public class CouponCountPresenterImpl extends CouponCountContract.Presenter {
    public CouponCountPresenterImpl(CouponCountContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(Map<String, Object> params) {
        m.query(params);
    }

    @Override
    public void queryFightGroup(Map<String, Object> params) {
        m.queryFightGroup(params);
    }

    @Override
    public void queryKanJia(Map<String, Object> params) {
        m.queryKanJia(params);
    }
}
