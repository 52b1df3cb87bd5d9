/*
 * Registration screen shell: it supplies its layout, has the dagger component inject its
 * presenter, sets the title, and answers a tap on btn_login with a short message once fastClick
 * lets the tap through.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.view.View;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        setTitle("注册");

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {

    }

    public void onClick(View view) {
        // When fastClick returns false the tap is dropped here, before any id is checked.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                showShortMsg("登录");
                break;
        }
    }
}
