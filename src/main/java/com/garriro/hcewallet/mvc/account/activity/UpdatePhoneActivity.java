/*
 * Runs a two-step change of the signed-in user's login phone number or email. In step one, the
 * user requests a code for the current account shown in tv_phone_now and submits it to
 * verificationAccount. On success the layout swaps to the new-account fields, isBindPhone turns
 * true and the returned content is kept in updateToken. In step two, the user requests a code for
 * the new phone or email, and updateLogoAccount sends it with that token; after that the app is
 * exited and the login screen opened. Every code request carries the image captcha typed into
 * updatePhoneCodeedi and the current mCountryCode, while the type field decides whether the new
 * account is validated as a phone number or an email.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garriro.hcewallet.mvc.home.activity.CountryCodeActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 更改绑定的手机号或邮箱
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.update_phone_back)
    ImageView updatePhoneBack;
    @BindView(R.id.update_phone_edi)
    EditText updatePhoneEdi;
    @BindView(R.id.update_phone_code)
    EditText updatePhoneCode;
    @BindView(R.id.update_phone_code2)
    EditText updatePhoneCode2;
    @BindView(R.id.update_phone_codebtn)
    TextView updatePhoneCodebtn;
    @BindView(R.id.update_phone_codebtn2)
    TextView updatePhoneCodebtn2;
    /**
     * Shows the image captcha; tapping it calls captcha() to fetch a fresh image, and the text the
     * user reads from it is typed into updatePhoneCodeedi.
     */
    @BindView(R.id.update_phone_codeimg)
    ImageView updatePhoneCodeimg;
    @BindView(R.id.update_phone_codeedi)
    EditText updatePhoneCodeedi;
    @BindView(R.id.update_phone_bar)
    View updatePhoneBar;
    @BindView(R.id.update_phone_btn)
    TextView updatePhoneBtn;
    @BindView(R.id.update_phone_type)
    TextView updatePhoneType;

    @BindView(R.id.tv_phone_now)
    TextView tv_phone_now;
    @BindView(R.id.ll_new_update_phone)
    LinearLayout ll_new_update_phone;
    @BindView(R.id.ll_now_phone)
    LinearLayout ll_now_phone;

    @BindView(R.id.ll_verify_code_1)
    LinearLayout ll_verify_code_1;
    @BindView(R.id.ll_verify_code_2)
    LinearLayout ll_verify_code_2;

    @BindView(R.id.ll_shuru_phone)
    LinearLayout ll_shuru_phone;

    @BindView(R.id.tv_change_mail_phone)
    TextView tv_change_mail_phone;
    @BindView(R.id.tv_account)
    TextView tv_account;

    private int type = 1;//0:手机 1:邮箱
    /**
     * Area code without the plus sign; it starts as 86 and is replaced by the pick returned to
     * onActivityResult. It is sent with the captcha URL, both code requests and the final update,
     * and the 11-character minimum on phone numbers applies only while it equals 86.
     */
    private String mCountryCode = "86";
    private boolean isBindPhone = false;//是否是核实过第一步的验证码之后

    /**
     * Empty until verificationAccount succeeds, then holds the content the server returned for
     * step one; updateLogoAccount passes it back so the server can tie the change to the verified
     * current account.
     */
    private String updateToken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void init() {
        // Hides the toolbar container inherited from the base activity; this layout has its own
        // back button and status bar placeholder.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The updatePhoneBar placeholder is kept only from Lollipop on, where ImmersionBar styles
        // the status bar over the content; earlier releases hide it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updatePhoneBar.setVisibility(View.VISIBLE);
        } else {
            updatePhoneBar.setVisibility(View.GONE);
        }
        updatePhoneType.setText(String.format("+%s", mCountryCode));
        // Fetches a captcha image as soon as the screen opens, before the user has interacted with
        // anything.
        captcha();
        // Each time the captcha field gains focus a new image is fetched, so after step one
        // switches to the new account, focusing the field gives a captcha keyed to the newly typed
        // phone or email.
        updatePhoneCodeedi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    captcha();
                }
            }
        });
        tv_phone_now.setText(App.sUser.getUserName());
        // Toggles between changing the login phone (type 0) and the login email (type 1): the
        // country code row is shown only for phone, and the link text always offers the other
        // choice. Since type starts at 1, the first tap switches to phone.
        ClickUtil.sigleClick(tv_change_mail_phone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(type==0){
                    type = 1;
                    ll_shuru_phone.setVisibility(View.GONE);
                    tv_change_mail_phone.setText("修改登录手机号");
                    tv_account.setText("新邮箱号");
                }else{
                    type = 0;
                    ll_shuru_phone.setVisibility(View.VISIBLE);
                    tv_change_mail_phone.setText("修改登录邮箱号");//点击就是改为邮箱
                    tv_account.setText("新手机号");
                }
            }
        });
    }

    @OnClick({R.id.update_phone_back, R.id.update_phone_codeimg, R.id.update_phone_codebtn, R.id.update_phone_codebtn2, R.id.update_phone_btn, R.id.update_phone_type})
    public void onViewClicked(View v) {
        String account;
        switch (v.getId()) {
            case R.id.update_phone_back:
                finish();
                break;
            case R.id.update_phone_codeimg:
                captcha();
                break;
            case R.id.update_phone_codebtn://获取旧的邮箱或者手机的验证码
                // Step one: requests a code for the account currently shown, using the captcha
                // text and the selected area code.
                getVerifyCode(tv_phone_now.getText().toString().trim());
                break;
            case R.id.update_phone_codebtn2: //获取新邮箱或者手机的验证码
                // Step two: the new account is validated according to type before a code is
                // requested. Example: with area code 86 and 1380013800 typed, the 10 characters
                // fail the length check and only a toast appears; with another area code the same
                // input goes through if StringCheckUtils.isMobile accepts it.
                account = updatePhoneEdi.getText().toString().trim();
                if (type==0) {
                    if (TextUtils.isEmpty(account) || !StringCheckUtils.isMobile(account)) {
                        ToastUtils.showShortToast(R.string.home_find_correct_phone);
                        break;
                    }
                    if (mCountryCode.equals("86")) {
                        if (account.length() < 11) {
                            ToastUtils.showShortToast(R.string.home_find_correct_phone);
                            break;
                        }
                        getVerifyCode2(account);

                    }else{
                        getVerifyCode2(account);
                    }
                }else if(type==1){
                    if (TextUtils.isEmpty(account) || !StringCheckUtils.isEmail(account)) {
                        ToastUtils.showShortToast("请输入正确的邮箱号");
                        break;
                    }
                    getVerifyCode2(account);
                }

                break;
            case R.id.update_phone_btn: //开始修改
                // verificationAccount answers asynchronously, so on the click that starts it
                // isBindPhone is still false at the second check and nothing more happens; the
                // update branch below runs on a later click once the server has confirmed step
                // one.
                if(!isBindPhone){
                    //首先需要核对一下信息，验证后才能进入到下一步，
                   verificationAccount(tv_phone_now.getText().toString().trim(), updatePhoneCode.getText().toString().trim());
                }
                if(isBindPhone){
                    account = updatePhoneEdi.getText().toString().trim();
                    if(type==0){
                        //首先核实号码
                        if (TextUtils.isEmpty(account) || !StringCheckUtils.isMobile(account)) {
                            ToastUtils.showShortToast(R.string.home_find_correct_phone);
                            break;
                        }
                        // Only emptiness of the captcha field is checked here; what
                        // updateLogoAccount actually sends is the new account's code from
                        // updatePhoneCode2 together with updateToken.
                        if (TextUtils.isEmpty(updatePhoneCodeedi.getText().toString().trim())) {
                            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
                            break;
                        }
                        if (mCountryCode.equals("86")) {
                            if (account.length() < 11) {
                                ToastUtils.showShortToast(R.string.home_find_correct_phone);
                                break;
                            }
                            //更新接口
                            updateLogoAccount(updateToken, account, updatePhoneCode2.getText().toString());
                        }else{
                            updateLogoAccount(updateToken, account, updatePhoneCode2.getText().toString());
                        }
                    }else if(type==1){
                        if (TextUtils.isEmpty(account) || !StringCheckUtils.isEmail(account)) {
                            ToastUtils.showShortToast("请输入正确的邮箱号");
                            break;
                        }
                        if (TextUtils.isEmpty(updatePhoneCodeedi.getText().toString().trim())) {
                            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
                            break;
                        }
                        //更新接口
                        updateLogoAccount(updateToken, account, updatePhoneCode2.getText().toString());
                    }
                }
                break;
            case R.id.update_phone_type:
                // Opens the country code picker with request code 0x02, handled in
                // onActivityResult; with no break this falls into default, which only leaves the
                // switch.
                startActivityForResult(new Intent(UpdatePhoneActivity.this, CountryCodeActivity.class), 0X02);
            default:
                break;
        }
    }

    /**
     * 获取新邮箱或者手机的验证码
     */
    private void getVerifyCode2(String account) {
        // Requests a code for the new account under the MOBILE_EDIT purpose, sending the area code
        // and the captcha text from updatePhoneCodeedi. The call is subscribed on the io scheduler
        // and observed on the main thread, so the callbacks below may touch views.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mCountryCode, updatePhoneCodeedi.getText().toString().trim(), account, "MOBILE_EDIT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the exception message; the resend button
                        // stays usable because no countdown was started.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> s) {
                        Log.e("getVerifyCodeOnNext", "onNext");
                        // checkMoudle, from the base activity, sees every response first; only
                        // status 0 goes on to the toast and countdown.
                        checkMoudle(s);
                        if (s.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            //倒计时
                            MyUtils.countdown(60).doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    updatePhoneCodebtn2.setClickable(false);
                                    updatePhoneCodebtn2.setSelected(true);
                                    updatePhoneCodebtn2.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                }
                            }).compose(UpdatePhoneActivity.this.<Integer>bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    updatePhoneCodebtn2.setText(R.string.account_code_re_send);
                                    updatePhoneCodebtn2.setClickable(true);
                                    updatePhoneCodebtn2.setSelected(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    updatePhoneCodebtn2.setText(DateUtils.formatTimeSimpleCountDown((integer * 1000)));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取旧的邮箱或者手机的验证码
     */
    private void getVerifyCode(String account) {
        // Same request as getVerifyCode2 but for the current account, with the countdown driving
        // updatePhoneCodebtn instead. The captcha image seen at this stage was fetched by
        // captcha() for this same account, since isBindPhone is still false.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getVerifyCode(mCountryCode, updatePhoneCodeedi.getText().toString().trim(), account, "MOBILE_EDIT")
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
                    public void onNext(BaseModule<String> s) {
                        Log.e("getVerifyCodeOnNext", "onNext");
                        checkMoudle(s);
                        if (s.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            //倒计时
                            MyUtils.countdown(60).doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    updatePhoneCodebtn.setClickable(false);
                                    updatePhoneCodebtn.setSelected(true);
                                    updatePhoneCodebtn.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                }
                            }).compose(UpdatePhoneActivity.this.<Integer>bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    updatePhoneCodebtn.setText(R.string.account_code_re_send);
                                    updatePhoneCodebtn.setClickable(true);
                                    updatePhoneCodebtn.setSelected(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    updatePhoneCodebtn.setText(DateUtils.formatTimeSimpleCountDown((integer * 1000)));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 第一步验证
     */
    private void verificationAccount(String account, String code) {
        //目的是去掉第一次的输入的验证码，然后切换到输入第二份验证码的状态，主要是view的颠倒

        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .verificationAccount(account, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {

                        // On status 0 the layout flips to step two: the current-account and
                        // first-code rows hide, the new-account and second-code rows show, and
                        // isBindPhone becomes true so captcha() and the submit button work on the
                        // new account.
                        if (module.getStatusCode() == 0) {

                            ll_now_phone.setVisibility(View.GONE);
                            ll_new_update_phone.setVisibility(View.VISIBLE);
                            ll_verify_code_1.setVisibility(View.GONE);
                            ll_verify_code_2.setVisibility(View.VISIBLE);

                            isBindPhone=true;
                            //更改按钮显示
                            updatePhoneCodebtn.setText("发送验证码");
                            //上面的清空
                            updatePhoneCode.setText("");
                            // The captcha text is cleared because it was typed for the old
                            // account; the next image, fetched when the field regains focus, is
                            // keyed to the new account.
                            updatePhoneCodeedi.setText("");
                            ToastUtils.showShortToast("验证成功");
                            //把获取的token存储起来，用于下面的验证
                            updateToken=module.getContent();

                        } else {
                            // Any nonzero status keeps the screen on step one and shows the
                            // server's error message.
                            ToastUtils.showLongToast(module.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 修改登录手机号或邮箱的接口
     */
    private void updateLogoAccount(String token, String account, String code) {

        // Sends the area code, new account, step-one token and new code. On status 0 the activity
        // finishes, App.exitApp runs, the in-memory token is emptied and LoginActivity is started,
        // so the user signs in again under the changed account.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .updateLogoAccount(mCountryCode, account, token, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast("onError" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {

                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast("修改成功");
                            finish();
                            App.exitApp();
                            App.mToken = "";
                            startActivity(LoginActivity.class);
                        } else {
                            ToastUtils.showShortToast(module.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 0x02 that carries data updates the area code; a cancelled
        // picker keeps the previous value and label.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 0X02) {
                mCountryCode = data.getStringExtra("code");
                updatePhoneType.setText(String.format("+%s", mCountryCode));
            }
        }
    }

    private void captcha() {

        String account;
        // Before step one succeeds the captcha is tied to the current account; afterwards it is
        // tied to whatever is typed as the new account, which may still be empty.
        if(!isBindPhone){
            account=tv_phone_now.getText().toString().trim();
        }else{
            account = updatePhoneEdi.getText().toString().trim();
        }

        // The area code is appended as it is and the account is encoded, so mCountryCode must
        // already be set when this runs.
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + mCountryCode + "&mobile=" + Uri.encode(account);
        // Using the current time as the Glide signature gives each call a new cache key, so the
        // image is downloaded again rather than served from cache even when the URL is unchanged.
        Glide.with(UpdatePhoneActivity.this).load(url).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(updatePhoneCodeimg);
    }

}
