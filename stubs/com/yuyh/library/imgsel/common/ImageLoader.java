// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (ImageSelector 2.0.x), written from this app's calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
