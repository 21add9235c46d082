/*
 * All four public methods, by text or by string resource, lead to show, which drops empty text and
 * makes the toast on the main thread.
 */
package com.garriro.hcewallet.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.garriro.hcewallet.App;

/**
 * Toasts on the application context, shown on the main thread whichever thread calls. Empty
 * texts are not shown.
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource is resolved on the calling thread, before any switch to the main thread.
     */
    public static void showShortToast(int resId) {
        show(App.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(App.getAppContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toast.makeText needs a Looper on the current thread, so calls from background threads
        // are posted to the main looper rather than shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getAppContext(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getAppContext(), text, duration).show();
                }
            });
        }
    }
}
