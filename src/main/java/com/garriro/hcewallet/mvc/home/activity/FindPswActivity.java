/*
 * Drives the forgot-password screen: the user enters a phone number, a picture captcha, an SMS
 * code and a new password twice, then submits. The captcha image is loaded from the server for the
 * phone currently typed. The SMS request needs a valid mobile number and non-empty captcha text;
 * on success it starts a countdown that locks the resend label. Confirming runs checkData, then
 * either shows a bottom sheet whose button verifies a Google code before calling findPsw, or calls
 * findPsw directly, depending on the stored "is_binding_google_verify" flag. mCountryCode is
 * shared by the country picker result, the label and the SMS request.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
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
 * 找回密码页
 */

public class FindPswActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.iv_show_psw)
    ImageView mIvShowPsw;
    @BindView(R.id.et_psw_again)
    EditText mEtPswAgain;
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;
    /**
     * Not bound from the activity layout: setBottomView finds it inside the bottom sheet, so it
     * stays null until then, and verifyGoogleCode reads it.
     */
    private EditText mEtGoogleCode;
    @BindView(R.id.iv_show_psw_again)
    ImageView mIvShowPswAgain;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.bt_ensure)
    Button mBtEnsure;
    /**
     * False means the first password field is masked; only changePasswordSee flips it.
     */
    private boolean mIsShow = false;
    /**
     * Same state for the confirm field, flipped only by changeConfirmPasswordSee.
     */
    private boolean mIsConfirmShow = false;
    /**
     * Created in init and read on each confirm click for the Google-binding flag.
     */
    private SPUtils mSPUtils;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    //国家码
    private String mCountryCode = "86";
    /**
     * Request code passed to startActivityForResult for the country picker and matched again in
     * onActivityResult.
     */
    private static final int COUNTRY_CODE_FORRESULT = 0x2;
    /**
     * Google-code bottom sheet, built once in setBottomView and shown from the confirm click.
     */
    private BottomView bottomView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_find_psw;
    }

    @Override
    protected void init() {
        mSPUtils = new SPUtils();
        // Hides the BaseActivity toolbar container; the screen's own iv_return icon handles going
        // back.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // First captcha load uses whatever the phone field holds now, which may be empty; the
        // focus listener reloads it once a valid number is typed.
        captcha();
        initClickListener();
        // Clicks only arrive after init returns, so the sheet exists before the confirm handler
        // can call bottomView.show().
        setBottomView();
    }

    /**
     * 设置谷歌验证码弹窗
     */
    private void setBottomView() {
        bottomView = new BottomView(this, R.layout.google_verify_bottom_view_layout);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        Button mBtConfirm = (Button) bottomView.findViewById(R.id.bt_confirm);
        // Looked up in the sheet's own view tree, not the activity layout.
        mEtGoogleCode = (EditText) bottomView.findViewById(R.id.et_google_code);
        // The sheet is not dismissed here; it stays open while the code is verified.
        mBtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyGoogleCode();
            }
        });
    }

    /**
     * Sends the trimmed Google code, the trimmed phone and the "PASSWORD_FORGET" scene. Progress
     * is shown first and hidden in both onNext and onError. Only a status code of 0 moves on to
     * findPsw.
     */
    private void verifyGoogleCode() {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .verifyGoogleCode(mEtGoogleCode.getText().toString().trim(), mEtPhone.getText().toString().trim(),
                        "PASSWORD_FORGET")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        ToastUtils.showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);
                        // checkMoudle runs for every response; the reset only continues on status
                        // 0.
                        if (stringBaseModule.getStatusCode() == 0) {
                            findPsw();
                        }
                    }
                });
    }

    /**
     * Every click goes through ClickUtil.sigleClick. All subscriptions except the country-code one
     * are tied to the activity lifecycle with bindToLifecycle.
     */
    private void initClickListener() {
        //选择所在地
        ClickUtil.sigleClick(tvCountryCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(FindPswActivity.this, CountryCodeActivity.class);
                        // The chosen code comes back through onActivityResult with
                        // COUNTRY_CODE_FORRESULT.
                        startActivityForResult(intent, COUNTRY_CODE_FORRESULT);
                    }
                });
        //获取短信验证码
        ClickUtil.sigleClick(mTvGetVerify)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });

        //确定找回密码
        ClickUtil.sigleClick(mBtEnsure)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Nothing is sent unless every check in checkData passes. The stored flag
                        // then picks the Google-verification path or the direct reset.
                        if (checkData()) {
                            if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
                                bottomView.show();
                            } else {
                                findPsw();
                            }
                        }
                    }
                });
        //密码明文或暗文
        ClickUtil.sigleClick(mIvShowPsw)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changePasswordSee();
                    }
                });
        //再次输入密码明文或暗文
        ClickUtil.sigleClick(mIvShowPswAgain)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeConfirmPasswordSee();
                    }
                });
        //返回
        ClickUtil.sigleClick(mIvReturn)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        //获取图片验证码
        ClickUtil.sigleClick(mIvCaptchaCodeShow)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });

        // When the phone field loses focus and holds a valid mobile number, the captcha is
        // reloaded so the image matches that number; an invalid number leaves the old image.
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringCheckUtils.isMobile(mEtPhone.getText().toString().trim()))
                        captcha();
                }

            }
        });
    }

    // 请求图形验证码
    private void captcha() {
        String phone = mEtPhone.getText().toString().trim();
        // For example, phone 13800000000 gives FORMAL_HOST + "/user/word.jpg?mobile=13800000000".
        // This host differs from App.SERVER_HOST, which the API calls use.
        String imageHost = ApiConstants.FORMAL_HOST + "/user/word.jpg?mobile=" + phone;
        // The current-millis signature gives Glide a new cache key on each call, so every tap or
        // reload fetches a fresh image instead of a cached one.
        Glide.with(this).load(imageHost).signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(mIvCaptchaCodeShow);
    }

    /**
     * 获取短信验证码
     */
    private void getSms() {
        String phone = mEtPhone.getText().toString().trim();
        // The phone and captcha checks run before any request, and each failure shows its own
        // toast.
        if (!StringCheckUtils.isMobile(phone)) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return;
        }
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        // Sends the selected country code, the captcha text, the phone and the "PASSWORD_FORGET"
        // scene. No progress is shown, so neither callback hides one.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mCountryCode, mEtCaptcha.getText().toString().trim(), phone, "PASSWORD_FORGET")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // The integers emitted are treated as seconds, since onNext multiplies
                            // them by 1000.
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            // Runs at subscription, before the first tick: the
                                            // label is locked, marked selected and shows 60000 ms
                                            // formatted.
                                            mTvGetVerify.setClickable(false);
                                            mTvGetVerify.setSelected(true);
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60000L));

                                        }
                                    })
                                    .compose(FindPswActivity.this.<Integer>bindToLifecycle())
                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            // When the countdown completes, the label switches to
                                            // the resend text and becomes clickable and unselected
                                            // again.
                                            mTvGetVerify.setText(R.string.account_code_re_send);
                                            mTvGetVerify.setClickable(true);
                                            mTvGetVerify.setSelected(false);
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            // Converts seconds to milliseconds for the formatter,
                                            // for example 45 becomes 45000.
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false: phone
     * present and valid, SMS code present, password present, not Chinese, at least 6 characters,
     * letters/digits, matching the confirm field, then captcha present. Emptiness is tested on the
     * raw text; the other checks use trimmed text.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtils.showShortToast(R.string.home_find_telephone_empty);
            return false;
        }
        if (!StringCheckUtils.isMobile(mEtPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_find_correct_phone);
            return false;
        }
        if (TextUtils.isEmpty(mEtVerify.getText())) {
            ToastUtils.showShortToast(R.string.home_find_code_empty);
            return false;
        }
        if (TextUtils.isEmpty(mEtPsw.getText())) {
            ToastUtils.showShortToast(R.string.account_reset_old_empty);
            return false;
        }

        if (StringCheckUtils.isChinese(mEtPsw.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_pw_not_chinese);
            return false;
        }
        // Length is measured after trimming, so "abc12" (5 characters) fails here.
        if (mEtPsw.getText().toString().trim().length() < 6) {
            ToastUtils.showShortToast(R.string.account_reset_new_password);
            return false;
        }
        if (!StringCheckUtils.isLetterDigit(mEtPsw.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_reset_new_password_error);
            return false;
        }
        // Both sides are trimmed, so "abc123 " and "abc123" count as equal.
        if (!mEtPsw.getText().toString().trim().equals(mEtPswAgain.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.account_reset_new_error);
            return false;
        }
        if (TextUtils.isEmpty(mEtCaptcha.getText())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return false;
        }


        return true;
    }

    /**
     * Reads the trimmed phone, SMS code and password. It sends the value MD5Util.encodeHeader
     * returns for the password instead of the raw text. It is reached either directly from the
     * confirm click or after a status-0 Google verification.
     */
    private void findPsw() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtVerify.getText().toString().trim();
        String psw = mEtPsw.getText().toString().trim();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .forgetPsw(MD5Util.encodeHeader(psw), phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        ToastUtils.showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);
                        // On status 0 the success screen opens and this activity finishes, so
                        // going back does not return to the filled-in form.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.home_find_password_reset);
                            startActivity(new Intent(FindPswActivity.this, FindSuccessActivity.class));
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void loadData() {
        // Shows the current country code on the label, "+86" by default.
        setCountryCode();
    }

    private void setCountryCode() {
        // If mCountryCode is null, for example when the picker result had no "code" extra, the
        // label keeps its previous text.
        if (null != mCountryCode) {
            tvCountryCode.setText(String.format("+%s", mCountryCode));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent bData) {
        // All three conditions must hold, so a cancelled pick leaves both mCountryCode and the
        // label unchanged.
        if (resultCode == RESULT_OK && bData != null && requestCode == COUNTRY_CODE_FORRESULT) {
            mCountryCode = bData.getStringExtra("code");
            setCountryCode();
        }
    }

    /**
     * 密码明文或暗文显示切换
     */
    private void changePasswordSee() {
        // The flag flips first, then the field is updated: false masks the text with
        // PasswordTransformationMethod and shows pass_hide, and true shows plain text and pass_so.
        mIsShow = !mIsShow;
        if (!mIsShow) {
            //隐藏状态
            mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvShowPsw.setImageResource(R.mipmap.pass_hide);
        } else {
            //显示状态
            mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvShowPsw.setImageResource(R.mipmap.pass_so);
        }
        //光标移动到最后
        if (!TextUtils.isEmpty(mEtPsw.getText())) {
            // Puts the cursor back at the end of the text after the transformation change. This is
            // skipped for an empty field.
            mEtPsw.setSelection(mEtPsw.getText().length());
        }
    }

    /**
     * 再次输入密码明文或暗文显示切换
     */
    private void changeConfirmPasswordSee() {
        // Same toggle as changePasswordSee, applied to the confirm field and its icon with their
        // own flag.
        mIsConfirmShow = !mIsConfirmShow;
        if (!mIsConfirmShow) {
            //隐藏状态
            mEtPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvShowPswAgain.setImageResource(R.mipmap.pass_hide);
        } else {
            //显示状态
            mEtPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvShowPswAgain.setImageResource(R.mipmap.pass_so);
        }
        //光标移动到最后
        if (!TextUtils.isEmpty(mEtPswAgain.getText())) {
            // Moves the confirm field's cursor to the end when it has text.
            mEtPswAgain.setSelection(mEtPswAgain.getText().length());
        }
    }

}
