/*
 * Forwards HongBao list and count queries, adds and single lookups by id to m. query and
 * queryCount take the same type and start pair, so one filter can drive both the list and its
 * count.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import java.util.Map;

public class HongBaoPresenterImpl extends HongBaoContract.Presenter {
    public HongBaoPresenterImpl(HongBaoContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(int type, String start) {
        m.query(type, start);
    }

    @Override
    public void add(Map<String, Object> params) {
        m.add(params);
    }

    @Override
    public void getShopInfo() {
    }

    @Override
    public void queryCount(int type, String start) {
        m.queryCount(type, start);
    }

    @Override
    public void getRedP(int id) {
        m.getRedP(id);
    }
}
