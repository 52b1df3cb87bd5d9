/*
 * Activity presenter that forwards shop-info loading and a detail lookup by id to m; no listener
 * is registered in the constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;

public class OrderPresenterImpl extends OrderContract.Presenter {


    public OrderPresenterImpl(OrderContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }

    @Override
    public void getDetail(int id) {
        m.getDetail(id);
    }

}
