/*
 * Two-button confirmation dialog with a title and a message. onCreateView inflates the layout and
 * fills in the texts given to the constructor. setUiBeforShow then wires the yes button to
 * onRightClick and the no button to onLeftClick on the listener from setOnClickListener.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

public class BuySellDialog extends BaseDialog<BuySellDialog> {
    /**
     * The title and content are held until onCreateView runs, because the text views do not exist
     * at construction.
     */
    private String mTitle;
    private String mContent;
    private RelativeLayout mLl_container;
    private TextView mTv_title;
    private TextView mTv_content;
    private TextView mTv_yes;
    private TextView mTv_no;
    private OnClickListener mOnClickListener;

    public BuySellDialog(Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
    }

    @Override
    public View onCreateView() {
        //得到自定义的dialog布局
        View inflate = View.inflate(mContext, R.layout.layout_dialog_buy_sell, null);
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
        // The listener field is read at click time, so setOnClickListener can be called at any
        // point before the user taps a button.
        mTv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onRightClick();
            }
        });
        mTv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onLeftClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {

        void onLeftClick();
        void onRightClick();

    }
}
