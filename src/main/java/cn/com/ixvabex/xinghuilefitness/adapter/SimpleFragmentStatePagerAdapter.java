package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;

import java.util.List;

/**
 * Pager over a set of fragments whose pages out of reach may be destroyed and restored. Tabs take
 * their titles from the given list, or without one from each fragment's getTitle().
 */
public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private BaseFragment[] fragments;
    private List<String> titles;

    /**
     * The context is the hosting screen; the pages need nothing from it.
     */
    public SimpleFragmentStatePagerAdapter(FragmentManager fm, Context context, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * titles.get(i) is the title of fragments[i].
     */
    public SimpleFragmentStatePagerAdapter(FragmentManager fm, Context context, BaseFragment[] fragments, List<String> titles) {
        this(fm, context, fragments);
        this.titles = titles;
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
        return titles != null ? titles.get(position) : fragments[position].getTitle();
    }
}
