/*
 * Activity presenter whose five requests, covering logout, password reset, shop info and tixian,
 * each pass their arguments unchanged to the same-named method on m; unlike several presenters
 * here, its constructor registers no presenter listener.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;

import java.util.Map;

public class MinePresenterImpl extends MineContract.Presenter {

    public MinePresenterImpl(MineContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void logout() {
        m.logout();
    }

    @Override
    public void logoutWx() {
        m.logoutWx();
    }

    @Override
    public void resetPwd(String pwd) {
        m.resetPwd(pwd);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }

    @Override
    public void tixian(Map<String, Object> map) {
        m.tixian(map);
    }

}
