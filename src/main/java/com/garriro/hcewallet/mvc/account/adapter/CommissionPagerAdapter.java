/*
 * Adds nothing to BaseTabFragmentAdapter but narrower constructor types, an ArrayList of
 * BaseFragment and one of String; pages, count and titles all come from the base class.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.support.v4.app.FragmentManager;

import com.garriro.hcewallet.base.BaseFragment;

import java.util.ArrayList;

/**
 * 委托/成交/充提记录的页签适配器，第 i 个标题对应第 i 页
 */
public class CommissionPagerAdapter extends BaseTabFragmentAdapter {

    public CommissionPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
