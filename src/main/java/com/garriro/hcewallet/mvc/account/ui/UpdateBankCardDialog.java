/*
 * Shows an editable field pre-filled with the given content, with yes and no buttons whose taps go
 * to a listener. onCreateView builds the view and finds the buttons, then setUiBeforShow attaches
 * the click handlers. The callbacks only report which button was pressed, so the listener reads
 * the edited value through getEditTextString.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

public class UpdateBankCardDialog extends BaseDialog<UpdateBankCardDialog> {

    private OnClickListener mOnClickListener;
    /**
     * Public, so callers can also reach the field directly.
     */
    public EditText etUpdate;
    private TextView tv_ok;
    private TextView tv_cancel;
    private String mContent;

    public UpdateBankCardDialog(Context context,String content) {
        super(context);
        mContent = content;
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.layout_dialog_update_contact, null);
        etUpdate = (EditText) v.findViewById(R.id.et_content);
        etUpdate.setText(mContent);
        tv_ok = (TextView) v.findViewById(R.id.tv_yes);
        tv_cancel = (TextView) v.findViewById(R.id.tv_no);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing while no listener is set, and the dialog does not dismiss
                // itself.
                if (mOnClickListener != null) {
                    mOnClickListener.onOkClick();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancelClick();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The text is trimmed, so input made only of spaces comes back empty; this works only after
     * onCreateView has created the field.
     */
    public String getEditTextString(){
        return etUpdate.getText().toString().trim();
    }

    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
