/*
 * Runs a repeating timer on an Android Handler: each delivered message calls the listener and then
 * queues the next message with the current delay, so the loop keeps going until its messages are
 * removed. postRun starts or retimes the loop, onStopHandler cancels pending messages, and
 * onDestroyHandler also drops the Handler, after which postRun must not be called.
 */
package com.garriro.hcewallet.widget;

import android.os.Handler;
import android.os.Message;

public class SocketHandler {
    private Handler mHandler;
    private OnHandlerDelayTimeListener onHandlerDelayTimeListener;
    private static final int HANDLER_WHAT=100;
    private int mDelayTime=3000;//默认延时3秒

    public SocketHandler(OnHandlerDelayTimeListener onHandlerDelayTimeListener){
       this.onHandlerDelayTimeListener=onHandlerDelayTimeListener;
       synchronized(SocketHandler.class){
           initHandler();
       }
    }
    private void initHandler() {
        if(mHandler==null){
            // Created without a Looper argument, so messages are handled on the thread that
            // constructed this object, and that thread needs a Looper.
            mHandler=new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if(msg.what==HANDLER_WHAT){
                        if(onHandlerDelayTimeListener!=null){
                            onHandlerDelayTimeListener.onHandlerResult();
                        }
                        postRun(mDelayTime);//按当前延时继续循环执行
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 立即开始循环回调
     */
    public void postRun(){
        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT,0);
    }

    /**
     * 按指定延时开始循环回调
     */
    public void postRun(int delayTime){
        this.mDelayTime=delayTime;
        // Each call queues one more message, so calling it while a loop is already pending starts
        // a second loop alongside the first.
        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT,mDelayTime);
    }


    public void onStopHandler(){
        if(mHandler!=null){
            mHandler.removeMessages(HANDLER_WHAT);
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    public void onDestroyHandler(){
        onStopHandler();
        mHandler=null;
    }
    public interface OnHandlerDelayTimeListener{
        void onHandlerResult();
    }
}
