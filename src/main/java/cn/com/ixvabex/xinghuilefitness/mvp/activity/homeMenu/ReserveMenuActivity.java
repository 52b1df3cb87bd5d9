/*
 * Offers three reservation entries, each opening its own list screen. It declares no presenter
 * type and leaves injection, events and parameters empty, so it keeps no state of its own.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceListActivity;

public class ReserveMenuActivity extends BaseActivity {


    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_menu;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Sets an empty title.
        setTitle("");
    }

    @OnClick({R.id.rl_reserve_class, R.id.rl_reserve_teach, R.id.rl_reserve_tice})
    public void onClick(View view) {
        // No branch runs when fastClick() returns false. The bundle passed to the two later
        // screens carries no extras.
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_reserve_class://课程
                startActivity(ReserveClassListActivity.class);
                break;
            case R.id.rl_reserve_teach://私教
                startActivity(ReserveTeachListActivity.class, bundle);
                break;
            case R.id.rl_reserve_tice:
                startActivity(ReserveTiceListActivity.class, bundle);
                break;
        }

    }
}
