// Stand-in for com.ms.tab.fragment.FragmentPagerItems, a renamed copy of SmartTabLayout's FragmentPagerItems; hands on to the served smarttablayout utils-v4 1.6.1.
package com.ms.tab.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentPagerItems {
    final com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems items;

    private FragmentPagerItems(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems items) {
        this.items = items;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {
        private final com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator mCreator;

        Creator(Context context) {
            mCreator = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(context);
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            mCreator.add(title, clazz, args);
            return this;
        }

        public FragmentPagerItems create() {
            return new FragmentPagerItems(mCreator.create());
        }
    }
}
