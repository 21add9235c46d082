/*
 * Feeds a ViewPager from two parallel lists: page i is fragments.get(i) and its tab title is
 * titles.get(i), while the page count comes from the fragment list alone.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页签适配器，第 i 个标题对应第 i 页
 */
public class BaseTabFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;
    private List<String> mTitles;

    public BaseTabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        // Both lists are kept by reference; titles needs at least as many entries as fragments, or
        // getPageTitle fails with an index error for the extra pages.
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
