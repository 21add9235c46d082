/*
 * Caps numeric input in an EditText to a set number of integer digits and decimal places by
 * checking each change in onTextChanged and rewriting the field with setText when a rule is
 * broken. A lone "." becomes "0.", a typed "+" is removed, and a leading "-" does not count toward
 * the integer limit. Each setText fires onTextChanged again on the corrected text, so fixes settle
 * over repeated passes.
 */
package com.garriro.hcewallet.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @description： 可设置最大值和最大小数位数的textwatcher
 */
public class LimitNumberTextWatcher implements TextWatcher {
    protected EditText et;
    int integerLimit;
    int decimalLimit;

    /**
     * Leaves integerLimit and decimalLimit at their default of 0.
     */
    public LimitNumberTextWatcher(EditText editText) {
        this.et = editText;
    }

    public LimitNumberTextWatcher(EditText editText, int integerLimit, int decimalLimit) {
        this.et = editText;
        this.integerLimit = integerLimit;
        this.decimalLimit = decimalLimit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String trim = s.toString().trim();
        if (trim.equalsIgnoreCase(".")) {
            et.setText("0.");
            et.setSelection(et.getText().toString().length());
        } else if (trim.contains("+")) {
            StringBuffer stringBuffer = new StringBuffer(trim);
            int i = stringBuffer.indexOf("+");
            stringBuffer.delete(i, i + 1);
            et.setText(stringBuffer.toString());
            et.setSelection(et.getSelectionEnd());
        } else {
            // start1 moves the integer cap past a leading minus: with integerLimit 3, "-1234" has
            // length 5 > 4 and is cut to "-123".
            int start1 = trim.startsWith("-") ? 1 : 0;
            if (trim.contains(".")) {
                int indexOf = trim.indexOf(".");
                // When the integer part is too long, the character just before the cursor is
                // removed and the method returns, so the decimal check waits for the next pass.
                if (indexOf > integerLimit + start1) {
                    StringBuffer stringBuffer = new StringBuffer(trim);
                    int selectionStart = et.getSelectionEnd();
                    if (selectionStart > 0) {
                        int i = selectionStart - 1;
                        stringBuffer.delete(i, selectionStart);
                        et.setText(stringBuffer.toString());
                        et.setSelection(i);
                        return;
                    }
                }
                // The count of digits after the dot is length - 1 - indexOf: with decimalLimit 2,
                // "12.345" gives 6 - 1 - 2 = 3 > 2 and is cut to substring(0, 5), which is
                // "12.34".
                if (trim.length() - 1 - indexOf > decimalLimit) {
                    String substring = trim.substring(0, indexOf + 1 + decimalLimit);
                    et.setText(substring);
                    et.setSelection(substring.length());
                }
            } else {
                if (trim.length() > integerLimit + start1) {
                    String substring = trim.substring(0, integerLimit + start1);
                    et.setText(substring);
                    et.setSelection(substring.length());
                    return;
                }
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
