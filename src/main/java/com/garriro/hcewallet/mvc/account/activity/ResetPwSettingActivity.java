/*
 * Drives the forgotten-password screen: the user loads a picture captcha for the stored phone
 * number, types its text to request an SMS code, then enters and confirms a new password. Clicks
 * wired in initListener lead to captcha, getSms and resetPw. When the preference
 * is_binding_google_verify is set, the reset button first opens a bottom sheet whose confirm
 * button runs verifyGoogleCode, and resetPw follows only on a zero status code. Every request goes
 * through RetrofitManager, subscribes on the io scheduler and delivers results on the main thread.
 * mSPUtils, created in inject, and mPhone, read once in init, are shared by the captcha, SMS and
 * reset requests; on success the encoded password is saved, App.mToken is cleared and
 * LoginActivity is started.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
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

public class ResetPwSettingActivity extends BaseActivity {
    @BindView(R.id.activity_resetpwd_bar)
    View mBar;

    @BindView(R.id.activity_resetpwd_rl_out)
    RelativeLayout out;

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;

    @BindView(R.id.et_pwd)
    EditText mRlPwNew;

    @BindView(R.id.iv_show_psw)
    ImageView mIvShowPsw;
    @BindView(R.id.iv_show_psw_again)
    ImageView mIvShowPswAgain;

    /**
     * 密码是不是明文展示
     */
    private boolean mIsShow = false;
    /**
     * Tracks plain-text display of the confirm field separately from mIsShow, so each eye icon
     * toggles only its own field.
     */
    private boolean mIsConfirmShow = false;
    @BindView(R.id.et_pwd_again)
    EditText mRlPwNewConfirm;
    @BindView(R.id.bt_reset)
    Button mBtReset;
    /**
     * Bottom sheet built in setBottomView; mEtGoogleCode is looked up inside it, so both stay null
     * until init has run.
     */
    private BottomView bottomView;
    private EditText mEtGoogleCode;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_reset_pw_setting;
    }

    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;

    @Override
    protected void inject() {
        // init reads preferences through this instance, so it relies on inject having run before
        // init.
        mSPUtils = new SPUtils();
    }

    @BindView(R.id.activity_resetpwd_title)
    RelativeLayout mTitleParent;
    /**
     * Phone number from the login_phone preference, or an empty string when absent; it goes into
     * the captcha URL and is sent with the SMS and reset requests.
     */
    private String mPhone;
    private SPUtils mSPUtils;

    @Override
    protected void init() {
        //去掉原有的toolbar
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // mBar is shown only on API 19 and above and hidden below that.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mPhone = mSPUtils.getString("login_phone", "");
        initListener();
        // Must run before any reset click, because the reset handler calls bottomView.show when
        // second-level verification is bound.
        setBottomView();
    }

    /*设置二级验证*/
    private void setBottomView() {
        bottomView = new BottomView(this, R.layout.google_verify_bottom_view_layout);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        Button button = (Button) bottomView.findViewById(R.id.bt_confirm);
        mEtGoogleCode = (EditText) bottomView.findViewById(R.id.et_google_code);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyGoogleCode();
            }
        });
    }

    /*校验二级验证，通过后重置密码*/
    private void verifyGoogleCode() {
        // Progress stays visible until onNext or onError hides it; onCompleted does nothing.
        showProgress();
        // Sends the code typed in the sheet, the phone re-read from preferences and the scene
        // PASSWORD_FORGET.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .verifyGoogleCode(
                        mEtGoogleCode.getText().toString().trim(),
                        mSPUtils.getString("login_phone"),
                        "PASSWORD_FORGET"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        // checkMoudle sees every response first; only status 0 continues to
                        // resetPw, so the password checks there run after the second-level code is
                        // accepted, and resetPw shows progress again.
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            resetPw();
                        }
                    }
                });
    }

    /**
     * Each click stream is composed with bindToLifecycle so its subscription ends with the
     * activity's lifecycle.
     */
    private void initListener() {
        //重置密码
        mBtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果绑定了二级验证 则需要二级验证
                if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
                    bottomView.show();
                } else {
                    resetPw();
                }

            }
        });
        //获取短信验证码
        ClickUtil.sigleClick(mTvGetVerify)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });
        //刷新图形验证码
        ClickUtil.sigleClick(mIvCaptchaCodeShow)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });
        //输入的密码是否明文展示
        ClickUtil.sigleClick(mIvShowPsw)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changePasswordSee(mRlPwNew, mIvShowPsw);
                    }
                });
        //输入的二次密码是否明文展示
        ClickUtil.sigleClick(mIvShowPswAgain)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeConfirmPasswordSee(mRlPwNewConfirm, mIvShowPswAgain);
                    }
                });
        //退出
        ClickUtil.sigleClick(out)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    /**
     * 获取图形验证码
     */
    private void captcha() {
        // The mobile query parameter carries mPhone; with no stored phone it is sent empty.
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?mobile=" + mPhone;
        // A new StringSignature from the current time gives each load its own Glide cache key, so
        // a refresh fetches a new image instead of reusing the cached one.
        Glide.with(this).load(url).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(mIvCaptchaCodeShow);
    }

    @Override
    protected void loadData() {
        // The first captcha image is loaded here; later ones come from tapping the image.
        captcha();
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // The emptiness check uses the trimmed text, while the request below passes the captcha
        // text as typed.
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        // Sends the stored area_code, the captcha text, mPhone and the scene PASSWORD_FORGET; this
        // request shows no progress, so onError only toasts.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString(), mPhone, "PASSWORD_FORGET")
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
                    public void onNext(BaseModule<String> stringBaseModule) {
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // On status 0 the send button is locked during MyUtils.countdown(60);
                            // each value reaching onNext is multiplied by 1000 before formatting,
                            // so 45 is passed as 45000.
                            MyUtils
                                    .countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            // Runs as the countdown is subscribed: the view
                                            // becomes selected and unclickable and shows 60 * 1000
                                            // = 60000 formatted before the first value arrives.
                                            mTvGetVerify.setSelected(true);
                                            mTvGetVerify.setClickable(false);
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                        }
                                    })
                                    .compose(ResetPwSettingActivity.this.bindToLifecycle())
                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            // Restores the unselected, clickable state with the
                                            // re-send text once the countdown finishes.
                                            mTvGetVerify.setSelected(false);
                                            mTvGetVerify.setText(R.string.account_code_re_send);
                                            mTvGetVerify.setClickable(true);
                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Checks stop at the first failure with a toast, in this order: empty, Chinese characters,
     * fewer than 6 characters, failing isLetterDigit, mismatch with the confirm field. For example
     * "abc12" stops at the length check before the confirm field is compared.
     */
    private void resetPw() {
        // Final because the success callback reuses it to store the encoded value.
        final String new_pw = mRlPwNew.getText().toString().trim();
        String confirmPw = mRlPwNewConfirm.getText().toString().trim();

        if (TextUtils.isEmpty(new_pw)) {
            ToastUtils.showShortToast(R.string.account_reset_old_empty);
            return;
        }
        if (StringCheckUtils.isChinese(new_pw)) {
            ToastUtils.showShortToast(R.string.account_pw_not_chinese);
            return;
        }
        if (new_pw.length() < 6) {
            ToastUtils.showShortToast(R.string.account_reset_new_password);
            return;
        }
        if (!StringCheckUtils.isLetterDigit(new_pw)) {
            ToastUtils.showShortToast(R.string.account_reset_new_password_error);
            return;
        }
        if (!new_pw.equals(confirmPw)) {
            ToastUtils.showShortToast(R.string.account_reset_new_error);
            return;
        }
        // Progress is shown only after every check passes, so a rejected input never leaves it
        // visible.
        showProgress();
        // The password is sent only in MD5Util.encodeHeader form; the SMS code from mEtCode is
        // sent as typed, with no blank check.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .resetPw(MD5Util.encodeHeader(new_pw), mPhone, mEtCode.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            // Stores the same encoded form that was sent, under old_login_pw.
                            mSPUtils.putString("old_login_pw", MD5Util.encodeHeader(new_pw));
                            ToastUtils.showShortToast(R.string.account_reset_new_success);
                            // Finishes this screen, clears App.mToken and calls App.exitApp before
                            // opening LoginActivity by class.
                            finish();
                            App.mToken = "";
                            App.exitApp();
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * 密码的明文展示
     */
    private void changePasswordSee(EditText editText, ImageView imageView) {
        // The flag flips before use, so the first tap (false to true) switches to plain text and
        // the look icon.
        mIsShow = !mIsShow;
        if (!mIsShow) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.nolook);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.look);
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end
        // whenever the field has text.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 二次密码的明文展示
     */
    private void changeConfirmPasswordSee(EditText editText, ImageView imageView) {
        // Same toggle as changePasswordSee but on mIsConfirmShow, so the two fields keep separate
        // visibility states.
        mIsConfirmShow = !mIsConfirmShow;
        if (!mIsConfirmShow) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.nolook);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.look);
        }
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().length());
        }
    }
}
