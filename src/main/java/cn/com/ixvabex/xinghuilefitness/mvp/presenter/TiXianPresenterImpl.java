/*
 * Activity presenter with a single tixian request that hands its parameter map unchanged to m; the
 * constructor only passes model and view to the superclass.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;

import java.util.Map;

public class TiXianPresenterImpl extends TiXianContract.Presenter {


    public TiXianPresenterImpl(TiXianContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void tixian(Map<String, Object> stringStringMap) {
        m.tixian(stringStringMap);
    }
}
