/*
 * Activity presenter with a single add request that passes the caller's map of fields unchanged to
 * m; the constructor only hands model and view to the superclass.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;

import java.util.Map;

public class OrderAddPresenterImpl extends OrderAddContract.Presenter {


    public OrderAddPresenterImpl(OrderAddContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void add(Map<String, Object> map) {
        m.add(map);
    }
}
