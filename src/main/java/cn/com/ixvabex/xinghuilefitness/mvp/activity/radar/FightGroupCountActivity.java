/*
 * Hosts two fragments in a ViewPager with a sliding tab strip above it. The activity loads no data
 * itself and leaves its event, parameter and injection hooks empty, so all content comes from the
 * fragments.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupEndFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupIngFragment;

import com.flyco.tablayout.SlidingTabLayout;

public class FightGroupCountActivity extends BaseActivity {
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private SimpleFragmentPagerAdapter pagerAdapter;
    /**
     * Array order sets page order: index 0 is the first tab.
     */
    BaseFragment[] baseFragments = new BaseFragment[2];

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.actitvity_tab_viewpager;
    }

    @Override
    public void initView() {
        setTitle("拼团统计");
        baseFragments[0] = new FightGroupIngFragment();
        baseFragments[1] = new FightGroupEndFragment();
        // The adapter receives the array as filled above, so both slots must be set before this
        // call.
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),this,baseFragments);
        viewpager.setAdapter(pagerAdapter);
        // The tab strip reads its tabs from the pager, so the pager's adapter has to be set first.
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }
}
