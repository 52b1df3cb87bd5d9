/*
 * Forwards customer queries, customer moves and shop-info requests to m.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import java.util.Map;

public class CustomPresenterImpl extends CustomContract.Presenter {
    public CustomPresenterImpl(CustomContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(int type, String start, CustomQueryType status, Integer page, Integer shopId, String teacherName, String extraText, Integer extraValue) {
        // The enum is sent as its ordinal, so the first constant becomes 0 and the second 1.
        // Reordering the CustomQueryType constants changes the value m receives. A null status
        // throws NullPointerException before m is called.
        m.query(type, start, status.ordinal(), page, shopId, teacherName, extraText, extraValue);
    }

    @Override
    public void customMove(Map<String, Object> params) {
        m.customMove(params);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }
}
