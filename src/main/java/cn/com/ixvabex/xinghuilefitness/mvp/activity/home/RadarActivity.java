/*
 * Hosts a single RadarFragment: initView adds a new fragment into the container with id fram. The
 * presenter, parameter and event hooks are left empty, so no presenter is injected.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.RadarFragment;

public class RadarActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    RadarFragment radarFragment;

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        fragmentManager =getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        radarFragment =new RadarFragment();
        transaction.add(R.id.fram,radarFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // added fragment can then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar;
    }

    @Override
    public void initEvent() {

    }
}
