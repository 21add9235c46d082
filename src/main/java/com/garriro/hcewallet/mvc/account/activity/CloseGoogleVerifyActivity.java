/*
 * Turns off Google two-step verification for the logged-in account. The phone number saved in
 * SPUtils at init identifies the account in all three requests: the captcha image, the SMS code
 * and the close call. The captcha image loads when data loads and again on each tap. Typing the
 * captcha and tapping "get code" requests an SMS code and starts a 60-second countdown on that
 * button. Entering the Google code and the SMS code and tapping the button submits the close
 * request; on success the local binding flag is cleared, event 6 is posted on the bus and the
 * screen finishes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 关闭谷歌双重验证页面
 */

public class CloseGoogleVerifyActivity extends BaseActivity {
    @BindView(R.id.et_google_code)
    EditText mEtGoogleCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.bt_google_modify)
    Button mBtGoogleModify;
    private String mAccount;
    private SPUtils mSPUtils;
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;

    /**
     * Launches the screen with no extras, since everything it needs comes from saved preferences.
     */
    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, CloseGoogleVerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void init() {
        setTitle(R.string.close_google_verify);
        mSPUtils = new SPUtils();
        // Holds an empty string when no phone has been saved, so the requests then go out with an
        // empty account.
        mAccount = mSPUtils.getString("login_phone", "");
        initListener();
    }

    @Override
    protected void loadData() {
        captcha();
    }

    private void initListener() {

        // Each click stream goes through ClickUtil.sigleClick and stops with the activity
        // lifecycle.
        ClickUtil.sigleClick(mTvGetVerify).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getSms();
            }
        });
        ClickUtil.sigleClick(mBtGoogleModify).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                closeGoogleCode();
            }
        });
        ClickUtil.sigleClick(mIvCaptchaCodeShow).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                captcha();
            }
        });
    }

    private void captcha() {
        // The mobile parameter is URI-encoded so the captcha image is generated for this account.
        String imageUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg" + "?mobile=" + Uri.encode(mAccount);
        // The signature changes on every call, so Glide treats each load as a new cache key and
        // fetches a fresh captcha instead of showing the cached one.
        Glide.with(this).load(imageUrl).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(mIvCaptchaCodeShow);
    }

    private void closeGoogleCode() {
        final String codeStr = mEtGoogleCode.getText().toString().trim();  //谷歌验证码

        String verifyCodeStr = mEtVerifyCode.getText().toString().trim();

        // The Google code is checked first, then the SMS code. If either is empty a toast is shown
        // and no request is sent.
        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.showShortToast(R.string.google_code_is_not_null);
            return;
        }
        if (TextUtils.isEmpty(verifyCodeStr)) {
            ToastUtils.showShortToast(R.string.account_code_empty);
            return;
        }

        // The progress indicator is hidden again in both onError and onNext.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).closeGoogleCode(mAccount, codeStr, verifyCodeStr)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<String> gesturePasswordModuleBaseModule) {
                hideProgress();
                // checkMoudle is called before the status check, so it sees failed responses too.
                checkMoudle(gesturePasswordModuleBaseModule);
                if (gesturePasswordModuleBaseModule.getStatusCode() == 0) {
                    ToastUtils.showShortToast(R.string.close_success);
                    // Stores the unbound state locally so screens that read this flag see it
                    // without asking the server.
                    mSPUtils.putBoolean("is_binding_google_verify", false);
                    RxBus.getInstance().post(6, new UserCenterEvent(getString(R.string.account_authentication_finish)));
                    finish();
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // The image captcha must be filled in before an SMS code is requested.
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        // Sends the saved area code, the typed captcha, the account and the purpose string
        // GOOGLE_BIND.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString().trim(), mAccount, "GOOGLE_BIND")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<String> stringBaseModule) {
                if (stringBaseModule.getStatusCode() == 0) {  //发送验证码成功
                    ToastUtils.showShortToast(R.string.account_code_send);
                    // doOnSubscribe disables the button and shows 60 seconds before the first tick
                    // arrives. Each emitted value is taken as seconds, so 59 is formatted as 59000
                    // ms.
                    MyUtils.countdown(60).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mTvGetVerify.setSelected(true);
                            mTvGetVerify.setClickable(false);
                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));

                        }
                    }).compose(CloseGoogleVerifyActivity.this.bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                        // When the countdown ends the button becomes clickable again and shows the
                        // resend text.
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
                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));

                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_google_verify_layout;
    }
}
