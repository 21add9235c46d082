/*
 * Loads an image from a URL string, a Uri, a File or a drawable resource into an ImageView through
 * Glide, center-cropping it to fill the view.
 */
package com.garriro.hcewallet.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideUtils {

    public static void setImage(Context context, String url, ImageView imageView){
        // asBitmap decodes the source as a still bitmap, so an animated GIF shows only one frame.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }

    public static void setImage(Context context, Uri url, ImageView imageView){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }

    public static void setImage(Context context, File url, ImageView imageView){
        // Without asBitmap, a GIF file can play as an animation, and crossFade fades the loaded
        // image in over what the view showed before.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    public static void setImage(Context context, @DrawableRes int url, ImageView imageView){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }
}
