/*
 * Binds, modifies or turns off Google verification for the logged-in phone number. The type extra
 * picks the mode (0 bind, 1 modify, any other value close); init uses it to set the texts, and
 * onClick uses it to pick the request once checkData passes. Each request needs an SMS code, which
 * getSms asks for after the user types the image captcha loaded by captcha(). A successful send
 * starts a 60-step countdown that disables the resend link. The requests run on the io scheduler
 * and report back on the main thread. Status code 0 counts as success, and the
 * is_binding_google_verify flag in SPUtils is updated before the screen finishes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gyf.barlibrary.ImmersionBar;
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

public class GoogleVerifyActivity extends BaseActivity {


    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.bt_set)
    Button btSet;


    /**
     * Read from SPUtils key "login_phone" in init; used in the captcha URL and in every request.
     */
    private String mPhone;
    private SPUtils mSPUtils;
    /**
     * Mode from the "type" extra: 0 bind, 1 modify, any other value close. It defaults to 0 when
     * the extra is absent.
     */
    private int mType;
    @BindView(R.id.activity_google_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_google_bar)
    View mBar;
    @BindView(R.id.ev_google_code)
    EditText mEtGoogleCode;
    @BindView(R.id.activity_google_rl_out)
    RelativeLayout out;
    @BindView(R.id.activity_google_tv_title)
    TextView title;

    /**
     * Secret handed in by the caller; sent with the bind and modify requests but not with close.
     */
    private String mGoogleSecret;

    /**
     * Callers pass the mode and the secret under the same keys init reads back; for example, type
     * 2 opens the screen in close mode.
     */
    public static void startThisActivity(Context context, int type, String googleSecret) {
        Intent intent = new Intent(context, GoogleVerifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("googleSecret", googleSecret);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_verify;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mBar.setVisibility(View.VISIBLE);
        }else {
            mBar.setVisibility(View.GONE);
        }
        mSPUtils = new SPUtils();
        mPhone = mSPUtils.getString("login_phone", "");
        mType = getIntent().getIntExtra("type", 0);
        mGoogleSecret = getIntent().getStringExtra("googleSecret");
        // Mode 0 keeps the layout's own button text and hint. Mode 1 also swaps the hint and the
        // button label; any other value changes only the title.
        if (mType == 0){
            title.setText(R.string.banding_google_verify);
        }else if (1 == mType){
            mEtGoogleCode.setHint(R.string.please_input_new_google_verify_code);
            btSet.setText(R.string.account_modify_text);
            title.setText(R.string.modify_google_verify);
        }else {
            title.setText(R.string.close_google_verify);
        }

        // Taps on the outer area close the screen; the click stream is bound to the lifecycle so
        // the subscription ends with the activity.
        ClickUtil.sigleClick(out)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    protected void loadData() {
        // The captcha image loads as soon as data loading starts, since getSms refuses to run
        // until its text is typed.
        captcha();
    }

    @OnClick({R.id.tv_get_verify, R.id.iv_captcha_image_code_show, R.id.bt_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify:
                getSms();
                break;
            case R.id.iv_captcha_image_code_show:
                captcha();
                break;
            case R.id.bt_set:
                // checkData only checks that the Google code and SMS code fields are non-empty;
                // the mode then picks one of the three requests.
                if (checkData()){
                    if (mType == 0){
                        bindGoogleCode();
                    }else if (1 == mType){
                        updateGoogleCode();
                    }else {
                        closeGoogleCode();
                    }
                }
                break;
            default:
                break;
        }
    }


    private void captcha() {
        // URL built from the fixed host and the stored phone number.
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?mobile=" + mPhone;

        // A new time-based StringSignature on each call gives Glide a new cache key, so every tap
        // on the image fetches a fresh captcha instead of reusing the cached one.
        Glide.with(this).load(url)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(mIvCaptchaCodeShow);
    }

    private void getSms() {
        // With an empty captcha field no request is sent, only a toast.
        if (mEtCaptcha.length() == 0) {
            ToastUtils.showShortToast(R.string.layout_account_captcha);
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString(), mPhone, "GOOGLE_BIND")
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
                            // Starts only when the status code is 0. doOnSubscribe disables the
                            // link and shows 60 * 1000 (60000) right away. Each emitted value n is
                            // shown as n * 1000, so 45 is shown as
                            // formatTimeSimpleCountDown(45000). On completion the link becomes
                            // clickable again with the resend text.
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            mTvGetVerify.setSelected(true);
                                            mTvGetVerify.setClickable(false);
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                        }
                                    })
                                    .compose(GoogleVerifyActivity.this.<Integer>bindToLifecycle())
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
                                            mTvGetVerify.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));
                                        }
                                    });
                        }
                    }
                });

    }

    private void bindGoogleCode(){
        // Values are trimmed, matching the trimmed checks in checkData that ran before this call.
        String etGoogleCode = mEtGoogleCode.getText().toString().trim();
        String etCode = mEtCode.getText().toString().trim();
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .bindGoogleCode(etGoogleCode, mPhone, mGoogleSecret, etCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideProgress runs in both onError and onNext, so the progress shown by
                        // showProgress is cleared whichever way the request ends.
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);

                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_email_bind_success);
                            // On success the flag is set to true and an event is posted on RxBus
                            // under code 5 before the screen closes.
                            mSPUtils.putBoolean("is_binding_google_verify", true);
                            RxBus.getInstance().post(5, new UserCenterEvent(getString(R.string.account_authentication_finish)));
                            finish();
                        }
                    }
                });

    }

    private void updateGoogleCode(){
        // Without a logged-in App.sUser the method returns before showProgress, so nothing is sent
        // and no message is shown.
        if (App.sUser == null){
            return;
        }

        String oldGoogleCode = mEtGoogleCode.getText().toString().trim();
        String etCode = mEtCode.getText().toString().trim();

        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .updateGoogleCode(mPhone, mGoogleSecret, oldGoogleCode, etCode)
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

                        // Unlike bind and close, a successful modify sets the flag but posts no
                        // RxBus event.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_zfb_modify_success);
                            mSPUtils.putBoolean("is_binding_google_verify", true);
                            finish();

                        }
                    }
                });
    }

    private void closeGoogleCode(){

        String etGoogleCode = mEtGoogleCode.getText().toString().trim();
        String etCode = mEtCode.getText().toString().trim();

        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .closeGoogleCode(mPhone, etGoogleCode, etCode)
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
                            ToastUtils.showShortToast(R.string.close_success);
                            // On success the flag is set to false and an event is posted under
                            // code 6 before finishing.
                            mSPUtils.putBoolean("is_binding_google_verify", false);
                            RxBus.getInstance().post(6, new UserCenterEvent(getString(R.string.account_authentication_finish)));

                            finish();
                        }
                    }
                });
    }


    private boolean checkData(){
        // The Google code field is checked first, so when both fields are empty only its message
        // is shown.
        if (TextUtils.isEmpty(mEtGoogleCode.getText().toString().trim())){
            ToastUtils.showShortToast(R.string.google_code_is_not_null);
            return false;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString().trim())){
            ToastUtils.showShortToast(R.string.account_code_empty);
            return false;
        }
        return true;
    }

}
