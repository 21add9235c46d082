/*
 * Popup that groups StatsListBean lists into swipeable tabs, one tab per map key, with each page a
 * vertical list. The constructor flattens the map into two parallel lists, titles and data at
 * matching indices, and TabPageAdapter reads both by page position. SmartTabLayout takes its
 * labels from getPageTitle. Clicking a row sends the deal status and merchant id to the listener
 * from setOnItemClickListener and then closes the popup. The popup slides in from the left and
 * slides back out, and background blur is forced on.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.bumptech.glide.Glide;
import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.deal.adapter.BusinessTabAdapter;
import com.garriro.hcewallet.mvc.home.StatsListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class BusinessPopup extends BasePopupWindow {
    private Context mContext;
    /**
     * Page lists, index-aligned with mTitle, so page i shows mData[i] under the label mTitle[i].
     */
    private List<List<StatsListBean>> mData = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private OnPopupClickListener mClickListener;

    public BusinessPopup(Context context, Map<String, List<StatsListBean>> data) {
        super(context);
        mContext = context;
        SmartTabLayout tab = (SmartTabLayout) findViewById(R.id.fragment_business_popup_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.fragment_business_popup_viewpager);

        // Tab order follows the map's key iteration order, so a HashMap gives no fixed order while
        // a LinkedHashMap keeps insertion order.
        for (String key : data.keySet()) {
            mTitle.add(key);
            mData.add(data.get(key));
        }

        TabPageAdapter adapter = new TabPageAdapter();

        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive once created, so swiping never
        // tears down and rebuilds a page's list; with three keys the limit is 3.
        viewPager.setOffscreenPageLimit(data.keySet().size());
        tab.setViewPager(viewPager);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_top);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 200 pixels left of its final spot and moves to x 0 with no vertical shift, over
        // 450 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(
                -200, 0,
                0,   0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1f));
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                0, -200,
                0,   0);
        dismissAnimation.setDuration(450);
        // A tension of -4, instead of the show animation's 1, gives the slide-out a different
        // curve over the same 450 ms.
        dismissAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return dismissAnimation;
    }

    @Override
    public BasePopupWindow setBlurBackgroundEnable(boolean enable) {
        // Ignores the argument and always passes true, so blur stays on whatever the caller asks.
        return super.setBlurBackgroundEnable(true);
    }

    class TabPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives zero pages when the map was empty.
            return (mData == null || mData.size() <= 0) ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_business_tab, container, false);
            // Each page gets its own adapter over the list at the same index as its title.
            BusinessTabAdapter adapter = new BusinessTabAdapter(getContext(), mData.get(position), Glide.with(mContext));
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_tab_rv);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BusinessTabAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String dealStatus, String merchantId) {
                    mClickListener.onItemClick(dealStatus, merchantId);
                    // Dismisses after forwarding, so any row selection also closes the popup.
                    dismiss();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }

    public void setOnItemClickListener(OnPopupClickListener listener) {
        mClickListener = listener;
    }

    public interface OnPopupClickListener {
        void onItemClick(String dealStatus, String merchantId);
    }
}
