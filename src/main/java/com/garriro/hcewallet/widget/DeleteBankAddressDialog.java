/*
 * Confirmation dialog built on the flyco BaseDialog: onCreateView inflates layout_dialog_buy_sell
 * and fills in the title and content given to the constructor, then setUiBeforShow wires the two
 * buttons. The no button closes the dialog itself, while yes only passes the dialog to the
 * listener, which decides whether to dismiss it.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

/**
 *  删除银行卡地址dialog
 */
public class DeleteBankAddressDialog extends BaseDialog<DeleteBankAddressDialog> {

    private String mTitle;
    private String mContent;
    private OnClickListener mOnClickListener;

    private TextView mTv_yes,mTv_no;

    public DeleteBankAddressDialog(Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.layout_dialog_buy_sell, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        mTv_yes = (TextView) view.findViewById(R.id.tv_yes);
        mTv_no = (TextView) view.findViewById(R.id.tv_no);
        tv_title.setText(mTitle);
        tv_content.setText(mContent);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        mTv_yes.setOnClickListener(new View.OnClickListener() {//yes
            @Override
            public void onClick(View v) {

                // Called without a null check, so a listener must be set through
                // setOnClickListener before the yes button can be tapped.
                mOnClickListener.onRightClick(DeleteBankAddressDialog.this);
            }
        });
        mTv_no.setOnClickListener(new View.OnClickListener() {//no
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onRightClick(DeleteBankAddressDialog deleteBankAddressDialog);
    }
}
