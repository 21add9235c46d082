/*
 * Second registration step: it reads type, account and yzm from the launching intent, shows type
 * as the page label, lets the user request an SMS code, and then hands all four values to the
 * password page. Requesting a code calls getVerifyCode on an IO thread and handles the reply on
 * the main thread. A status of 0 starts a 60-second resend countdown that disables tv_send_code,
 * relabels it on each tick and restores it when the countdown completes. The typed SMS code is
 * only checked for emptiness here and travels onward as dx_yzm.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

//第二步短信验证
public class Register2YzActivity extends BaseActivity {
    private SPUtils mSPUtils;
    /**
     * These are intent extras read once in init. type is only displayed, while account and yzm
     * feed the SMS request and are forwarded unchanged to the next page.
     */
    private String type;
    private String account;
    private String yzm;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_xyb)
    TextView tv_xyb;
    @BindView(R.id.tv_zym_name)
    TextView tv_zym_name;
    @BindView(R.id.tv_yzm_send_status)
    TextView tv_yzm_send_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2_yz;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        mSPUtils = new SPUtils();
        type = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        yzm = getIntent().getStringExtra("yzm");
        tv_zym_name.setText(type);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.tv_send_code, R.id.tv_xyb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.tv_xyb:
                // Only an empty field is refused; any other text, including spaces, is passed on,
                // because this step never compares the code with anything.
                String smsCode = edit_yzm.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLongToast("短信验证码不能为空");
                    return;
                } else {
                    Intent intent = new Intent(this, Register2YzSetPassActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("account", account);
                    intent.putExtra("yzm", yzm);
                    intent.putExtra("dx_yzm", smsCode);
                    startActivity(intent);
                    // Finishing here means that pressing back on the password page does not return
                    // to this screen.
                    finish();
                }
                break;
        }
    }

    private void getSms() {
        // The country code "86" and the purpose "REGISTER" are fixed, while yzm and account come
        // from the previous step. Results are observed on the main thread because the callbacks
        // write to views.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVerifyCode("86",yzm, account, "REGISTER").observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show the exception message, and the
                        // button stays enabled so the user can ask again.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        // checkMoudle runs first for every reply. Only status 0 counts as sent;
                        // any other status gets no toast or countdown from this method.
                        checkMoudle(module);
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            tv_yzm_send_status.setText(getText(R.string.account_code_send));
                            // doOnSubscribe fires before the first tick, so the button is locked
                            // at once and reads the full 60000 ms instead of waiting for the first
                            // emission.
                            MyUtils.countdown(60).doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    tv_send_code.setClickable(false);
                                    tv_send_code.setSelected(true);
                                    tv_send_code.setTextColor(Color.parseColor("#989A9E"));
                                    tv_send_code.setText("(" + DateUtils.formatTimeSimpleCountDown(60000L) + ")重新发送");
                                }
                            }).compose(bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    tv_send_code.setText(R.string.account_code_re_send);
                                    tv_send_code.setTextColor(Color.parseColor("#F0B80B"));
                                    tv_send_code.setClickable(true);
                                    tv_send_code.setSelected(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    // Each emitted integer is treated as seconds and turned into
                                    // milliseconds for formatting; for example, 45 becomes 45000
                                    // before DateUtils shapes the label.
                                    tv_send_code.setText("(" + DateUtils.formatTimeSimpleCountDown(integer * 1000) + ")重新发送");
                                }
                            });
                        }
                    }
                });
    }
}
