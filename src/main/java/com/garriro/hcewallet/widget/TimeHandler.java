/*
 * Counts down in one-second steps on an Android Handler and reports each remaining second and the
 * end to an OnHandlerResult listener. postTime queues the first tick; each tick either decrements
 * and queues the next, or at the last second resets the count, reports completion and cancels
 * pending messages. onDestroy cancels and drops the Handler, so postTime must not follow it.
 */
package com.garriro.hcewallet.widget;

import android.os.Handler;
import android.os.Message;

public class TimeHandler {
    public static final int DEFAULT_TIME_LENGTH=30;//默认30秒
    private static final int WHAT = 100;
    private Handler mHandler;
    private int mDefaultTime=DEFAULT_TIME_LENGTH;
    public OnHandlerResult onHandlerResult;

    public TimeHandler() {
        initHandler();
    }

    public TimeHandler(int defaultTime) {
        this.mDefaultTime=defaultTime;
        initHandler();
    }

    public void setOnHandlerResult(OnHandlerResult onHandlerResult) {
        this.onHandlerResult = onHandlerResult;
    }

    private void initHandler() {
        synchronized(TimeHandler.class) {
            if (mHandler == null) {
                synchronized (TimeHandler.class) {
                    mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == WHAT) {
                                // Starting from 30, ticks report 29 down to 1 and the tick after
                                // that completes, so onPostComplete fires 30 seconds after
                                // postTime.
                                if (mDefaultTime > 1) {
                                    mDefaultTime--;
                                    if (onHandlerResult != null) {
                                        onHandlerResult.onPostTime(mDefaultTime);
                                    }
                                    postTime();
                                } else {
                                    // Resets to DEFAULT_TIME_LENGTH, not to a value given to the
                                    // constructor, so a later run counts from 30.
                                    mDefaultTime = DEFAULT_TIME_LENGTH;
                                    if (onHandlerResult != null) {
                                        onHandlerResult.onPostComplete();
                                    }
                                    TimeHandler.this.stop();
                                }
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * 开始进入倒数计时
     */
    public void postTime(){
        // Calling this while a countdown is pending adds a second tick chain, which makes the
        // count fall twice per second.
        mHandler.sendEmptyMessageDelayed(WHAT,1 * 1000);
    }
    public void onDestroy(){
        stop();
        mHandler=null;
    }
    private void stop(){
        if(mHandler!=null){
            mDefaultTime=DEFAULT_TIME_LENGTH;
            mHandler.removeMessages(WHAT);
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    public interface OnHandlerResult{
        void onPostTime(int time);
        void onPostComplete();
    }
}
