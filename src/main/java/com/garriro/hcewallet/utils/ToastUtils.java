package com.garriro.hcewallet.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garriro.hcewallet.App;

/**
 * Toasts on the application context. Empty texts are not shown.
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(App.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(App.getAppContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(App.getAppContext(), text, duration).show();
        }
    }
}
