/*
 * Gives the banner library its page view: createView builds a rounded, cropped image view and
 * onBind loads each item's image URL into it with Glide.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 资讯页轮播图的ViewHolder: the picture fills the page, cropped, with 5 dp rounded corners.
 */
public class CustomViewHolder2 implements BannerViewHolder<String> {
    /**
     * Set by createView and read by onBind, so createView has to run before onBind.
     */
    private RoundImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new RoundImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without this call RoundImageView clips to a circle instead of rounding the corners.
        mImageView.setCornerRadiiDP(5f, 5f, 5f, 5f);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        Glide.with(context).load(data).into(mImageView);
    }
}
