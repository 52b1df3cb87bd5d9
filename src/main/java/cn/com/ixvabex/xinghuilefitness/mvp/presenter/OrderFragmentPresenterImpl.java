/*
 * Fragment presenter for an order list: query and deliver take a map of parameters and cancel
 * takes an id, each forwarded unchanged to m with no checks or transformation here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;

import java.util.Map;

public class OrderFragmentPresenterImpl extends OrderFragmentContract.Presenter {


    public OrderFragmentPresenterImpl(OrderFragmentContract.Model model, Fragment view) {
        super(model, view);
    }

    @Override
    public void query(Map<String, Object> map) {
        m.query(map);
    }

    @Override
    public void cancel(int id) {
        m.cancel(id);
    }

    @Override
    public void deliver(Map<String, Object> map) {
        m.deliver(map);
    }
}
