/*
 * Shows a full-width, centred confirmation dialog with a title and two actions. Cancel dismisses
 * it, and the other action is passed to a listener. init must set up the window feature, content
 * and views in the order it uses, because setTitle and the click handlers depend on the views it
 * finds.
 */
package com.garriro.hcewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garriro.hcewallet.R;

public class ReconfirmDialog extends Dialog {

    private TextView mTitleText;
    private TextView mCancelText;
    private TextView mPlaceText;
    private OnDialogItemClickListener onDialogItemClickListener;

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }


    public ReconfirmDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * This constructor applies the given theme and then runs init(), like the plain constructor.
     */
    public ReconfirmDialog(@NonNull Context context, int themeResId) {

        super(context, themeResId);
        init();
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    private void init(){
        //去掉window默认的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置 触摸dialog外部消失
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_reconfirm_view);
        initWindows();
        initView();
        initData();
        initEvent();
    }

    /**
     * A transparent window background lets the layout's own shape show. MATCH_PARENT width with
     * gravity CENTER stretches the dialog across the screen at its content's height.
     */
    private void initWindows() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent)); // 透明
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
        }

    }

    private void initView() {
        mTitleText = findViewById(R.id.title_tv);
        mCancelText = findViewById(R.id.cancel_tv);
        mPlaceText = findViewById(R.id.place_tv);
    }

    /**
     * This overloads Dialog.setTitle for String arguments, fills the layout's own title view and
     * returns the dialog for chaining. It needs the views found by init, which the constructors
     * run first.
     */
    public ReconfirmDialog setTitle(String title){
        mTitleText.setText(title);
        return this;
    }

    private void initEvent() {
        mCancelText.setOnClickListener((view)->{
            dismiss();
        });
        // Unlike cancel, this action does not dismiss the dialog, so the listener must do so if
        // needed.
        mPlaceText.setOnClickListener((view)->{
            if(onDialogItemClickListener != null){
                onDialogItemClickListener.onClickItem(view);
            }
        });
    }

    private void initData() {

    }

    public interface OnDialogItemClickListener {
        void onClickItem(View view);
    }
}
