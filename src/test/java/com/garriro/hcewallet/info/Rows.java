package com.garriro.hcewallet.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a view by the text it shows. */
final class Rows {
    private Rows() {
    }

    /** The view that shows the text, e.g. an unnamed button of a dialog. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
