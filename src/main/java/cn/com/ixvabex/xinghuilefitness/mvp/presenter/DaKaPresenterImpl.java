/*
 * Forwards DaKa queries, adds and shop-info requests to m. The query filters pass through as
 * given. Because status and shopId are Integer, a null reaches m instead of a default number.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;

import java.util.Map;

public class DaKaPresenterImpl extends DaKaContract.Presenter {
    public DaKaPresenterImpl(DaKaContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(int type, String start, Integer status, Integer shopId, String extraText) {
        m.query(type, start, status, shopId, extraText);
    }

    @Override
    public void add(Map<String, Object> params) {
        m.add(params);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }
}
