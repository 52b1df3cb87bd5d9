/*
 * Hosts a tab bar and a content frame, swapping fragments into R.id.fl_main_content with one
 * fragment transaction per switch. initView takes the support FragmentManager and opens the HOME
 * page, initEvent then attaches the RadioGroup listener, and each tab change goes through
 * showFragment. The single homeFragment1 field is created on first use and reused afterwards, so
 * later switches hide and re-show it instead of adding another copy.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.HomeFragment;

public class DemoMainHomeActivity extends BaseActivity {

    /**
     * Page keys accepted by showFragment; a value outside 0..2 matches no case, so the transaction
     * carries only the hide step.
     */
    public static final int HOME = 0;
    public static final int RADAR = 1;
    public static final int MINE = 2;

    @BindView(R.id.rg_tab_group)
    RadioGroup rg_tab_group;
    HomeFragment homeFragment1;
    private FragmentManager fragmentManager;

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the rb_home id is mapped; checking any other button in rg_tab_group changes no
            // fragment.
            switch (checkedId) {
                case R.id.rb_home:
                    showFragment(HOME);
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Must be assigned before showFragment runs, because showFragment begins its transaction
        // on this field.
        fragmentManager = getSupportFragmentManager();
        showFragment(HOME);
    }

    private void showFragment(int page) {

        // Hiding first and then showing in the same transaction leaves the requested page visible;
        // on the very first call homeFragment1 is still null, so nothing is hidden and the
        // fragment is added instead.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        if (homeFragment1 != null)
            transaction.hide(homeFragment1);
        switch (page) {
            case HOME:
                if (homeFragment1 == null) {
                    homeFragment1 = new HomeFragment();
                    transaction.add(R.id.fl_main_content, homeFragment1);
                } else {
                    transaction.show(homeFragment1);
                }
                break;
            // RADAR takes the same path as HOME, adding homeFragment1 when it is null and
            // otherwise showing it.
            case RADAR:
                if (homeFragment1 == null) {
                    homeFragment1 = new HomeFragment();
                    transaction.add(R.id.fl_main_content, homeFragment1);
                } else {
                    transaction.show(homeFragment1);
                }
                break;
            case MINE:
                if (homeFragment1 == null) {
                    homeFragment1 = new HomeFragment();
                    transaction.add(R.id.fl_main_content, homeFragment1);
                } else {
                    transaction.show(homeFragment1);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, where a plain commit() would throw; the change may then be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {
        rg_tab_group.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_demo_main_home;
    }


}
