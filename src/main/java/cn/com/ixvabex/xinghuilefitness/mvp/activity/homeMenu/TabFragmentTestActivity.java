/*
 * Test screen for switching tabs. initView fills an array of eight fragments and hands it to a
 * SimpleFragmentStatePagerAdapter on the ViewPager. It then links the TabPageIndicator to that
 * pager and styles the indicator. initView dereferences the @BindView fields viewpager and
 * indicator, so it relies on both being bound before it runs.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentStatePagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderAllFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderNotPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderSendFragment;
import cn.com.ixvabex.xinghuilefitness.utils.DensityUtil;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

/**
 * 这个用来测试tab切换的
 */
public class TabFragmentTestActivity extends BaseActivity {

    private SimpleFragmentStatePagerAdapter pagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;

    /**
     * The array has a fixed eight slots and initView fills every index. Indices 3 to 7 each hold a
     * separate OrderSendFragment instance, so the pager shows eight pages, five of them of the
     * same kind.
     */
    BaseFragment[] baseFragments=new BaseFragment[8];

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewpager_indicator;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        baseFragments[0] = new OrderAllFragment();
        baseFragments[1] = new OrderNotPayFragment();
        baseFragments[2] = new OrderPayFragment();
        baseFragments[3] = new OrderSendFragment();
        baseFragments[4] = new OrderSendFragment();
        baseFragments[5] = new OrderSendFragment();
        baseFragments[6] = new OrderSendFragment();
        baseFragments[7] = new OrderSendFragment();

        // The adapter receives the whole array, so every slot must be filled before this call.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewpager);
        setTabPagerIndicator();

    }

    @Override
    public void initEvent() {

    }

    /**
     * Sets the indicator mode, divider padding, colors and text size. dip2px and sp2px convert 10
     * dp and 12 sp into pixels for the current screen density, so these sizes look the same across
     * devices.
     */
    private void setTabPagerIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerPadding(DensityUtil.dip2px(this, 10));

        indicator.setIndicatorColor(Color.parseColor("#f9519eec"));
        indicator.setTextColorSelected(Color.parseColor("#000000"));
        indicator.setTextColor(Color.parseColor("#868686"));
        indicator.setTextSize(DensityUtil.sp2px(this, 12));
    }

}
