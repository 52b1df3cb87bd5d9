/*
 * Shows a balance passed in through the launching intent above two fragment pages,
 * TiXianInFragment and TiXianOutFragment, which a sliding tab strip switches over a ViewPager.
 * getLayoutId supplies the layout, and initView does all the work: it reads and formats the
 * balance, then builds the adapter and wires the pager and tabs. initView depends on the view
 * fields that TiXianLogActivity_ViewBinding fills in.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianInFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianOutFragment;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 提现记录
 */
public class TiXianLogActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;

    private SimpleFragmentPagerAdapter pagerAdapter;

    /**
     * This stays 0.0 when the intent has no extras or no "balance" key.
     */
    double balance;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    BaseFragment baseFragments[] = new BaseFragment[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian_log;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("提现记录");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            balance = extras.getDouble("balance", 0);
        }
        // "%.2f" always shows two decimals, so 3.5 becomes "3.50". It uses the device's default
        // locale, so the decimal separator can vary.
        tv_amount.setText(String.format("%.2f",balance));
        baseFragments[0] = new TiXianInFragment();
        baseFragments[1] = new TiXianOutFragment();
        pagerAdapter = new
                SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the array length (2), so both pages stay alive when offscreen instead
        // of being destroyed and rebuilt on swipe.
        viewpager.setOffscreenPageLimit(baseFragments.length);
        // The tab strip reads its pages from the pager's adapter, so the adapter has to be set
        // before this call.
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }


}
