/*
 * Shows poster lists in tabs, one per poster type. initParams asks the presenter for the types,
 * and successfulList receives them as a list of strings. setView builds one list fragment per type
 * plus a leading "全部" tab that has no type. setView fills the titles list, and the tab styling
 * reads its size and total length to pick the indicator mode, so styling must come after the fill.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentStatePagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.PosterListFragment;
import cn.com.ixvabex.xinghuilefitness.utils.DensityUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class PosterSelectListActivity extends BaseActivity<PosterListContract.Presenter> {


    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private SimpleFragmentStatePagerAdapter pagerAdapter;
    /**
     * After setView it always starts with "全部", so its size is the type count plus one.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Rebuilt on each setView; its length matches titles.
     */
    BaseFragment[] baseFragments;


    @Override
    public void initView() {
        setTitle(getString(R.string.change_poster));
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_select;
    }

    /**
     * 设置TABS
     */
    private void setTabPagerIndicator() {
        // Starts from the non-expanding mode and switches only when isExpand reports that the
        // titles are too many or too long.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        KLog.d("isExpand:" + isExpand());
        if (isExpand()) {
            indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        }
        indicator.setDividerPadding(DensityUtil.dip2px(this, 10));
        indicator.setIndicatorColor(Color.parseColor("#ff0000"));
        indicator.setTextColorSelected(Color.parseColor("#ff0000"));
        indicator.setTextColor(Color.parseColor("#868686"));
        // Both values are converted from dp and sp to pixels for this screen's density.
        indicator.setTextSize(DensityUtil.sp2px(this, 12));

    }

    private boolean isExpand() {
        // The count includes the leading "全部" tab, so eight types (nine titles) already expand.
        if (titles.size() > 8) return true;
        String value = "";
        for (String s : titles) {
            value += s;
        }
        // Joins all titles and compares the total character count. "全部" plus four four-character
        // types gives 2 + 16 = 18, which is over 17, so the tabs expand.
        if (value.length() > 17) return true;
        return false;
    }

    @Override
    public void initParams() {
        presenter.queryType();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // The cast is unchecked; the elements are used as strings in setView.
        setView((List<String>) obj);
    }

    private void setView(List<String> list) {
        KLog.d("setView:" + list);
        // A null or empty list leaves a single slot, for the tab with no type.
        baseFragments = new BaseFragment[1];
        if (list != null && list.size() > 0) {
            baseFragments = new BaseFragment[list.size() + 1];
        }
        titles.clear();
        titles.add("全部");
        int index = 0;
        // The first tab gets no "type" argument, unlike the others.
        baseFragments[index] = new PosterListFragment();
        index++;
        if (list != null && list.size() > 0) {
            for (String key : list) {
                titles.add(key);
                Bundle bundle = new Bundle();
                // Each type string becomes the "type" argument of its fragment, in the same order
                // as its title.
                bundle.putString("type", key);
                baseFragments[index] = PosterListFragment.getInstance(bundle);
                index++;
            }
        }
        // A fresh adapter replaces any earlier one, so a second call rebuilds every tab.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this, baseFragments, titles);
        viewpager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewpager);
        // Must run after titles is filled, because isExpand reads it.
        setTabPagerIndicator();
    }
}
