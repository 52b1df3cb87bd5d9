/*
 * Shows three coupon-statistics fragments as swipeable tabs. initView sets the title, fills a
 * three-slot fragment array, wraps it in a SimpleFragmentPagerAdapter and links the tab strip to
 * the pager. The other lifecycle hooks are empty, and no presenter is injected.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountOutFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountUnUsedFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountUsedFragment;

import com.flyco.tablayout.SlidingTabLayout;

public class CouponCountActivity extends BaseActivity {

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Fixed at three slots, and the order here is the tab order: CouponCountUnUsedFragment,
     * CouponCountUsedFragment, CouponCountOutFragment. Adding a tab means enlarging this array as
     * well.
     */
    BaseFragment[] baseFragments = new BaseFragment[3];
    private SimpleFragmentPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        setTitle("优惠券统计");
        baseFragments[0] = new CouponCountUnUsedFragment();
        baseFragments[1] = new CouponCountUsedFragment();
        baseFragments[2] = new CouponCountOutFragment();


        // The adapter is given the array itself, so every slot must be filled before this line.
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        //附加到ViewPager，这样Indicator页面指示器就可以和ViewPager联动了
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        // Shared layout that must contain the sliding_tabs and viewpager ids bound above.
        return R.layout.actitvity_tab_viewpager;
    }

    @Override
    public void initComponent(@NonNull PresenterComponent appComponent) {

    }

}
