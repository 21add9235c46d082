/*
 * Full-screen image viewer: start decides how the pictures are handed over, and init reads them
 * back into mPics. PicAdapter makes one ImageView per picture, showing a Bitmap directly or
 * loading a String path or URL through Glide. Tapping any page finishes the viewer, and onDestroy
 * drops the static bitmap list once the activity really finishes.
 */
package com.garriro.hcewallet.mvc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：左右滑动切换，点图片关闭。图片可以是地址/路径（String）或 Bitmap。
 */
public class BigPicActivity extends BaseActivity {

    private static final String EXTRA_URLS = "imgs";
    private static final String EXTRA_BITMAPS = "bitmaps";
    private static final String EXTRA_POSITION = "position";

    private List<?> mPics;
    /**
     * Bitmaps are handed over here and not in the Intent: a photo-sized one is larger than a
     * binder transaction may carry. Released once the viewer finishes.
     */
    private static ArrayList<Bitmap> sBitmaps;

    /**
     * @param pics     ArrayList<String> 或 ArrayList<Bitmap>
     * @param position 先显示的那一张
     */
    @SuppressWarnings("unchecked")
    public static void start(Context context, ArrayList pics, int position) {
        Intent intent = new Intent(context, BigPicActivity.class);
        // The first element decides the kind for the whole list; an empty list takes the string
        // route, so the viewer opens with no pages.
        if (!pics.isEmpty() && pics.get(0) instanceof Bitmap) {
            sBitmaps = pics;
            intent.putExtra(EXTRA_BITMAPS, true);
        } else {
            intent.putStringArrayListExtra(EXTRA_URLS, pics);
        }
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        if (getIntent().hasExtra(EXTRA_BITMAPS)) {
            // When sBitmaps is already null, for example after a finish released it, mPics is null
            // and getCount reports zero pages.
            mPics = sBitmaps;
        } else {
            mPics = getIntent().getStringArrayListExtra(EXTRA_URLS);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_big_pic);
        viewPager.setAdapter(new PicAdapter());
        // ViewPager clamps an out-of-range position to the nearest page, so a bad extra does not
        // throw.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is destroyed only to be recreated, as on
        // rotation, so the new instance still finds the bitmaps.
        if (isFinishing()) {
            sBitmaps = null;
        }
        super.onDestroy();
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPics == null ? 0 : mPics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigPicActivity.this);
            Object pic = mPics.get(position);
            if (pic instanceof Bitmap) {
                imageView.setImageBitmap((Bitmap) pic);
            } else {
                Glide.with(BigPicActivity.this).load((String) pic).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view is added at full size so the picture fills the page; destroyItem removes
            // that same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
