/*
 * Keeps the activity's content view sized to the part of the window that is still visible, so an
 * on-screen keyboard shrinks the layout instead of covering it. The static entry point builds an
 * instance that registers a global-layout listener on the first child of the content frame. On
 * each layout pass the visible height is measured, and when it has changed the child's layout
 * height is reset and a new layout is requested.
 */
package com.garriro.hcewallet.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决键盘挡住布局的bug
 * <p>
 * 原理：
 * 布局最外面的View固定高度，监听键盘的弹出事件，布局变化的时候，重新设置布局的高度，
 * 回到之前全屏的状态，从而解决键盘挡住布局的bug。
 */
public class AssistActivityUtils {

    /**
     * The content frame must already hold a child view. The new instance stays reachable only
     * through the listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new AssistActivityUtils(activity);
    }

    private View mChildOfContent;
    /**
     * This starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AssistActivityUtils(Activity activity) {
        FrameLayout frameLayout =  (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = frameLayout.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            View rootView = mChildOfContent.getRootView().findViewById(android.R.id.content);
            int sansKeyboardHeight = rootView.getHeight();
            int heightDifference  = sansKeyboardHeight - usableHeightNow;
            // A shrink of more than a quarter of the frame counts as a keyboard. For example, with
            // a frame of 1800 and a visible height of 1000, the difference of 800 exceeds 450, so
            // the height becomes 1000; smaller shrinks restore the full 1800.
            if (heightDifference > (sansKeyboardHeight/4)){
                frameLayoutParams.height  = sansKeyboardHeight-heightDifference;
            }else{
                frameLayoutParams.height = sansKeyboardHeight;
            }
            mChildOfContent.requestLayout();
            // Height is recorded only after a change, so the relayout this triggers does nothing
            // on the next pass.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
