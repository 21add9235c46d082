/*
 * Shows a screen for either setting a first transaction password or resetting an existing one,
 * picking the form from a stored "is_set_pay_pw" flag. init reads that flag and the stored login
 * phone, shows one of the two forms, wires every click handler and builds a bottom sheet for a
 * Google verification code; loadData then loads the image captcha into the visible form. The user
 * types the image captcha to request an SMS code, which starts a 60-second countdown on the
 * request button. Submitting validates the fields, sends the MD5Util-encoded password with the
 * phone and SMS code, and closes the screen on status 0. When the stored
 * "is_binding_google_verify" flag is true, a reset goes through verifyGoogleCode first, and only a
 * successful verification calls resetPayPw.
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
import android.widget.LinearLayout;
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
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.RxBus;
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
 * 重置交易密码
 */

public class ResetTPwSettingActivity extends BaseActivity {

    @BindView(R.id.activity_resetjy_tv_title)
    TextView mTitle;
    @BindView(R.id.activity_resetjy_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_resetjy_rl_out)
    RelativeLayout out;
    @BindView(R.id.activity_resetjy_bar)
    View mBar;

    @BindView(R.id.bt_set)
    Button btSet;
    @BindView(R.id.et_pwd)
    EditText pwd;
    @BindView(R.id.et_pwd_again)
    EditText pwdd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;
    @BindView(R.id.iv_show_psw)
    ImageView mIvShowPsw;
    @BindView(R.id.iv_show_psw_again)
    ImageView mIvShowPswAgain;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;

    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;

    @BindView(R.id.bt_reset)
    Button mBtReset;
    @BindView(R.id.et_pwd_rest)
    EditText pwdReset;
    @BindView(R.id.et_pwd_again_rest)
    EditText pwddReset;
    @BindView(R.id.et_captcha_image_code_rest)
    EditText mEtCaptchaReset;
    @BindView(R.id.iv_captcha_image_code_show_rest)
    ImageView mIvCaptchaCodeShowReset;
    @BindView(R.id.iv_show_psw_rest)
    ImageView mIvShowPswReset;
    @BindView(R.id.iv_show_psw_again_rest)
    ImageView mIvShowPswAgainReset;
    @BindView(R.id.tv_get_verify_rest)
    TextView tvGetResetVerify;
    @BindView(R.id.et_code_rest)
    EditText etResetCode;

    /**
     * Visibility state for the first password field. It is shared by the set form and the reset
     * form, and changePasswordSee flips it on every tap. It starts false, so the first tap shows
     * the text.
     */
    private boolean mIsShow = false;
    /**
     * Same toggle state as mIsShow, but for the confirm fields; only changeConfirmPasswordSee
     * flips it.
     */
    private boolean mIsConfirmShow = false;
    /**
     * Read from "login_phone" in init, or "" if nothing is stored. It goes into the captcha URL,
     * both SMS requests and the set/reset calls.
     */
    private String mPhone;
    /**
     * Chosen once in init. It decides which form is visible and which ImageView captcha() loads
     * into.
     */
    private boolean isSetPayPw;
    /**
     * Built once in setBottomView. It is shown only from the reset button, and only when the
     * Google-binding flag is true.
     */
    private BottomView bottomView;
    /**
     * Points at the input inside bottomView's layout; verifyGoogleCode reads its trimmed text.
     */
    private EditText mEtGoogleCode;//谷歌验证码


    /**
     * Created in inject. init, the click handlers and the request methods all read stored flags,
     * phone and area code through it, so it must exist before init runs.
     */
    private SPUtils mSPUtils;

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        // Hides the base class toolbar container. This screen closes through the out layout wired
        // in initClickListener.
        mRlToolbarContainer.setVisibility(View.GONE);//隐藏标题栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Shows the status-bar spacer view from API 19 (KitKat) onward, the first level with
        // translucent status bars. Older devices hide it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }


        //判断是否设置过交易密码，然后显示设置或者重置界面
        isSetPayPw = mSPUtils.getBoolean("is_set_pay_pw", false);
        mPhone = mSPUtils.getString("login_phone", "");
        // true shows the reset form. false, or a missing key, shows the set form.
        if (isSetPayPw) {
            llSet.setVisibility(View.GONE);
            llReset.setVisibility(View.VISIBLE);
        } else {
            llSet.setVisibility(View.VISIBLE);
            llReset.setVisibility(View.GONE);
        }

        // Both listeners and bottomView are in place before any click can reach them; the reset
        // handler dereferences bottomView.
        initClickListener();
        setBottomView();
    }

    /**
     * Inflates the Google-code bottom sheet on a transparent background and makes it dismissible.
     * It keeps a reference to its input for verifyGoogleCode and routes the confirm button to that
     * method.
     */
    private void setBottomView() {
        bottomView = new BottomView(ResetTPwSettingActivity.this, R.layout.google_verify_bottom_view_layout);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        Button btConfirm = (Button) bottomView.findViewById(R.id.bt_confirm);
        mEtGoogleCode = (EditText) bottomView.findViewById(R.id.et_google_code);

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证谷歌验证码
                verifyGoogleCode();
            }
        });
    }

    /**
     * 验证谷歌验证码
     */
    private void verifyGoogleCode() {
        // The progress indicator is hidden in both onError and onNext, so a failed call does not
        // leave it showing. The request sends the trimmed code, the stored login phone and the
        // "TRANSACTION_FORGET" purpose; it runs on the io scheduler and delivers on the main
        // thread.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .verifyGoogleCode(mEtGoogleCode.getText().toString().trim(), mSPUtils.getString("login_phone")
                        , "TRANSACTION_FORGET")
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
                    public void onNext(BaseModule<String> module) {
                        hideProgress();
                        // Runs the base-class response check on every reply before the status
                        // test.
                        checkMoudle(module);
                        // Status 0 means the code was accepted. resetPayPw then runs its own field
                        // validation and starts a second request with its own progress indicator,
                        // so an empty reset form still stops there.
                        if (module.getStatusCode() == 0) {
                            resetPayPw();//验证成功再走修改交易密码的流程
                        } else {
                            ToastUtils.showShortToast(module.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Every handler goes through ClickUtil.sigleClick and bindToLifecycle, so the click
     * subscriptions end with the activity lifecycle. Both captcha images call the same captcha(),
     * which picks its target from isSetPayPw.
     */
    private void initClickListener() {
        ClickUtil.sigleClick(mIvCaptchaCodeShow) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });
        ClickUtil.sigleClick(mIvCaptchaCodeShowReset) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });
        ClickUtil.sigleClick(btSet) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setPayPw();
                    }
                });

        // With the Google flag set, the reset is deferred until the bottom sheet's confirm button
        // gets a status-0 verification. Otherwise the form is submitted directly.
        ClickUtil.sigleClick(mBtReset) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 判断是否绑定了谷歌
                        if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
                            //弹窗，输入谷歌验证码
                            bottomView.show();
                        } else {
                            resetPayPw();
                        }
                    }
                });
        ClickUtil.sigleClick(mTvGetVerify) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });

        ClickUtil.sigleClick(tvGetResetVerify) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getResetSms();
                    }
                });
        // Both first-password toggles share mIsShow and both confirm toggles share mIsConfirmShow.
        // Only one form is visible, so each flag tracks the visible form's field.
        ClickUtil.sigleClick(mIvShowPsw) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changePasswordSee(pwd, mIvShowPsw);
                    }
                });
        ClickUtil.sigleClick(mIvShowPswAgain) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeConfirmPasswordSee(pwdd, mIvShowPswAgain);
                    }
                });

        ClickUtil.sigleClick(mIvShowPswReset) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changePasswordSee(pwdReset, mIvShowPswReset);
                    }
                });
        ClickUtil.sigleClick(mIvShowPswAgainReset) //
                .compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeConfirmPasswordSee(pwddReset, mIvShowPswAgainReset);
                    }
                });

        // Tapping the out layout just closes the screen; no state is saved.
        ClickUtil.sigleClick(out).compose(bindToLifecycle()) //
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    /**
     * Loads the first captcha once the screen is set up. Later loads happen only when the user
     * taps a captcha image.
     */
    @Override
    protected void loadData() {
        captcha();
    }

    /**
     * 显示图形验证码
     */
    private void captcha() {
        // The image URL uses ApiConstants.FORMAL_HOST, while the API calls use App.SERVER_HOST.
        // With an empty mPhone, the query ends in "mobile=".
        String imageCodeUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg?mobile=" + mPhone;
        // The signature uses the current time in milliseconds, so Glide's cache key differs on
        // every call. This forces a fresh download each time, which is how tapping the image
        // refreshes the captcha.
        if (isSetPayPw) {//重置密码界面的验证码显示
            Glide.with(ResetTPwSettingActivity.this).load(imageCodeUrl).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(mIvCaptchaCodeShowReset);
        } else {

            Glide.with(ResetTPwSettingActivity.this).load(imageCodeUrl).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(mIvCaptchaCodeShow);

        }
    }

    /**
     * 在此获取验证码
     */
    private void getSms() {


        // Rejects an empty or whitespace-only image captcha with a toast before any network call.
        String imageCode = mEtCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        // Purpose "TRANSACTION_PASSWORD" marks the set-form request, while getResetSms uses
        // "TRANSACTION_FORGET". The area code comes from preferences under "area_code".
        RetrofitManager.getInstance(App.SERVER_HOST)//
                .create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString(), mPhone, "TRANSACTION_PASSWORD")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast here; this method shows no progress indicator, so there is
                        // nothing to hide.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        checkMoudle(stringBaseModule);
                        // The countdown starts only on status 0. Any other status leaves the
                        // button enabled after checkMoudle.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            //倒计时60秒
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            // Runs before the first tick. It disables the button
                                            // and shows the full 60000 ms, so a second tap cannot
                                            // send a second SMS during the countdown.
                                            mTvGetVerify.setSelected(true);
                                            mTvGetVerify.setClickable(false);

                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60000));
                                        }
                                    })


                                    .compose(ResetTPwSettingActivity.this.<Integer>bindToLifecycle())//


                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            // Restores the selectable state and shows the resend
                                            // label once the countdown finishes.
                                            mTvGetVerify.setSelected(false);
                                            mTvGetVerify.setText(R.string.account_code_re_send);
                                            mTvGetVerify.setClickable(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {

                                            // Each emitted integer is treated as seconds and
                                            // turned into milliseconds for the formatter; for
                                            // example, 45 becomes 45000.
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));

                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * Mirrors getSms for the reset form, using its captcha input, its send button and the
     * "TRANSACTION_FORGET" purpose.
     */
    private void getResetSms() {

        String imageCode = mEtCaptchaReset.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST)//
                .create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptchaReset.getText().toString(), mPhone, "TRANSACTION_FORGET")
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
                        // As in getSms, only status 0 disables tvGetResetVerify and runs its
                        // 60-second countdown.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            //倒计时60秒
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            tvGetResetVerify.setSelected(true);
                                            tvGetResetVerify.setClickable(false);

                                            tvGetResetVerify.setText(DateUtils.formatTimeSimpleCountDown(60000));
                                        }
                                    })


                                    .compose(ResetTPwSettingActivity.this.<Integer>bindToLifecycle())//


                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            tvGetResetVerify.setSelected(false);
                                            tvGetResetVerify.setText(R.string.account_code_re_send);
                                            tvGetResetVerify.setClickable(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {

                                            tvGetResetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));

                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * 设置交易密码
     */
    private void setPayPw() {

        // The checks run in a fixed order: empty password, Chinese characters, length under 6,
        // mismatch with the confirm field, then an empty SMS code. The first failure shows a toast
        // and returns; "abc12" fails on length because 5 < 6. Both password fields are compared
        // after trimming.
        String passWord = pwd.getText().toString().trim();
        String passWordAgain = pwdd.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();


        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showShortToast(R.string.account_trade_password_empty);
            return;
        }

        if (StringCheckUtils.isChinese(passWord)) {
            ToastUtils.showShortToast(R.string.account_trade_pw_not_chinese);
            return;
        }

        if (passWord.length() < 6) {
            ToastUtils.showShortToast(R.string.account_reset_new_password);
            return;
        }
        if (!passWord.equals(passWordAgain)) {
            ToastUtils.showShortToast(R.string.account_reset_new_error);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(R.string.home_find_code_empty);
            return;
        }
        // Only the MD5Util-encoded password is sent, together with mPhone and the SMS code.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)//
                .create(RetrofitControllerService.class)
                .setPayPw(MD5Util.encode(passWord), mPhone, code)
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
                    public void onNext(BaseModule<String> s) {
                        hideProgress();
                        checkMoudle(s);
                        // A non-zero status does nothing beyond checkMoudle; the progress
                        // indicator was already hidden above.
                        if (s.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_set_success);
                            // Storing the flag as true makes the next opening show the reset form.
                            // The RxBus event posted under code 2 carries the reset-password label
                            // for listeners, and then the screen closes.
                            mSPUtils.putBoolean("is_set_pay_pw", true);
                            RxBus.getInstance().post(2, new UserCenterEvent(getString(R.string.account_reset_transfer_password)));//修改界面交易密码
                            finish();
                        }

                    }
                });


    }


    /**
     * 修改交易密码
     */
    private void resetPayPw() {
        // Runs the same validation chain as setPayPw on the reset form's fields. It is reached
        // either directly from the reset button or after a status-0 Google-code check.
        String passWord = pwdReset.getText().toString().trim();
        String passWordAgain = pwddReset.getText().toString().trim();
        String code = etResetCode.getText().toString().trim();

        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showShortToast(R.string.account_trade_password_empty);
            return;
        }

        if (StringCheckUtils.isChinese(passWord)) {
            ToastUtils.showShortToast(R.string.account_trade_pw_not_chinese);
            return;
        }

        if (passWord.length() < 6) {
            ToastUtils.showShortToast(R.string.account_reset_new_password);
            return;
        }
        if (!passWord.equals(passWordAgain)) {
            ToastUtils.showShortToast(R.string.account_reset_new_error);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(R.string.home_find_code_empty);
            return;
        }
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)//
                .create(RetrofitControllerService.class)
                .resetPayPw(MD5Util.encode(passWord), mPhone, code)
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
                    public void onNext(BaseModule<String> s) {
                        hideProgress();
                        checkMoudle(s);
                        // On success it only toasts and closes. The stored "is_set_pay_pw" flag is
                        // left as it was, since it is already true for this form.
                        if (s.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_reset_password_success);
                            finish();
                        }
                    }
                });

    }

    /**
     * Flips mIsShow, then applies it. When true, HideReturnsTransformationMethod shows plain text
     * with the "look" icon; when false, the field is masked with the "nolook" icon.
     */
    private void changePasswordSee(EditText mEtPassword, ImageView ivShowPsw) {
        mIsShow = !mIsShow;
        if (!mIsShow) {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShowPsw.setImageResource(R.mipmap.nolook);
        } else {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShowPsw.setImageResource(R.mipmap.look);

        }
        // Moves the cursor to the end after changing the transformation, so typing continues after
        // the existing text. This is skipped when the field is empty.
        if (!TextUtils.isEmpty(mEtPassword.getText())) {
            mEtPassword.setSelection(mEtPassword.getText().length());
        }

    }

    /**
     * Same toggle as changePasswordSee, but driven by mIsConfirmShow, so the confirm field's
     * visibility is independent of the first field.
     */
    private void changeConfirmPasswordSee(EditText mEtConfirmPassword, ImageView mIvConfirmShow) {
        mIsConfirmShow = !mIsConfirmShow;

        if (!mIsConfirmShow) {
            mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvConfirmShow.setImageResource(R.mipmap.nolook);
        } else {
            mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //显示文字密码
            mIvConfirmShow.setImageResource(R.mipmap.look);
        }


        if (!TextUtils.isEmpty(mEtConfirmPassword.getText())) {

            mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().length());
        }
    }

    /**
     * One layout holds both the set form (llSet) and the reset form (llReset); init hides one of
     * them.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_reset_bill_pw;
    }
}
