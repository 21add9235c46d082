/*
 * Wraps one Toast that shows a caller-supplied view, centered on screen, for a short duration.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class CustomToast {
    private Toast mToast;
    private Context mContext;

    public CustomToast(Context context, View view) {

        mContext = context;
        mToast = new Toast(mContext);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);

    }

    /**
     * 显示一个短时间的toast
     */
    public void showShort() {
        if (mToast == null) {
            return;
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 取消toast
     */
    public void cancleToast() {
        if (mToast != null) {
            mToast.cancel();
            // Once cancelled, the toast is dropped, so later showShort calls return without
            // showing anything; build a new CustomToast to show again.
            mToast = null;
        }
    }
}
