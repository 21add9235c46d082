/*
 * Shows the wallet user's account security settings and routes taps to the screens that change
 * them. Its labels come from flags stored through SPUtils, which setStatus reads once in init.
 * While the activity lives, RxBus events with codes 1, 2, 4, 5 and 6 update those labels. The
 * stored fingerprint flag is also cleared when the device cannot use fingerprints. Taps on the
 * phone, real-name, password and Google verification rows open the matching activities, and the
 * last row closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.utils.FingerprintMUtil;
import com.garriro.hcewallet.mvc.account.utils.FingerprintUtil;
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 钱包用户中心页面
 */

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.activity_user_bar)
    View mBar;
    @BindView(R.id.activity_user_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_user_rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.activity_user_tv_phone)
    TextView phoneText;
    @BindView(R.id.activity_user_rl_rz)
    RelativeLayout rlRealName;
    @BindView(R.id.activity_user_tv_rz)
    TextView rzText;
    @BindView(R.id.activity_user_tv_ggyzq_kq)
    TextView kqText;
    @BindView(R.id.activity_user_tv_ggyzq_xg)
    TextView xgText;
    @BindView(R.id.activity_user_tv_ggyzq_gb)
    TextView gbText;
    @BindView(R.id.activity_user_tv_jy)
    TextView jyText;
    @BindView(R.id.activity_user_rl_dl)
    RelativeLayout rlResetPw;
    @BindView(R.id.activity_user_rl_jy)
    RelativeLayout rlPayPw;
    @BindView(R.id.activity_user_rl_out)
    RelativeLayout out;

    private SPUtils mSPUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_user_center;
    }

    @Override
    protected void inject() {
        // init and setStatus read from mSPUtils, so it has to be assigned here before init runs.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        // The base class toolbar is hidden; this layout has its own title container and the mBar
        // view.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                init();
        // mBar is shown only on API 19 and above and hidden below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        setStatus();

        // On API 23 and above FingerprintMUtil decides, and below it FingerprintUtil does. If the
        // device cannot use fingerprints, is_fingerprint_open is stored as false; it is never set
        // to true here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!FingerprintMUtil.isCanFinger()) {
                mSPUtils.putBoolean("is_fingerprint_open", false);
            }
        } else {
            if (!FingerprintUtil.isCanFinger()) {
                mSPUtils.putBoolean("is_fingerprint_open", false);
            }
        }

        initListener();
    }

    private void setStatus() {
        // Each label depends on one stored flag, with false or 0 as the default when the key is
        // absent.
        if (mSPUtils.getBoolean("is_bind_phone", false)) {
            phoneText.setText(getString(R.string.account_email_binded));
        }else {
            phoneText.setText(getString(R.string.account_user_unbind));
        }
        if (mSPUtils.getBoolean("is_set_pay_pw", false)) {
            jyText.setText(getString(R.string.account_reset_transfer_password));
        }else {
            jyText.setText(getString(R.string.account_dialog_title));
        }

        // Any stored value other than 0, 1 or 2 falls to the last branch, so both 3 and an
        // unexpected 7 show the failed text.
        int status = mSPUtils.getInt("is_real_name_verify", 0);
        //是否实名认证 0表示未认证，1表示已通过，2表示审核中, 3失败
        if (status == 0) {
            rzText.setText(getString(R.string.account_authentication_fail));
        } else if (1 == status) {
            rzText.setText(getString(R.string.account_authentication_finish));
        } else if (2 == status) {
            rzText.setText(getString(R.string.waite_verify));
        } else {
            rzText.setText(getString(R.string.verify_failed));
        }
        // Exactly one state is visible: the enable entry when no Google verifier is bound, or the
        // modify and close entries when one is. Events 5 and 6 switch between the same two states.
        if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
            kqText.setVisibility(View.GONE);
            xgText.setVisibility(View.VISIBLE);
            gbText.setVisibility(View.VISIBLE);
        } else {
            kqText.setVisibility(View.VISIBLE);
            xgText.setVisibility(View.GONE);
            gbText.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Both branches open UpdatePhoneActivity, so the bind flag does not change where the tap
        // goes.
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改手机号码
                if (mSPUtils.getBoolean("is_bind_phone", false)) {
                    UserCenterActivity.this.startActivity(new Intent(UserCenterActivity.this, UpdatePhoneActivity.class));
                } else {
                    UserCenterActivity.this.startActivity(new Intent(UserCenterActivity.this, UpdatePhoneActivity.class));
                }
            }
        });

        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again on each tap rather than taken from setStatus. 0 shows a
                // prompt and then opens certification, 1 opens it directly, 2 only shows that
                // review is pending, and any other value shows the failure and opens certification
                // again.
                int status = mSPUtils.getInt("is_real_name_verify", 0);
                if (status == 0) {
                    ToastUtils.showShortToast(getString(R.string.c2_authenticated));
                    RealNameCertifyActivity.startThisActivity(UserCenterActivity.this);
                } else if (1 == status) {
                    RealNameCertifyActivity.startThisActivity(UserCenterActivity.this);
                } else if (2 == status) {
                    ToastUtils.showShortToast(getString(R.string.real_name_wait));
                } else {
                    ToastUtils.showShortToast(getString(R.string.real_name_failed));
                    RealNameCertifyActivity.startThisActivity(UserCenterActivity.this);
                }
            }
        });

        rlResetPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ResetPwSettingActivity.class);
            }
        });

        rlPayPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ResetTPwSettingActivity.class);
            }
        });
        // The enable and modify entries open the same pre-step screen and differ only in the value
        // passed, 0 or 1; the close entry goes straight to GoogleVerifyActivity with 2 and an
        // empty string.
        kqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启谷歌验证码第一步
                GoogleVerifyPreStepActivity.startThisActivity(UserCenterActivity.this, 0);
            }
        });
        xgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改谷歌验证码第一步
                GoogleVerifyPreStepActivity.startThisActivity(UserCenterActivity.this, 1);
            }
        });

        gbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭谷歌验证
                GoogleVerifyActivity.startThisActivity(UserCenterActivity.this, 2, "");
            }
        });

        // Each subscription listens for one RxBus code and updates one view on the main thread.
        // Code 1 sets the real-name text, 2 the trade-password text and 4 the phone text, each
        // from the event's message, and null events are ignored. bindToLifecycle ends the
        // subscriptions with the activity.
        RxBus.getInstance().toObservable(1, UserCenterEvent.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UserCenterEvent>() {
            @Override
            public void call(UserCenterEvent userCenterEvent) {
                if (userCenterEvent != null) {
                    rzText.setText(userCenterEvent.getMsg());
                }
            }
        });

        RxBus.getInstance().toObservable(2, UserCenterEvent.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UserCenterEvent>() {
            @Override
            public void call(UserCenterEvent userCenterEvent) {
                if (userCenterEvent != null) {
                    jyText.setText(userCenterEvent.getMsg());
                }
            }
        });

        RxBus.getInstance().toObservable(4, UserCenterEvent.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UserCenterEvent>() {
            @Override
            public void call(UserCenterEvent userCenterEvent) {
                if (userCenterEvent != null) {
                    phoneText.setText(userCenterEvent.getMsg());
                }
            }
        });
        // Codes 5 and 6 ignore the event's content and only switch the Google verification
        // entries, 5 to the bound state and 6 to the unbound one, matching setStatus; the stored
        // flag is not changed here.
        RxBus.getInstance().toObservable(5, UserCenterEvent.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UserCenterEvent>() {
            @Override
            public void call(UserCenterEvent userCenterEvent) {
                kqText.setVisibility(View.GONE);
                xgText.setVisibility(View.VISIBLE);
                gbText.setVisibility(View.VISIBLE);
            }
        });
        RxBus.getInstance().toObservable(6, UserCenterEvent.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UserCenterEvent>() {
            @Override
            public void call(UserCenterEvent userCenterEvent) {
                kqText.setVisibility(View.VISIBLE);
                xgText.setVisibility(View.GONE);
                gbText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Nothing to load; all displayed state comes from stored flags and events.
     */
    @Override
    protected void loadData() {

    }
}
