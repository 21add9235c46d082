/*
 * Final registration step: it takes account and dx_yzm from the previous page, collects a
 * password, its confirmation and an invite code, and submits them. The invite code can be typed or
 * filled from a QR scan, whose result arrives in onActivityResult. Tapping confirm runs
 * checkDatas, which validates the inputs and stores the password and invite code in fields. Only
 * after that does register run, sending country code 86, the invite code, the MD5 of the password,
 * the account and dx_yzm. On status 0 the account is saved locally and the login page opens.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.CustomScanActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Register2YzSetPassActivity extends BaseActivity {
    private SPUtils mSPUtils;
    private String type;
    private String account;
    private String yzm;
    private String dx_yzm;
    /**
     * Filled by checkDatas and read by register, so register must only run after a successful
     * check.
     */
    private String editPass;
    private String editInvite;
    /**
     * Tracks whether each password field shows plain text. Each tap flips the flag, and the icon
     * and transformation follow it, so a false flag means the next tap reveals the text.
     */
    private boolean passStatus = false;
    private boolean passAgainStatus = false;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_pass)
    EditText edit_pass;
    @BindView(R.id.edit_pass_again)
    EditText edit_pass_again;
    @BindView(R.id.image_pass)
    ImageView image_pass;
    @BindView(R.id.image_pass_again)
    ImageView image_pass_again;
    @BindView(R.id.edit_invite)
    EditText edit_invite;
    @BindView(R.id.image_scan_code)
    ImageView image_scan_code;
    @BindView(R.id.tv_confirm_register)
    TextView tv_confirm_register;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2_yz_set_pass;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        mSPUtils = new SPUtils();
        type = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        yzm = getIntent().getStringExtra("yzm");
        dx_yzm = getIntent().getStringExtra("dx_yzm");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.image_pass, R.id.image_pass_again, R.id.tv_confirm_register, R.id.image_scan_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:    //返回
                finish();
                break;
            case R.id.image_pass:
                passChange();
                break;
            case R.id.image_pass_again:
                passAgainChange();
                break;
            case R.id.image_scan_code:
                customScan();
                break;
            case R.id.tv_confirm_register:
                // The check comes first because it also copies the inputs into editPass and
                // editInvite, which register sends.
                if (checkDatas()) {
                    register();
                }
                break;
        }
    }

    private void register() {
        // Only the MD5 hash of the password is sent. The request runs on a new thread, and its
        // callbacks come back on the main thread to touch views and start activities.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .register("86",editInvite, MD5Utils.md5(editPass), account, dx_yzm).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        checkMoudle(module);
                        // Status 0 is success: the account is stored as login_phone and
                        // is_c1_verify is set to false before the login page opens. This page is
                        // then closed, so back does not return to it.
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.home_register_success_text);
                            mSPUtils.putString("login_phone", account);
                            mSPUtils.putBoolean("is_c1_verify", false);
                            try {
                                startActivity(LoginActivity.class);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other status shows the server's message and keeps the inputs so
                            // the user can correct them.
                            ToastUtils.showLongToast(module.getErrorMessage());
                        }
                    }
                });
    }

    private boolean checkDatas() {
        editPass = edit_pass.getText().toString();
        String passAgain = edit_pass_again.getText().toString();
        editInvite = edit_invite.getText().toString();
        // Checks run in order and stop at the first failure with a toast: empty password, fewer
        // than 6 characters, confirmation mismatch, then empty invite code. For example, "abc12"
        // fails on length, while "abc123" with the confirmation "abc124" fails on the mismatch.
        if (TextUtils.isEmpty(editPass)) {
            ToastUtils.showLongToast("密码不能为空");
            return false;
        }

        if (editPass.length() < 6) {
            ToastUtils.showLongToast("密码长度不能为0");
            return false;
        }

        // The comparison is exact and case-sensitive, and spaces count.
        if (!editPass.equals(passAgain)) {
            ToastUtils.showLongToast("两次输入的密码不正确");
            return false;
        }

        if (TextUtils.isEmpty(editInvite)) {
            ToastUtils.showLongToast("邀请码不能为空");
            return false;
        }

        return true;
    }

    private void passAgainChange() {
        passAgainStatus = !passAgainStatus;
        if (passAgainStatus) {
            image_pass_again.setImageResource(R.mipmap.look);
            edit_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            image_pass_again.setImageResource(R.mipmap.nolook);
            edit_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void passChange() {
        passStatus = !passStatus;
        if (passStatus) {
            image_pass.setImageResource(R.mipmap.look);
            edit_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            image_pass.setImageResource(R.mipmap.nolook);
            edit_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data for the scanner's request code is processed; other
        // results stop here without reaching super.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == IntentIntegrator.REQUEST_CODE) {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        if (result.getContents() != null) {
                            String url = result.getContents();
                            // A "#0#DET" marker at the end is removed so only the code itself
                            // lands in the field. replace removes every occurrence, so
                            // "AB12#0#DET" becomes "AB12".
                            if (url.endsWith("#0#DET")) {
                                url = url.replace("#0#DET", "");
                            }

                            edit_invite.setText(url);
                        }
                    } else {
                        // super only sees the result when the scanner parser does not recognise
                        // it.
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    /**
     * 打开自定义扫描页 CustomScanActivity
     */
    public void customScan() {
        // The scan opens CustomScanActivity with orientation unlocked, and its outcome returns
        // through onActivityResult under IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(this).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
    }
}
