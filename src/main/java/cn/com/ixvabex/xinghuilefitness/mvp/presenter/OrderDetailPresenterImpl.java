/*
 * Activity presenter whose only request, a paged query filtered by keyword, stateFlag and type,
 * goes straight to m; the two boxed Integer filters let null pass through.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;

public class OrderDetailPresenterImpl extends OrderDetailContract.Presenter {


    public OrderDetailPresenterImpl(OrderDetailContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String keyword, Integer stateFlag, Integer type) {
        m.query(page, keyword, stateFlag, type);
    }

}
