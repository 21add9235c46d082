/*
 * Full-screen dialog that collects the transaction password for an item given by id and submits
 * it, MD5-hashed, to the confirmPaiDan endpoint. The close image cancels, and the "forget" link
 * opens ResetTPwSettingActivity. The submit button validates the input and checks the stored
 * is_set_pay_pw flag, then shows a progress bar and blocks the click area while the request runs.
 * The response handler restores the UI and dismisses the dialog for both success and error codes,
 * but calls the Callback only on success.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class BtTransactionPasswordDialog extends Dialog {


    /**
     * Used for string lookups and for starting the reset-password activity.
     */
    private Context context;
    /**
     * Identifier sent with the hashed password; fixed at construction.
     */
    private int id;
    /**
     * Notified after a successful submission; setCallback replaces the one given to the
     * constructor, and it must be non-null by then or onNext throws a NullPointerException.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BtTransactionPasswordDialog(@NonNull Context context, int themeResId, int id, Callback callback) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
        this.callback = callback;
    }

    @BindView(R.id.dialog_passimg)
    ImageView dialogPassimg;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.relate_click)
    RelativeLayout relate_click;
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions. This runs after
        // super.show(), which on first show creates the dialog and runs onCreate.
        attributes.height = -1;
        attributes.width = -1;
        getWindow().setAttributes(attributes);
    }

    @BindView(R.id.dialog_passedi)
    EditText dialogPassedi;
    @BindView(R.id.dialog_passforget)
    TextView dialogPassforget;
    @BindView(R.id.dialog_passbtn)
    TextView dialogPassbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_passimg, R.id.dialog_passforget, R.id.dialog_passbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_passimg:
                cancel();
                break;
            case R.id.dialog_passforget:
                context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                cancel();
                break;
            case R.id.dialog_passbtn:
                // Empty text shows the please_input_pwd string and keeps the dialog open;
                // whitespace alone counts as input.
                String password = dialogPassedi.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(context.getString(R.string.please_input_pwd));
                } else {

                    // If the flag is not true, the user is sent to set a password first and no
                    // request is made.
                    if (!new SPUtils().getBoolean("is_set_pay_pw")) {
                        ToastUtils.showShortToast("未设置交易密码，请设置");
                        context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                        cancel();
                        return;
                    }
                    // The progress bar shows and the click area is disabled until onError or
                    // onNext re-enables them.
                    ll_progress.setVisibility(View.VISIBLE);
                    relate_click.setClickable(false);
                    confirmPaiDan(password, id);
                }
                break;
        }
    }

    private void confirmPaiDan(String pwd, int id) {

        // The password is hashed before sending; the call runs on an io thread and its results
        // come back on the main thread, where the views may be touched.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .confirmPaiDan(MD5Utils.md5(pwd), id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure the dialog stays open with no message, so the
                        // user can retry.
                        ll_progress.setVisibility(View.GONE);
                        relate_click.setClickable(true);
                    }

                    @Override
                    public void onNext(BaseModule<String> baseModule) {
                        ll_progress.setVisibility(View.GONE);
                        relate_click.setClickable(true);
                        // Status 0 dismisses first and then notifies the callback; other codes
                        // dismiss and show the server's message.
                        if (baseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast("排单成功");
                            dismiss();
                            callback.setCallback();

                        } else {
                            dismiss();
                            ToastUtils.showShortToast(baseModule.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * Single-method listener notified once a submission succeeds.
     */
    public interface Callback {
        void setCallback();
    }
}
