/*
 * Asks for a password in a FlycoDialog BaseDialog with an edit field and two buttons. onCreateView
 * inflates the layout and keeps the views; setUiBeforShow then routes the yes button to
 * onRightClick and the no button to onLeftClick. The dialog does not dismiss itself on either
 * button, so the listener decides when to close it and can read the entry with getPassWord first.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

public class InputPassWordDialog extends BaseDialog<InputPassWordDialog> {

    private RelativeLayout mLl_container;
    private TextView mTv_title;
    private EditText mTv_content;
    private TextView mTv_yes;
    private TextView mTv_no;


    public InputPassWordDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        final View inflate = View.inflate(mContext, R.layout.layout_input_password, null);
        mLl_container = (RelativeLayout) inflate.findViewById(R.id.ll_container);
        mTv_title = (TextView) inflate.findViewById(R.id.tv_title);
        mTv_content = (EditText) inflate.findViewById(R.id.tv_content);
        mTv_yes = (TextView) inflate.findViewById(R.id.tv_yes);
        mTv_no = (TextView) inflate.findViewById(R.id.tv_no);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mTv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onRightClick();
            }
        });
        mTv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onLeftClick();
            }
        });
    }


    /**
     * Returns the typed text with surrounding whitespace trimmed; the field is assigned only in
     * onCreateView, so the view must have been created first.
     */
    public String getPassWord() {
        return mTv_content.getText().toString().trim();
    }


    public interface OnClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
