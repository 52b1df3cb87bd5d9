/*
 * Shows the promotions menu, where each of four rows opens another screen. The layout comes from
 * getLayoutId. The generated binding sends taps on the four row views to onClick, which picks the
 * activity to start from the tapped view's id.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;

/**
 * 促销
 */
public class SaleMenuActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuxiao_menu;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("");

    }

    @Override
    public void initEvent() {

    }

    /**
     * ProductActivity serves two rows, which are told apart by the int extra "type": 1 for
     * rl_send_pin and 2 for rl_send_kan. The coupon row passes an empty bundle, and the red-packet
     * row passes no bundle.
     */
    @OnClick({R.id.rl_send_redp, R.id.rl_send_coupon, R.id.rl_send_pin, R.id.rl_send_kan})
    public void onClick(View view) {
        // When fastClick() returns false, this returns before any activity starts, so the rejected
        // tap opens nothing.
        if (!fastClick())return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_send_redp:
                startActivity(AddHongBaoActivity.class);
                break;
            case R.id.rl_send_coupon:
                startActivity(CouponListActivity.class,bundle);
                break;
            case R.id.rl_send_pin:
                bundle.putInt("type",1);
                startActivity(ProductActivity.class,bundle);
                break;
            case R.id.rl_send_kan:
                bundle.putInt("type",2);
                startActivity(ProductActivity.class,bundle);
                break;
        }
    }

}
