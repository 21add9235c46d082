// Stand-in for com.yuyh.library.imgsel.ISNav (ImageSelector 2.0.x), written from this app's calls.
package com.yuyh.library.imgsel;

import android.app.Activity;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.CropConfig;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISPickActivity;

/**
 * Opens the system gallery or camera through {@link ISPickActivity}. The source activity gets
 * RESULT_OK and under "result" a list of one image path (gallery) or the image path (camera).
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * The system pickers draw their own thumbnails, so the loader is not needed.
     */
    public void init(ImageLoader loader) {
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        source.startActivityForResult(ISPickActivity.newIntent(source, false, crop(config)), requestCode);
    }

    public void toCameraActivity(Activity source, ISCameraConfig config, int requestCode) {
        source.startActivityForResult(ISPickActivity.newIntent(source, true, crop(config)), requestCode);
    }

    private static int[] crop(CropConfig config) {
        return config.needCrop ? new int[]{config.aspectX, config.aspectY, config.outputX, config.outputY} : null;
    }
}
