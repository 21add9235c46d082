package com.garriro.hcewallet.mvc.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sheet that slides up from the bottom of the screen, full width, showing the given layout. The
 * layout is inflated at once, so its views can be looked up before show().
 */
public class BottomView {

    private final Dialog mDialog;
    private final View mContentView;

    public BottomView(Context context, int layoutId) {
        mContentView = View.inflate(context, layoutId, null);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // A plain white sheet edge to edge, unless setBackground says otherwise.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * @param color colour of the window behind the layout, e.g. transparent so the layout's own
     *              rounded background shows
     */
    public void setBackground(int color) {
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Whether back and a tap outside the sheet close it.
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnDismissListener {
        void onDismiss(Object dialog);
    }
}
