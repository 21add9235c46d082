// Stand-in for com.hys.utils.DensityUtils (a small private utility module), written from this app's calls; it hands
// on to the app's own DensityUtil.
package com.hys.utils;

import android.content.Context;

import com.garriro.hcewallet.utils.DensityUtil;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
