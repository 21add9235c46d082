// Stand-in for com.ms.tab.fragment.FragmentPagerItemAdapter, a renamed copy of SmartTabLayout's adapter; hands on to the served smarttablayout utils-v4 1.6.1.
package com.ms.tab.fragment;

import android.support.v4.app.FragmentManager;

public class FragmentPagerItemAdapter extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter {

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages.items);
    }
}
