/*
 * Keeps one lazily created Toast behind a process-wide singleton. Each showToast overload builds
 * that Toast on first use with the context from MyUtils, later only rewrites its text, and then
 * shows it.
 */
package com.garriro.hcewallet.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

/**
 * Reuses a single Toast instance so new messages replace the current one.
 */
public class ExchangerToast {

    private Toast mToast;
    private static ExchangerToast mExchangerToast;

    private ExchangerToast(){

    }

    public static ExchangerToast get(){
        if (null == mExchangerToast){
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ExchangerToast.class){
                if (null == mExchangerToast){
                    mExchangerToast = new ExchangerToast();
                }
            }
        }
        return mExchangerToast;
    }
    @SuppressLint("ShowToast")
    public void showToast(String msg){
        if (null == mToast){
            mToast = Toast.makeText(MyUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
    @SuppressLint("ShowToast")
    public void showToast(int rid){
        if (null == mToast){
            mToast = Toast.makeText(MyUtils.getContext(), rid, Toast.LENGTH_LONG);
        } else {
            mToast.setText(rid);
        }
        mToast.show();
    }
    @SuppressLint("ShowToast")
    public void showToast(int rid, Object... params){
        if (null == mToast){
            mToast = Toast.makeText(MyUtils.getContext(),
                    MyUtils.getString(rid,params), Toast.LENGTH_LONG);
        } else {
            mToast.setText(MyUtils.getString(rid,params));
        }
        mToast.show();
    }

}
