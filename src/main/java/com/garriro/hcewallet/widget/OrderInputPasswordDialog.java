/*
 * Shows a full-width, bottom-anchored password dialog with cancel and confirm buttons, and reports
 * the outcome to an optional listener. The one-argument constructor sets up the dialog in a fixed
 * order: content layout, window size, view lookup and click handlers. Confirm rejects an empty
 * password with a toast. Otherwise it hands the trimmed text to the listener and closes.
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
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;

public class OrderInputPasswordDialog extends Dialog {

    private EditText mPasswordEdit;

    private TextView mCancelText;

    private TextView mPlaceText;

    /**
     * Receives the button taps. onPlace gets the password already trimmed of surrounding
     * whitespace.
     */
    public interface OnPasswordInputListener{

        void onCancel(View view);

        void onPlace(View view,String password);

    }

    private OnPasswordInputListener onPasswordInputListener;

    public void setOnPasswordInputListener(OnPasswordInputListener onPasswordInputListener) {
        this.onPasswordInputListener = onPasswordInputListener;
    }

    public OrderInputPasswordDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog cancels it without calling onCancel, which only the cancel
        // button triggers.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_order_input_password);

        initWindows();
        // initView must run before initEvent, because the handlers are attached to the views it
        // looks up.
        initView();
        initData();
        initEvent();
    }



    /**
     * Unlike the other constructor, this one only applies the theme and never calls init, so no
     * layout, views or handlers are set up.
     */
    public OrderInputPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    private void initEvent() {

        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onPasswordInputListener){
                    onPasswordInputListener.onCancel(view);
                }
                // The dialog closes on cancel whether or not a listener is set.
                dismiss();
            }
        });

        mPlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input passes this check and reaches onPlace as an empty string
                // after trim.
                if (DataUtils.isEmpty(mPasswordEdit.getText())){
                    ExchangerToast.get().showToast(R.string.please_input_pwd);
                    return;
                }
                // dismiss is reached only inside this check, so with no listener the dialog stays
                // open after a non-empty password.
                if (null != onPasswordInputListener){
                    onPasswordInputListener.onPlace(view, mPasswordEdit.getText().toString().trim());
                    dismiss();
                }
            }
        });

    }

    private void initData() {}

    private void initView() {
        mPasswordEdit = (EditText) findViewById(R.id.password_tv_et);
        mCancelText = (TextView) findViewById(R.id.cancel_tv);
        mPlaceText = (TextView) findViewById(R.id.place_tv);
    }

    private void initWindows() {

        //设置dialog背景,使圆角无色
        Window dialogWindow = getWindow();
        if (null != dialogWindow){
            dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.color.transparent));

            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width is taken from the display metrics so the dialog spans the screen. The
            // height wraps the content and gravity pins the window to the bottom.
            lp.width = metrics.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }
}
