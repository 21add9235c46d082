/*
 * Password prompt for an exchange. It opens full screen and shows a close icon, a password field,
 * a forgotten-password link and a submit button. On submit, an empty password is rejected. If a
 * stored flag shows that no trade password has been set, the user is sent to the reset screen.
 * Otherwise the MD5 hash of the password, the count and the type go to the server through
 * DuihuanBtn. A zero status closes the dialog and notifies the Callback; any other outcome shows a
 * toast and leaves the dialog open.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 兑换页面
 */

public class ExChangePasswordDialog extends Dialog {

    @BindView(R.id.dialog_passimg)
    ImageView dialogPassimg;
    @BindView(R.id.dialog_passedi)
    EditText dialogPassedi;
    @BindView(R.id.dialog_passforget)
    TextView dialogPassforget;
    @BindView(R.id.dialog_passbtn)
    TextView dialogPassbtn;
    /**
     * Used to read string resources and to start the password reset activity.
     */
    private Context context;
    /**
     * count and type are passed unchanged to the exchange request; this class does not check them.
     */
    private double count;
    /**
     * Called without a null check once a request succeeds, so it must be set by then. setCallback
     * replaces the one given to the constructor.
     */
    Callback callback;
    private int type;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ExChangePasswordDialog(@NonNull Context context, @StyleRes int themeResId, double count, int type, Callback callback) {
        super(context, themeResId);
        this.context=context;
        this.count=count;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time and sets the content. The window is then
        // stretched to fill the screen in both directions, overriding the size the theme gives it.
        super.show();
        WindowManager.LayoutParams peram = this.getWindow().getAttributes();
        peram.width = WindowManager.LayoutParams.MATCH_PARENT;
        peram.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(peram);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        // Must follow setContentView, because binding looks the ids up in the view tree that the
        // content view creates.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_passimg, R.id.dialog_passforget, R.id.dialog_passbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_passbtn:
                String dialogPassedis = dialogPassedi.getText().toString();
                // An empty field stops here with a toast. No request is sent and the dialog stays
                // open.
                if (TextUtils.isEmpty(dialogPassedis)){
                    ToastUtils.showShortToast(context.getString(R.string.please_input_pwd));
                }else {
                    // If the stored flag is false, the request is skipped. The user is sent to set
                    // a trade password and this prompt is cancelled.
                    if (!new SPUtils().getBoolean("is_set_pay_pw")){
                        ToastUtils.showShortToast("未设置交易密码，请设置");
                        context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                        cancel();
                    }else {
                        // The raw text is passed on, and the hashing happens inside the request
                        // call. The button stays enabled while the request runs, so each tap that
                        // gets this far sends its own request.
                        DuihuanBtn(count,dialogPassedis,type);
                    }

                }
                break;
            case R.id.dialog_passforget:
                context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                cancel();
                break;
            case R.id.dialog_passimg:
                cancel();
                break;
        }
    }

    private void DuihuanBtn(double count, String dialogPassedis, int type) {
        // The call runs on the io scheduler and its results come back on the main thread, which
        // lets the observer show toasts and dismiss the dialog.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .DuihuanBtn(count,MD5Utils.md5(dialogPassedis),type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parsing error ends with the same failure toast. The
                        // dialog stays open, so the user can try again.
                        ToastUtils.showShortToast("兑换失败");
                    }

                    @Override
                    public void onNext(BaseModule<String> loginBeanBaseModule) {
                        // Status 0 means success. The dialog is dismissed before the callback
                        // runs, so the caller can refresh its own screen.
                        if (loginBeanBaseModule.getStatusCode()==0){
                            ToastUtils.showShortToast("兑换成功");
                            dismiss();
                            callback.setCallback();
                        }else {
                            // For a non-zero status the server's message is shown and the dialog
                            // stays open.
                            ToastUtils.showShortToast(loginBeanBaseModule.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Tells the host that an exchange succeeded. It is called once for each successful response.
     */
    public interface Callback {
        void setCallback();
    }
}
