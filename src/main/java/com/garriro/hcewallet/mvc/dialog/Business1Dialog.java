/*
 * Full-screen, left-aligned dialog with a password field and two buttons. "No" dismisses it, and
 * "yes" shows a long toast when the field is empty. When the stored is_set_pay_pw flag is not
 * true, "yes" opens ResetTPwSettingActivity and dismisses.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;

public class Business1Dialog extends Dialog {


    /**
     * Hosting Activity, used to start the reset-password screen.
     */
    private Activity context;
   private CallBack1 callBack1;

    public Business1Dialog(@NonNull Activity context, int themeResId ,CallBack1 callBack1) {
        super(context, themeResId);
        this.context = context;
        this.callBack1 =callBack1;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT in both directions, and LEFT gravity pins the window to the left
        // edge. This is set after super.show() so the dialog has been created first.
        attributes.height = -1;
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.LEFT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bussiness1);
        // Binds the fields below to the layout, so it must follow setContentView.
        ButterKnife.bind(this);

    }

    @BindView(R.id.edit_pass)
    EditText edit_pass;
    @BindView(R.id.turnout_no)
    LinearLayout turnoutNo;
    @BindView(R.id.turnout_yes)
    LinearLayout turnoutYes;
    @OnClick({R.id.turnout_no, R.id.turnout_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.turnout_no:
                dismiss();
                break;
            case R.id.turnout_yes:
                // TextUtils.isEmpty rejects an empty field, but whitespace alone passes.
                if (TextUtils.isEmpty(edit_pass.getText().toString())){
                    ToastUtils.showLongToast(   "密码不能为空");
                }else {
                    SPUtils spUtils = new SPUtils();
                    // A flag that is not true sends the user to set a payment password before
                    // going further.
                    if (!spUtils.getBoolean("is_set_pay_pw")) {
                        ToastUtils.showLongToast("未设置支付密码，跳到设置界面");
                        context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                        dismiss();
                    }
                }


                break;
        }
    }

    public interface CallBack1{
        void callBack1();
    }

}
