/*
 * Feeds a ViewPager from a fixed list of views that are already built, one page per view, with
 * page titles taken from a parallel list.
 */
package com.garriro.hcewallet.mvc;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("unused")
public class BasePageAdapter extends PagerAdapter {


    private List<View> content;
    private List<String> title;

    private Context context;


    public BasePageAdapter(Context context, List<View> content, List<String> title) {
        this.context = context;
        this.content = content;
        this.title = title;
    }

    @Override
    public int getCount() {
        return content.size();
    }

    /**
     * title needs at least as many entries as content, or a position past its end throws
     * IndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(content.get(position));
    }

    /**
     * The page view itself is the key object, and isViewFromObject matches it by identity;
     * destroyItem leaves views in the list, so the same instance is added back later.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(content.get(position));
        return content.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
