/*
 * Second step of password recovery: it reads the account and two strings passed by the previous
 * screen, lets the user request an SMS code and type it, then hands everything on to
 * FindPsw2YzSetPassActivity. The send-code button calls getSms, which posts a verification request
 * and, on a zero status, runs a 60-second countdown on that button. The next-step button only
 * checks that the typed code is non-empty, and the code is sent with the reset request on the next
 * screen.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FindPsw2YzActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_zym_name)
    TextView tv_zym_name;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_xyb)
    TextView tv_xyb;

    /**
     * Extras copied from the launching intent in init; each is null if the caller left it out. yzm
     * and account go into the SMS request, and all three are forwarded unchanged to the next
     * screen.
     */
    private String type;
    private String account;
    private String yzm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_psw2_yz;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void init() {
        // Hides the base class's toolbar container on this screen.
        mRlToolbarContainer.setVisibility(View.GONE);
        type=getIntent().getStringExtra("type");
        account=getIntent().getStringExtra("account");
        yzm=getIntent().getStringExtra("yzm");
    }

    @OnClick({R.id.tv_send_code, R.id.tv_xyb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.tv_xyb:{
                String dx_yzm = edit_yzm.getText().toString();
                // Only emptiness is tested, so any non-empty text, even spaces, moves on.
                if(TextUtils.isEmpty(dx_yzm)){
                    ToastUtils.showLongToast("短信验证码不能为空");
                }else{
                    Intent intent = new Intent(this,FindPsw2YzSetPassActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("account",account);
                    intent.putExtra("yzm",yzm);
                    intent.putExtra("dx_yzm",dx_yzm);
                    startActivity(intent);
                    // finish takes this screen off the back stack, so Back on the password screen
                    // does not return here.
                    finish();
                }
            }break;

        }
    }


    private void getSms() {

        // The request runs on the IO scheduler and its callbacks arrive on the main thread, which
        // the button updates below need; "PASSWORD_FORGET" and the intent strings are sent as
        // given.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVerifyCode("86", yzm , account , "PASSWORD_FORGET")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the throwable's message, and the
                        // button stays enabled so the user can retry.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        // checkMoudle from the base class sees every response before the status
                        // check; only status 0 starts the countdown, and other codes get no
                        // further handling in this method.
                        checkMoudle(module);
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // doOnSubscribe disables the button and shows 60 seconds before the
                            // first tick arrives, so a second tap cannot send another request
                            // while the wait runs.
                            MyUtils.countdown(60).doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    tv_send_code.setClickable(false);
                                    tv_send_code.setSelected(true);
                                    tv_send_code.setText(DateUtils.formatTimeSimpleCountDown(60000L));
                                }
                            }).compose(bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    // When the countdown ends the button is enabled again, shows
                                    // the resend text and leaves its selected state.
                                    tv_send_code.setText(R.string.account_code_re_send);
                                    tv_send_code.setClickable(true);
                                    tv_send_code.setSelected(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer aLong) {
                                    // Each tick's value is taken as seconds and turned into
                                    // milliseconds for the formatter, e.g. 42 becomes 42000.
                                    tv_send_code.setText(DateUtils.formatTimeSimpleCountDown(aLong * 1000));
                                }
                            });
                        }
                    }

                });

    }
}
