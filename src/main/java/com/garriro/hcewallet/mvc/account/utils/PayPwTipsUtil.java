/*
 * Shows a dialog with the account title and message. The left button only closes it, and the right
 * button closes it and then starts the reset settings activity with the same context.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.content.Context;
import android.content.Intent;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.widget.BuySellDialog;

public class PayPwTipsUtil {
    /**
     * Held statically so the click callbacks can reach it, and each call to showDeleteDialog
     * replaces it.
     */
    private static BuySellDialog mPayPwTipsDialog;

    public static void showDeleteDialog(final Context context){
        mPayPwTipsDialog = new BuySellDialog(context, context.getResources().getString(R.string.account_dialog_title), context.getResources().getString(R.string.account_dialog_content));
        mPayPwTipsDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                mPayPwTipsDialog.superDismiss();
            }

            @Override
            public void onRightClick() {
                mPayPwTipsDialog.superDismiss();
                Intent intent = new Intent(context, ResetTPwSettingActivity.class);
                context.startActivity(intent);
            }
        });
        mPayPwTipsDialog.show();
    }
}
