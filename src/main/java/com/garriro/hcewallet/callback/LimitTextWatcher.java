/*
 * Cuts an EditText's trimmed text to a fixed number of characters whenever it changes.
 */
package com.garriro.hcewallet.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Description：设置最大值限制的 textwatcher<br>
 */
public class LimitTextWatcher implements TextWatcher {

    private EditText et;
    private int mLimit;

    public LimitTextWatcher(EditText editText, int limit) {
        this.et = editText;
        mLimit = limit;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String trim = s.toString().trim();
        // Length is measured after trimming, so with mLimit 5 the text "abcdefg" becomes "abcde"
        // and the cursor lands at 5; setText fires this method again, and that pass finds nothing
        // to cut.
        if (null != trim && trim.length() > mLimit) {
            String substring = trim.substring(0, mLimit);
            et.setText(substring);
            et.setSelection(mLimit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
