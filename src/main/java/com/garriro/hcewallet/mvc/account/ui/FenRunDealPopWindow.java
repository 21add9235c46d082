/*
 * Asks for an amount in one PopupWindow that is reused for every show. showPopupWindow sets the
 * direction and clears the field. The Sure handler parses the text and passes the amount and that
 * same mTransferOut to the listener, so the direction reported is always the one from the latest
 * show. Cancel dismisses the popup; bad input only shows a toast.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.ToastUtils;

/**
 * Bottom popup asking the amount to move into or out of the 分润宝. Sure hands a positive amount
 * to the listener and leaves the popup open; the caller dismisses it once the server replied.
 */
public class FenRunDealPopWindow {

    private final PopupWindow mPopupWindow;
    private final TextView mTvTitle;
    private final EditText mEtAmount;
    /**
     * Set by showPopupWindow and read on Sure; it is false before the first show.
     */
    private boolean mTransferOut;
    /**
     * May be null. Sure still validates the amount then, but notifies no one.
     */
    private OnSureClickListener mOnSureClickListener;

    public FenRunDealPopWindow(Activity activity) {
        View contentView = View.inflate(activity, R.layout.popup_fen_run_deal, null);
        mTvTitle = (TextView) contentView.findViewById(R.id.fen_run_pop_title);
        mEtAmount = (EditText) contentView.findViewById(R.id.fen_run_pop_amount);
        // The focusable flag (true) lets the EditText take keyboard input inside the popup.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dismissal by an outside tap relies on a background being set. A transparent one keeps
        // the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Resizes the window for the keyboard so the amount field stays visible above it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        contentView.findViewById(R.id.fen_run_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.fen_run_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double amount = parseAmount(mEtAmount.getText().toString().trim());
                // Empty and unparsable text reach this branch as 0 via parseAmount, together with
                // zero and negatives. For example, "abc" gives 0 and shows the error toast.
                if (amount <= 0) {
                    ToastUtils.showShortToast(R.string.fen_run_pop_amount_error);
                    return;
                }
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClickListener(amount, mTransferOut);
                }
            }
        });
    }

    /**
     * Folds empty and unparsable text into 0, so the caller needs a single check. For example,
     * "12.5" gives 12.5 and "1,000" gives 0.
     */
    private static double parseAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    /**
     * Shows the popup at the bottom of anchor's window, empty, titled for the direction.
     */
    public void showPopupWindow(TextView anchor, boolean transferOut) {
        // Stored before showing, so Sure reports the direction chosen for this show.
        mTransferOut = transferOut;
        mTvTitle.setText(transferOut ? R.string.fen_run_pop_roll_out : R.string.fen_run_pop_roll_in);
        // Cleared on each show, so an amount typed last time is not sent again.
        mEtAmount.setText("");
        // Only the anchor's window is used; the popup sits at the bottom wherever the anchor is.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public interface OnSureClickListener {
        void onSureClickListener(double amount, boolean transferOut);
    }
}
