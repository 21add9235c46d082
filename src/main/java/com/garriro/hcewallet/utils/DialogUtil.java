package com.garriro.hcewallet.utils;

import android.content.Context;

import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;

public class DialogUtil {

    /** A pick-one list without a title; the caller sets the item listener and shows it. */
    public static NormalListDialog creatListNoTitleDialog(Context context, String[] items) {
        NormalListDialog dialog = new NormalListDialog(context, items);
        dialog.isTitleShow(false);
        return dialog;
    }

    /** A message with two buttons (left, right) and no title. */
    public static NormalDialog createDialogNoTitle(Context context, String content, String leftText, String rightText) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false);
        dialog.content(content);
        dialog.btnText(leftText, rightText);
        return dialog;
    }
}
