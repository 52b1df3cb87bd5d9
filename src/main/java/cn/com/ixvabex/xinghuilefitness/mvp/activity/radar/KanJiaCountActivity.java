/*
 * Shows a screen with two tabs. initView puts a KanJiaIngFragment and a KanJiaEndFragment into a
 * two-slot fragment array and hands it to a SimpleFragmentPagerAdapter on the ViewPager. It then
 * links the SlidingTabLayout to that pager so the tabs and pages follow each other. The other
 * hooks are empty, and no presenter is injected.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.KanJiaEndFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.KanJiaIngFragment;

import com.flyco.tablayout.SlidingTabLayout;

public class KanJiaCountActivity extends BaseActivity {
    BaseFragment[] baseFragments = new BaseFragment[2];
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private SimpleFragmentPagerAdapter pagerAdapter;

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("砍价统计");
        baseFragments[0] = new KanJiaIngFragment();
        baseFragments[1] = new KanJiaEndFragment();
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        // This runs after setAdapter because the tab strip reads the pager's adapter to build its
        // tabs.
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initComponent(PresenterComponent component) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.actitvity_tab_viewpager;
    }
}
