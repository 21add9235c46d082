/*
 * Shows the given content in an editable field with yes and no buttons and reports the taps to a
 * listener, using the same layout as the bank card dialog. onCreateView fills the field and finds
 * the buttons, and setUiBeforShow wires them afterwards. The callbacks carry no data, so the
 * listener gets the edited text from getEditTextString.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

public class UpdateContactDialog extends BaseDialog<UpdateContactDialog> {

    private OnClickListener mOnClickListener;
    /**
     * Public, so code outside the dialog can read or change the field directly.
     */
    public EditText etUpdate;
    private TextView tv_ok;
    private TextView tv_cancel;
    private String mContent;

    public UpdateContactDialog(Context context,String content) {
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
                // Without a listener the tap does nothing, and the dialog stays open either way.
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
     * Returns trimmed text, and an all-space entry becomes empty; the field must already exist.
     */
    public String getEditTextString(){
        return etUpdate.getText().toString().trim();
    }

    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
