package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;

/**
 * Pager over a fixed set of fragments, all kept in memory. Each tab is titled with its fragment's
 * getTitle().
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private BaseFragment[] fragments;

    /**
     * The context is the hosting screen; the pages need nothing from it.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].getTitle();
    }
}
