/*
 * Version update prompt built on a FlycoDialog BaseDialog. onCreateView fills the title and notes
 * and hides the cancel button for forced updates, and setUiBeforShow routes the OK and cancel taps
 * to the OnClickListener set by the caller. Neither tap handler calls dismiss, so closing the
 * dialog is left to the listener.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;

/**
 * 描述：版本更新弹窗
 */
public class VersionUpdateDialog extends BaseDialog<VersionUpdateDialog>{
    private String sTitle;
    private String sContent;
    private int sForce;//是否是强制更新，0不是强制更新（显示取消按钮），其它为强制更新
    private TextView mTips;
    private TextView mTitle;
    private Button mOkbtn;
    private Button mCancelbtn;
    private OnClickListener mOnClickListener;

    public VersionUpdateDialog(Context context,String sTitle,String sContent,int sForce) {
        super(context);
        this.sTitle=sTitle;
        this.sContent=sContent;
        this.sForce=sForce;
    }

    @Override
    public View onCreateView() {
        View view= View.inflate(mContext, R.layout.view_version_update_dialog,null);
        mTitle = (TextView)view.findViewById(R.id.tv_title);
        mTitle.setText(sTitle);
        mTips=(TextView)view.findViewById(R.id.tv_notes);
        mTips.setText(sContent);
        mCancelbtn=(Button) view.findViewById(R.id.btn_cancel);
        mOkbtn=(Button) view.findViewById(R.id.btn_ok);
        // Only 0 means optional; any other value, such as 1 or -1, hides cancel and leaves only
        // OK.
        mCancelbtn.setVisibility(sForce==0?View.VISIBLE:View.GONE);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mOkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing.
                if(mOnClickListener!=null){
                    mOnClickListener.onOkClick();
                }
            }
        });
        mCancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener!=null){
                    mOnClickListener.onCancelClick();
                }
            }
        });
    }

    /**
     * Can be called before or after show, since the tap handlers read mOnClickListener at click
     * time.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onOkClick();
        void onCancelClick();
    }
}
