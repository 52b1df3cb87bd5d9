/*
 * Fragment presenter whose only request, query, passes a parameter map straight to m; the map is
 * typed Map<String, Object> despite the parameter name stringStringMap.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;

import java.util.Map;

public class TiXianFragmentPresenterImpl extends TiXianFragmentContract.Presenter {


    public TiXianFragmentPresenterImpl(TiXianFragmentContract.Model model, Fragment view) {
        super(model, view);
    }

    @Override
    public void query(Map<String, Object> stringStringMap) {
        m.query(stringStringMap);
    }
}
