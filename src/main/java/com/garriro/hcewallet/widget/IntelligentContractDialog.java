/*
 * Shows a confirmation dialog on FlycoDialog's BaseDialog whose title and body come from the
 * constructor. The strings are stored first and applied when onCreateView inflates the layout. In
 * setUiBeforShow each button calls its side of the listener and then dismisses, so a listener must
 * be set before the user can click.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

/**
 * 智能合约提示框
 */

public class IntelligentContractDialog extends BaseDialog<IntelligentContractDialog> {


    private RelativeLayout mLl_container;
    private TextView mTv_title;
    private TextView mTv_content;
    private TextView mTv_yes;
    private TextView mTv_no;
    private String mTitle;
    private String mContent;


    /**
     * Only stores the strings; the views do not exist until onCreateView, so the text cannot be
     * set here.
     */
    public IntelligentContractDialog(Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;

    }

    @Override
    public View onCreateView() {
        final View inflate = View.inflate(mContext, R.layout.intelligent_contract_dialog, null);
        mLl_container = (RelativeLayout) inflate.findViewById(R.id.ll_container);
        mTv_title = (TextView) inflate.findViewById(R.id.tv_title);
        mTv_content = (TextView) inflate.findViewById(R.id.tv_content);
        mTv_yes = (TextView) inflate.findViewById(R.id.tv_yes);
        mTv_no = (TextView) inflate.findViewById(R.id.tv_no);
        mTv_title.setText(mTitle);
        mTv_content.setText(mContent);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mTv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, then the dialog closes regardless of what the callback
                // did; the no button behaves the same way.
                mOnClickListener.onRightClick();
                dismiss();
            }
        });

        mTv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onLeftClick();
                dismiss();
            }
        });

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
