// Stand-in for com.hys.utils.DensityUtils (a small private utility module), written from this app's calls.
package com.hys.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
