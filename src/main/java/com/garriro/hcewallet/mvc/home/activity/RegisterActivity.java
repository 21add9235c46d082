/*
 * Drives the account registration screen: the user picks a country code, enters a mobile number,
 * loads an image captcha for that number, requests an SMS code, and submits a password and invite
 * code to the server. The click handlers set up in initClickListener route to captcha, getSms,
 * toServiceHtml and register, and register runs only after checkData accepts every field.
 * mCountryCode is the shared state: it goes into the captcha URL, is sent with the SMS and
 * registration requests, and turns on the 11-digit length rule. Results from the country picker
 * and the QR scanner come back through onActivityResult, and a successful registration closes the
 * screen with RESULT_OK.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.account.activity.CustomScanActivity;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 注册账户
 *
 */

public class RegisterActivity extends BaseActivity {
    /**
     * Flipped on each tap of mIvShowPsw; true means the password field shows plain text. It starts
     * false, which matches a masked field.
     */
    private boolean isShowPsw; /*标记密码密文明文 */
    private boolean isShowPswAgain;  /*标记确认密码密文明文 */

    @BindView(R.id.et_account)
    EditText mEtAccount; /* 手机账号 */
    @BindView(R.id.et_verify)
    EditText mEtVerify;  /* 验证码 */
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify; /* 获取验证码按钮 */
    @BindView(R.id.et_psw)
    EditText mEtPsw;   /* 密码 */
    @BindView(R.id.iv_show_psw)
    ImageView mIvShowPsw; /* 是否显示密码 */
    @BindView(R.id.et_psw_again)
    EditText mEtPswAgain; /* 确认密码 */
    @BindView(R.id.iv_show_psw_again)
    ImageView mIvShowPswAgain; /*是否显示再次输入的密码 */
    @BindView(R.id.et_invite)
    EditText mEtInvite; /* 邀请码 */
    @BindView(R.id.iv_return)
    ImageView mIvReturn; /* 返回按钮 */
    @BindView(R.id.tv_service)
    TextView mTvService; /* 服务条款 */
    @BindView(R.id.bt_regist)
    Button mBtRegist; /* 注册按钮 */
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptchaImageCode;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView ivCaptchaImageCodeShow;

    @BindView(R.id.btn_invite_scan)
    ImageView mBtInviteScan;

    /**
     * Created in inject. toServiceHtml reads language and country from it, and register writes the
     * login phone to it after a successful registration.
     */
    private SPUtils mSPUtils;

    @BindView(R.id.bt_login)    //登录
    LinearLayout login;

    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * Dialling prefix without the plus sign. It defaults to "86" and is replaced by the "code"
     * extra returned from CountryCodeActivity.
     */
    private String mCountryCode = "86";
    /**
     * Request code that lets onActivityResult tell the country picker's result apart from the
     * scanner's IntentIntegrator.REQUEST_CODE.
     */
    private static final int COUNTRY_CODE_FORRESULT = 2;

    @Override
    protected void init() {
        //隐藏标题栏
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setTitle(R.string.home_register_text);

        // Loads a first captcha image straight away; the account field may still be empty here, so
        // the URL then carries an empty mobile value.
        captcha();
        initClickListener();
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }


    /**
     * Wires every tap target on the screen; most subscriptions are composed with bindToLifecycle
     * so they end with the activity.
     */
    private void initClickListener() {
        ClickUtil.sigleClick(tvCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(RegisterActivity.this, CountryCodeActivity.class);
                startActivityForResult(intent, COUNTRY_CODE_FORRESULT);
            }
        });


        //获取验证码
        ClickUtil.sigleClick(mTvGetVerify)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });

        //显示密码
        ClickUtil.sigleClick(mIvShowPsw)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The state is flipped first and then applied, so the icon and the
                        // transformation always show the new state.
                        isShowPsw = !isShowPsw;
                        if (isShowPsw) {
                            mIvShowPsw.setImageResource(R.mipmap.pass_so);
                            mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        } else {
                            mIvShowPsw.setImageResource(R.mipmap.pass_hide);
                            mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        }
                        // Changing the transformation method can move the cursor, so it is put
                        // back at the end; this only runs when there is text to place it after.
                        if (!TextUtils.isEmpty(mEtPsw.getText())) {
                            mEtPsw.setSelection(mEtPsw.getText().length());

                        }
                    }
                });
        //显示确认密码
        ClickUtil.sigleClick(mIvShowPswAgain)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same toggle as the password field, kept separate so each field can be
                        // revealed on its own.
                        isShowPswAgain = !isShowPswAgain;
                        if (isShowPswAgain) {
                            mIvShowPswAgain.setImageResource(R.mipmap.pass_so);
                            mEtPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        } else {
                            mIvShowPswAgain.setImageResource(R.mipmap.pass_hide);
                            mEtPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        }
                        if (!TextUtils.isEmpty(mEtPswAgain.getText())) {
                            mEtPswAgain.setSelection(mEtPswAgain.getText().length());

                        }
                    }
                });
        //返回
        ClickUtil.sigleClick(mIvReturn)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        //服务条款
        ClickUtil.sigleClick(mTvService)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toServiceHtml();
                    }
                });
        //注册
        ClickUtil.sigleClick(mBtRegist)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // checkData shows its own toast for the first field that fails, so on
                        // false register is simply skipped.
                        if (checkData()) {
                            register();
                        }
                    }
                });

        ClickUtil.sigleClick(ivCaptchaImageCodeShow)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });
        //如果手机编辑框没有获取焦点，那就获取图形验证码图片
        mEtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reloads only when the field loses focus and the text passes isMobile, so typing
                // a partial number does not reload the image on every change.
                if (!hasFocus) {
                    if (StringCheckUtils.isMobile(mEtAccount.getText().toString().trim())) {
                        captcha();
                    }
                }
            }
        });

        //扫码设置邀请码
        ClickUtil.sigleClick(mBtInviteScan)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        customScan();
                    }
                });

        //登录
        ClickUtil.sigleClick(login).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });


    }


    /**
     * Builds the captcha URL from the host, mCountryCode and the trimmed account, e.g. code "86"
     * and account "12345678901" give ".../user/word.jpg?areaCode=86&mobile=12345678901", and loads
     * the image into ivCaptchaImageCodeShow.
     */
    private void captcha() {
        String account = mEtAccount.getText().toString().trim();

        String imgUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + mCountryCode +
                "&mobile=" + account;
        Log.e("imgUrl=", imgUrl);

        // A new time-based signature changes Glide's cache key on every call, so a repeated URL
        // still fetches a fresh captcha instead of reusing the cached image.
        Glide.with(this).load(imgUrl).signature(new StringSignature(
                String.valueOf(System.currentTimeMillis()))).into(ivCaptchaImageCodeShow);

    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // Checks the number and the typed captcha before requesting an SMS code of type
        // "REGISTER"; each failing check shows a toast and returns without sending a request.
        String requestNumber;
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account) || !StringCheckUtils.isMobile(account)) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return;
        }
        // With code "86", a number shorter than 11 characters is rejected even if isMobile
        // accepted it; other codes skip this length rule.
        if (mCountryCode.equals("86") && account.length() < 11) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return;
        }

        // The captcha text is required because it is sent in the request together with the country
        // code and the number.
        if (TextUtils.isEmpty(mEtCaptchaImageCode.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        Log.e("mCountryCode=", mCountryCode);

        Log.e("mEtCaptchaImageCode=", mEtCaptchaImageCode.getText().toString().trim());
        requestNumber = account;
        Log.e("requestNumber=", requestNumber);

        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVerifyCode(mCountryCode, mEtCaptchaImageCode.getText().toString().trim(),
                        requestNumber, "REGISTER")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> model) {
                        checkMoudle(model);
                        // Only status code 0 counts as sent. Any other code starts no countdown,
                        // so the button stays clickable.
                        if (model.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // Locks the button for a 60-second countdown: doOnSubscribe disables
                            // it and shows the starting time, and onCompleted restores the resend
                            // label and makes it clickable again.
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            mTvGetVerify.setClickable(false);
                                            mTvGetVerify.setSelected(true);
                                            // 60 * 1000 passes the full period in milliseconds,
                                            // the same unit that onNext passes to
                                            // formatTimeSimpleCountDown.
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                        }
                                    }).compose(bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    mTvGetVerify.setText(R.string.account_code_re_send);
                                    mTvGetVerify.setClickable(true);
                                    mTvGetVerify.setSelected(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer value) {
                                    // Each emitted value is treated as seconds and converted to
                                    // milliseconds, e.g. 45 becomes 45000.
                                    mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(value * 1000));

                                }
                            });
                        }
                    }
                });
    }


    /**
     * 服务条款
     */
    private void toServiceHtml() {
        // The progress indicator is hidden in both onNext and onError, so any response or failure
        // clears it.
        showProgress();
        String language = mSPUtils.getString("language", "zh");
        String country = mSPUtils.getString("country", "CN");
        // Requests the protocol for a locale tag joined with an underscore, e.g. stored "en" and
        // "US" give "en_US"; with nothing stored it falls back to "zh_CN".
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .queryRegisterProtocolData(language + "_" + country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<NewsData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<NewsData> data) {
                        hideProgress();
                        // The result of checkMoudle is null-checked before use, so no page opens
                        // when it yields nothing.
                        NewsData mData = checkMoudle(data);
                        if (mData != null) {
                            Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                            // fromType 5 and the content, passed as "url", are handed to
                            // WebActivity, which decides how to show them.
                            intent.putExtra("fromType", 5);
                            intent.putExtra("url", mData.getContent());
                            startActivity(intent);
                        }
                    }

                });
    }

    /**
     * 注册
     */
    private void register() {
        // Reads all fields fresh at submit time and does not validate them itself, so callers must
        // run checkData first.
        showProgress();
        final String accountNumber = mEtAccount.getText().toString().trim();
        String verifyCode = mEtVerify.getText().toString().trim();
        String password = mEtPsw.getText().toString().trim();

        String inviteCode = mEtInvite.getText().toString().trim();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .register(mCountryCode, inviteCode, MD5Util.encodeHeader(password), accountNumber, verifyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> data) {
                        hideProgress();
                        checkMoudle(data);
                        // On status 0 the phone is saved as "login_phone", "is_c1_verify" is reset
                        // to false, and RESULT_OK is set so the calling screen can react before
                        // this one closes.
                        if (data.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.home_register_success_text);
                            mSPUtils.putString("login_phone", accountNumber);
                            mSPUtils.putBoolean("is_c1_verify", false);

                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);

                            finish();
                        }
                    }

                });
    }

    /**
     * 校验数据
     */
    private boolean checkData() {
        // Checks the fields in a fixed order and stops at the first failure, each with its own
        // toast: number present, valid mobile, length for "86", SMS code, password present, no
        // Chinese characters, at least six characters, letters and digits only, both passwords
        // equal, and invite code present.
        if (TextUtils.isEmpty(mEtAccount.getText())) {
            ToastUtils.showShortToast(R.string.home_find_telephone_empty);
            return false;
        }

        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account) || !StringCheckUtils.isMobile(account)) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return false;
        }
        if (mCountryCode.equals("86") && account.length() < 11) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return false;
        }

        if (TextUtils.isEmpty(mEtVerify.getText())) {
            ToastUtils.showShortToast(R.string.home_find_code_empty);
            return false;
        }

        // This check uses the raw text, so a password made only of spaces passes here; it then
        // trims to length 0 and is rejected by the six-character check below.
        if (TextUtils.isEmpty(mEtPsw.getText())) {
            ToastUtils.showShortToast(R.string.account_reset_old_empty);
            return false;
        }
        if (StringCheckUtils.isChinese(mEtPsw.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_pw_not_chinese);
            return false;
        }
        if (mEtPsw.getText().toString().trim().length() < 6) {
            ToastUtils.showShortToast(R.string.account_reset_new_password);
            return false;
        }
        if (!StringCheckUtils.isLetterDigit(mEtPsw.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_reset_new_password_error);
            return false;
        }
        // Both sides are trimmed before they are compared, so "abc123 " and "abc123" count as
        // equal.
        if (!mEtPsw.getText().toString().trim().equals(mEtPswAgain.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_reset_new_error);
            return false;
        }
        // The invite code is required; it can be typed in or filled from a scanned QR code.
        if (TextUtils.isEmpty(mEtInvite.getText().toString().trim())){
            ToastUtils.showShortToast(getString(R.string.Please_enter_the_invitation_code));
            return false;
        }

        return true;
    }


    /**
     * Shows the code with a leading plus, e.g. "86" becomes "+86"; a null code leaves the label
     * unchanged.
     */
    private void setCountryCode() {
        if (mCountryCode != null)
            tvCountryCode.setText(String.format("+%s", mCountryCode));
    }

    @Override
    protected void loadData() {
        setCountryCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled or carry no data are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    //扫码成功后返回的
                    case IntentIntegrator.REQUEST_CODE:

                        // parseActivityResult turns the scanner's intent into contents; when it
                        // returns null, the result is passed on to the superclass.
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode,
                                resultCode, data);
                        if (scanResult != null) {
                            if (scanResult.getContents() != null) {
                                String text;
                                text = scanResult.getContents();

                                // A trailing "#0#DET" is removed before the text is used as the
                                // invite code, e.g. "AB12#0#DET" becomes "AB12".
                                if (text.endsWith("#0#DET"))
                                    text = text.replace("#0#DET", "");

                                mEtInvite.setText(text);

                            }
                        } else {
                            super.onActivityResult(requestCode, resultCode, data);
                        }
                        break;
                    case COUNTRY_CODE_FORRESULT:
                        // The picker's "code" extra replaces mCountryCode, which later captcha,
                        // SMS and registration calls then use; the captcha image is not reloaded
                        // here.
                        mCountryCode = data.getStringExtra("code");

                        setCountryCode();
                        break;
                }
            }
        }
    }

    /**
     * Opens the QR scanner with CustomScanActivity as its screen and rotation allowed; the result
     * arrives in onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public void customScan() {
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_regist;
    }
}
