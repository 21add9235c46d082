/*
 * Password dialog that confirms an item id at a usdtProportion value, both fixed at construction.
 * "Yes" checks that the field is not empty and that is_set_pay_pw is true, then sends the id, the
 * MD5 hash of the password and the proportion to the ConfirmZl endpoint. If the flag is not true,
 * it opens ResetTPwSettingActivity instead. A zero status code dismisses the dialog and calls
 * CallBack1, while other codes and transport errors show a toast and leave it open.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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

public class ConfirmZlDialog extends Dialog {


    private Activity context;
    /**
     * Item identifier sent to the server unchanged.
     */
    private int id;
    /**
     * Passed through to the request as given, with no range check here.
     */
    private double usdtProportion;


    public ConfirmZlDialog(@NonNull Activity context, int themeResId, int id, double usdtProportion, CallBack1 callBack1) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
        this.usdtProportion = usdtProportion;
        this.callBack1 = callBack1;
    }

    /**
     * Invoked only after a successful response, so it must be non-null by then.
     */
    private CallBack1 callBack1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_zl);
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

                // An empty field is rejected, but whitespace alone counts as input.
                String password = edit_pass.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLongToast("密码不能为空");
                } else {

                    SPUtils spUtils = new SPUtils();
                    // When the flag is not true, the user is redirected and no request is sent.
                    if (!spUtils.getBoolean("is_set_pay_pw")) {
                        ToastUtils.showLongToast("未设置支付密码，跳到设置界面");
                        context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                        dismiss();
                    } else {
                        // Only the hash of the password leaves the dialog.
                        ConfirmZl(id, MD5Utils.md5(password), usdtProportion);
                    }
                }

                break;
        }
    }

    private void ConfirmZl(int id, String md5, double usdtProportion) {

        // The request runs on an io thread and its results are delivered on the main thread, where
        // toasts and dismiss are allowed.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .ConfirmZl(id, md5, usdtProportion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failure; the dialog stays open so the user can retry.
                        ToastUtils.showLongToast("租赁失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModule<String> baseModule) {
                        // Status 0 dismisses first and then notifies the caller; other codes keep
                        // the dialog open and show the server's message.
                        if (baseModule.getStatusCode() == 0) {
                            ToastUtils.showLongToast("租赁成功");
                            dismiss();
                            callBack1.callBack1();
                        } else {
                            ToastUtils.showLongToast(baseModule.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Single-method listener told when the server accepts the request.
     */
    public interface CallBack1 {
        void callBack1();
    }

}
