/*
 * Fragment presenter: shop-info, logout and logoutWx requests go to m, while logoutSuc and
 * logoutWxSuc relay completion from the model side on to v.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;

public class MineFragmentPresenterImpl extends MineFragmentContract.Presenter {

    public MineFragmentPresenterImpl(MineFragmentContract.Model model, Fragment view) {
        super(model, view);
        // Registers this object so the model can call the two success callbacks; it reads m, which
        // super must already have set.
        m.setPresenterListener(this);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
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
    public void logoutSuc() {
        v.logoutSuc();
    }

    @Override
    public void logoutWxSuc() {
        v.logoutWxSuc();
    }
}
