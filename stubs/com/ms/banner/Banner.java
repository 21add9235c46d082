// Stand-in for com.ms.banner.Banner (ms Banner library), written from this app's calls.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per data item. Each page gets its own holder from the creator.
 * Auto play moves one page every delay time and wraps from the last page to the first.
 */
public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Object> mDatas = new ArrayList<>();
    private HolderCreator<? extends BannerViewHolder> mCreator;
    private ViewPager.PageTransformer mTransformer;
    private OnBannerClickListener mListener;
    private boolean mAutoPlay;
    private int mDelayTime = 2000;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                // Wrapping here is a plain jump back to page 0, so the pager scrolls backwards
                // across every page; the library keeps extra pages so auto play loops forward
                // without that scroll.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the pager is added here; the library's banner also lays out a page indicator over
        // the pages.
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            mTransformer = transformerClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The list is copied, so the caller may refill its own list before the next start.
     */
    public Banner setPages(List<?> datas, HolderCreator<? extends BannerViewHolder> creator) {
        mDatas = new ArrayList<Object>(datas);
        mCreator = creator;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    /**
     * Builds the pages from the data set with setPages and starts auto play if it is on.
     */
    public void start() {
        if (mTransformer != null) {
            mViewPager.setPageTransformer(true, mTransformer);
        }
        mViewPager.setAdapter(new BannerAdapter());
        startAutoPlay();
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mNextPage);
        if (mAutoPlay) {
            mHandler.postDelayed(mNextPage, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mNextPage);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            BannerViewHolder holder = mCreator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
