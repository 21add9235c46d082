/*
 * Shortcuts that reach the application context through App for strings and dp conversion, plus an
 * Rx countdown timer.
 */
package com.garriro.hcewallet.utils;

import android.content.Context;

import com.garriro.hcewallet.App;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class MyUtils {

    /**
     * Counts down once a second on the main thread: countdown(60) emits 59, 58 ... 0 and then
     * completes, 60 s after subscribing.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // The first tick, 0, comes after one second. take(seconds) stops after that many ticks, so
        // countdown(0) completes at once with nothing emitted.
        return Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        // With seconds 3, ticks 0, 1 and 2 give 2, 1 and 0.
                        return seconds - 1 - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Context getContext() {
        return App.getAppContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * Example: 8 dp at density 3 gives 24 px.
     */
    public static int dpToPx(int dp) {
        return DensityUtil.dip2px(getContext(), dp);
    }
}
