/*
 * Shows a result message over a background chosen by a flag: true uses the success image and false
 * the failed one. All the work happens in onCreateView, so the text and the flag must be given to
 * the constructor. setUiBeforShow adds nothing.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

public class TransferResultDialog extends BaseDialog<TransferResultDialog> {

    private String mContent;
    private boolean flag;
    private TextView tvTitle;
    private LinearLayout bgLayout;

    public TransferResultDialog(Context context, String content, boolean f) {
        super(context);
        mContent = content;
        flag = f;
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.layout_dialog_transfer_result, null);
        bgLayout = (LinearLayout) v.findViewById(R.id.ll_container);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(mContent);
        if(flag){
            bgLayout.setBackgroundResource(R.drawable.account_set_success);
        }else{
            bgLayout.setBackgroundResource(R.drawable.account_recharge_failed);
        }
        return v;
    }

    @Override
    public void setUiBeforShow() {

    }
}
