/*
 * Drives one screen that binds an email, binds a phone, or changes an already bound phone. init
 * picks the mode from the intent extra and the "is_bind_email" / "is_bind_phone" flags that
 * mSPUtils holds, and sets mCodeType to match. loadData shows the image captcha. The get-code
 * button runs getSms, which checks the account and asks the server for a code, then starts a
 * 60-step countdown. The submit button runs bindPhoneEmail or resetPhone, and on status 0 these
 * update App.sUser and close the screen. init reads mSPUtils, which inject creates, so inject has
 * to run first.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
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
 * 绑定邮箱需要使用邮箱+验证码;
 * 绑定新手机号码需使用新手机号码+验证码;
 * 更换手机号码需提交旧手机号码、新手机号码和验证码.
 */
public class BindPhoneEmailSettingActivity extends BaseActivity {

    /**
     * Key of the boolean extra that startThisActivity writes and init reads; when the extra is
     * absent, init reads false and the screen runs in phone mode.
     */
    private static final String IS_SETTING_EMAIL = "isEmail";
    @BindView(R.id.et_account_num)
    EditText mEtEmailNumber;

    @BindView(R.id.et_verify_code)
    EditText mEtEmailVerifyCode;

    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;

    @BindView(R.id.tv_account_type)
    TextView mTvAccountType;

    @BindView(R.id.bt_bind_email)
    Button mBtBindEmail;

    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;

    @BindView(R.id.et_account_old_num)
    EditText mEtOldPhone;
    @BindView(R.id.ll_old_phone_input)
    LinearLayout llOldPhoneInput;

    /**
     * Set once in init. It picks email or phone validation in getSms and bindPhoneEmail, and it
     * picks which success branch runs.
     */
    private boolean isSettingEmail;

    /**
     * Sent with getVerifyCode as the purpose of the code: "EMAIL_BIND" for both email cases,
     * "MOBILE_BIND" for a first phone binding, and "MOBILE_EDIT" when a phone is already bound.
     */
    private String mCodeType;

    /**
     * Holds the "is_bind_email" and "is_bind_phone" flags and the "area_code" string that this
     * screen reads; a successful bind sets the matching flag to true.
     */
    private SPUtils mSPUtils;

    public static void startThisActivity(Context context, boolean isEmail) {
        Intent intent = new Intent(context, BindPhoneEmailSettingActivity.class);
        intent.putExtra(IS_SETTING_EMAIL, isEmail);
        context.startActivity(intent);
    }

    @Override
    protected void inject() {
        // Created here because init and the click handlers read the stored flags through it.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        llOldPhoneInput.setVisibility(View.GONE); // 默认隐藏
        isSettingEmail = getIntent().getBooleanExtra(IS_SETTING_EMAIL, false);
        UserInformationBean sUser = App.sUser;
        if (isSettingEmail) {
            mTvAccountType.setText(R.string.layout_account_email);
            mEtEmailNumber.setHint(R.string.layout_account_email_account);
            mEtEmailNumber.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // When an email is already bound, the title switches to the modify text and the field
            // is prefilled with App.sUser's email, with the cursor at the end.
            if (mSPUtils.getBoolean("is_bind_email", false)) {
                // Changing the email submits through the same bind request, so the code type
                // matches it.
                mCodeType = "EMAIL_BIND";
                setTitle(R.string.account_email_modify);
                mEtEmailNumber.setText(sUser.getEmail());
                mEtEmailNumber.setSelection(mEtEmailNumber.length());
            } else {
                mCodeType = "EMAIL_BIND";
                setTitle(R.string.account_email_bind);
            }
        } else {
            mEtEmailNumber.setHint(R.string.please_input_phone);
            mEtEmailNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            // When a phone is already bound, the screen becomes a change form. The old-phone row
            // shows the current mobile from App.sUser, and the new number goes into
            // mEtEmailNumber.
            if (mSPUtils.getBoolean("is_bind_phone", false)) {
                llOldPhoneInput.setVisibility(View.VISIBLE);
                mTvAccountType.setText(R.string.new_phone);
                mCodeType = "MOBILE_EDIT";
                setTitle(R.string.account_phone_modify);
                mBtBindEmail.setText(R.string.sure_modify);
                mEtOldPhone.setText(sUser.getMobile());
                mEtOldPhone.setSelection(mEtOldPhone.length());
            } else {
                mTvAccountType.setText(R.string.phone);
                mCodeType = "MOBILE_BIND";
                setTitle(R.string.account_phone_bind);
            }
        }
        // The handlers read isSettingEmail and the stored flag at click time, so they see the mode
        // that init set above.
        initListener();
    }

    @Override
    protected void loadData() {
        // The first captcha load takes whatever the account field holds at this point: an empty
        // string for a new binding, or the prefilled email in the email-change case.
        captcha();
    }

    private void initListener() {
        // bindToLifecycle ends each click subscription along with the activity, so no handler runs
        // after the screen is gone.
        ClickUtil.sigleClick(mTvGetVerify)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });
        ClickUtil.sigleClick(mBtBindEmail)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Email mode always binds. Phone mode checks the stored flag again at
                        // click time and calls resetPhone only if a phone is already bound.
                        if (isSettingEmail) {
                            bindPhoneEmail();
                        } else {
                            if (mSPUtils.getBoolean("is_bind_phone", false)) {
                                resetPhone();
                            } else {
                                bindPhoneEmail();
                            }
                        }
                    }
                });
        ClickUtil.sigleClick(mIvCaptchaCodeShow)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });
    }

    // 刷新图形验证码
    private void captcha() {
        // The image URL comes from FORMAL_HOST with the current account text as the mobile query;
        // for example, the field "123456" gives "…/user/word.jpg?mobile=123456". The API calls use
        // App.SERVER_HOST instead.
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg" + "?mobile=" + mEtEmailNumber.getText().toString();
        // The signature is the current time, so each load has a new cache key and Glide fetches a
        // fresh captcha instead of showing a cached one.
        Glide
                .with(this)
                .load(url)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(mIvCaptchaCodeShow);
    }

    // 绑定邮箱或者手机
    private void bindPhoneEmail() {
        // Validation runs before any request, and each failure shows a toast and returns. An email
        // must pass isEmail. A phone must pass isMobile and be at least 6 characters long, so
        // "12345" is rejected even if isMobile accepts it.
        String account = mEtEmailNumber.getText().toString().trim();
        if (isSettingEmail) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast(R.string.account_email_account_empty);
                return;
            } else {
                if (!StringCheckUtils.isEmail(account)) {
                    ToastUtils.showShortToast(R.string.account_email_input_account);
                    return;
                }
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast(R.string.home_find_phone_empty);
                return;
            } else {
                if (!StringCheckUtils.isMobile(account) || account.length() < 6) {
                    ToastUtils.showShortToast(R.string.home_find_input_correct_phone);
                    return;
                }
            }
        }

        // The code is only checked for being non-empty; the server decides whether it is correct.
        String accountCode = mEtEmailVerifyCode.getText().toString().trim();

        if (TextUtils.isEmpty(accountCode)) {
            ToastUtils.showShortToast(R.string.account_code_empty);
            return;
        }

        // Both onError and onNext call hideProgress, because onCompleted does nothing and would
        // leave the progress showing.
        showProgress();
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) brings
        // the callbacks back to the UI thread for toasts, view changes and finish.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .bindMobileEmail(account, accountCode)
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
                        // Every response goes to checkMoudle first. Only status code 0 counts as
                        // success; any other code leaves the screen open so the user can retry.
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_email_bind_success);
                            if (isSettingEmail) {
                                // An email binding posts the event with code 0 and a phone binding
                                // posts it with code 4. Setting the flag makes the next opening of
                                // this screen use the modify path, and App.sUser takes the new
                                // account.
                                RxBus.getInstance().post(0, new UserCenterEvent(getString(R.string.account_email_binded)));
                                mSPUtils.putBoolean("is_bind_email", true);
                                App.sUser.setEmail(account);
                            } else {
                                RxBus.getInstance().post(4, new UserCenterEvent(getString(R.string.account_email_binded)));
                                mSPUtils.putBoolean("is_bind_phone", true);
                                App.sUser.setMobile(account);

                            }
                            // The screen closes only after a successful bind.
                            finish();
                        }
                    }
                });
    }

    // 重置手机号码
    private void resetPhone() {
        // Only the new number and the code are checked here, and the new number has no 6-character
        // minimum. The old number is sent as the prefilled field holds it.
        String newPhone = mEtEmailNumber.getText().toString().trim();
        String oldPhone = mEtOldPhone.getText().toString().trim();
        String verifyCode = mEtEmailVerifyCode.getText().toString().trim();

        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShortToast(R.string.home_find_phone_empty);
            return;
        } else {
            if (!StringCheckUtils.isMobile(newPhone)) {
                ToastUtils.showShortToast(R.string.home_find_input_correct_phone);
                return;
            }
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToast(R.string.account_code_empty);
            return;
        }

        showProgress();

        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .resetPhone(newPhone, oldPhone, verifyCode)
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
                            ToastUtils.showShortToast(R.string.account_zfb_modify_success);
                            // Only App.sUser's mobile changes; the "is_bind_phone" flag is already
                            // true in this path, and no RxBus event is posted.
                            App.sUser.setMobile(newPhone);
                            finish();
                        }
                    }
                });

    }

    // 获取验证码
    private void getSms() {
        // Uses the same account checks as bindPhoneEmail, so a code is only requested for an
        // account that the submit step would accept.
        String account = mEtEmailNumber.getText().toString().trim();

        if (isSettingEmail) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast(R.string.account_email_account_empty);
                return;
            } else {
                if (!StringCheckUtils.isEmail(account)) {
                    ToastUtils.showShortToast(R.string.account_email_input_account);
                    return;
                }
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast(R.string.home_find_phone_empty);
                return;
            } else {
                if (!StringCheckUtils.isMobile(account) || account.length() < 6) {
                    ToastUtils.showShortToast(R.string.home_find_input_correct_phone);
                    return;
                }
            }
        }

        // No progress indicator is shown for this call. The request carries the stored area code,
        // the trimmed captcha text (empty text is not rejected here), the account and mCodeType.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString().trim(), account, mCodeType)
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
                            // The countdown starts only after the server accepts the request.
                            // doOnSubscribe disables the button and shows the 60-second text
                            // before the first tick. onCompleted enables it again with the re-send
                            // label, and bindToLifecycle stops the ticks if the activity ends.
                            MyUtils
                                    .countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            mTvGetVerify.setSelected(true);
                                            mTvGetVerify.setClickable(false);
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                        }
                                    })
                                    .compose(bindToLifecycle())
                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            mTvGetVerify.setSelected(false);
                                            mTvGetVerify.setText(R.string.account_code_re_send);
                                            mTvGetVerify.setClickable(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            // Each tick is taken as seconds and turned into
                                            // milliseconds for the formatter; for example, a tick
                                            // of 59 is passed as 59000.
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_bind_email_setting;
    }
}
