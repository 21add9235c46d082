/*
 * Converts between dp and px with the context's display density, rounding to nearest: 10 dp at
 * density 2.75 gives 28 px.
 */
package com.garriro.hcewallet.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
