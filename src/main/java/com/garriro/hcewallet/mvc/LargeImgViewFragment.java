/*
 * Shows one large picture fetched by URL and closes its host activity when the picture is tapped.
 * init looks up the LargeImageView in mRootView and starts the load, and Glide decodes the result
 * to a Bitmap and hands it to the view.
 */
package com.garriro.hcewallet.mvc;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.shizhefei.view.largeimage.LargeImageView;

/**
 * @description： 显示超大图的fragmengt
 */
public class LargeImgViewFragment extends BaseFragment {
    private LargeImageView mImageView;
    private String picUrl;

    @Override
    protected void init() {
        mImageView = (LargeImageView) mRootView.findViewById(R.id.imageView);
        loadPic();
    }

    /**
     * picUrl is read only when init calls loadPic, so a value set after that does not reload the
     * image.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    protected void loadData() {
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void loadPic() {
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load(picUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mImageView.setImage(resource);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_larimgview;
    }
}
