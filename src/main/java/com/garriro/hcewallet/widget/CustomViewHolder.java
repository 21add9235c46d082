/*
 * Banner item holder: createView builds a full-size RoundImageView with square corners and
 * stretched scaling, and onBind loads the item's string through Glide into the view made by the
 * latest createView call.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 轮播图图片的ViewHolder
 */
public class CustomViewHolder implements BannerViewHolder<String> {
    private RoundImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new RoundImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(lp);
        mImageView.setCornerRadiiDP(0f,0f,0f,0f);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        Glide.with(context).load(data).into(mImageView);
    }
}
