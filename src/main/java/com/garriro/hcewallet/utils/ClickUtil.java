/*
 * Offers two ways to ignore repeated taps: a timestamp check that all callers share, and an
 * RxBinding click stream that lets through only the first click in each second.
 */
package com.garriro.hcewallet.utils;

import android.os.SystemClock;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 快速点击工具
 *
 */
public class ClickUtil {

    /**间隔时间*/
    private static final int SPACE_TIME = 500;

    /**上次点击的时间*/
    private static long mLastClickTime;

    /**
     * 判断快速点击
     * @return true 是快速点击
     */
    public static boolean isFastDoubleClick() {

        long time = SystemClock.elapsedRealtime();

        // A single static timestamp serves every view, so a tap anywhere within 500 ms of the last
        // accepted tap is rejected. Rejected taps do not move the window.
        long timeD = time - mLastClickTime;
        if (timeD <= SPACE_TIME) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * RxView 控制间隔一秒
     */
    public static  Observable<Void>  sigleClick(View v){
       // throttleFirst passes the first click on, then drops clicks for the next 1000 ms.
       return  RxView.clicks(v)
                .throttleFirst(1000, TimeUnit.MILLISECONDS);
    }


    public interface OnClickListener{
        void onClick();
    }
}
