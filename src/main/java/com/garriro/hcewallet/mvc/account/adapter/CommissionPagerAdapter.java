package com.garriro.hcewallet.mvc.account.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garriro.hcewallet.base.BaseFragment;

import java.util.ArrayList;

/**
 * 委托/成交/充提记录的页签适配器，第 i 个标题对应第 i 页
 */
public class CommissionPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragments;
    private ArrayList<String> mTitles;

    public CommissionPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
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
