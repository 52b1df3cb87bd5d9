/*
 * Registration model for the register contract; its constructor hands the Activity to the base
 * model, and register receives its fields as a string-keyed map.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;

import java.util.Map;

public class RegisterModelImpl extends RegisterContract.Model {
    public RegisterModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void register(Map<String, Object> map) {

    }
}
