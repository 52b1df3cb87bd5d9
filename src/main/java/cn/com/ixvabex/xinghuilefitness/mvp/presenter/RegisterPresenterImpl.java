/*
 * Binds a registration presenter to an Activity: the constructor passes model and view up to the
 * superclass, and the overrides cover a register request taking a map plus success and failure
 * callbacks for list and operate results.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;

import java.util.Map;

public class RegisterPresenterImpl extends RegisterContract.Presenter {

    public RegisterPresenterImpl(RegisterContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void failure(String error) {

    }

    @Override
    public void successfulList(Object data) {

    }

    @Override
    public void register(Map<String, Object> map) {

    }

    @Override
    public void operateSuccess(Object data) {

    }

    @Override
    public void operateFailure(String error) {

    }
}
