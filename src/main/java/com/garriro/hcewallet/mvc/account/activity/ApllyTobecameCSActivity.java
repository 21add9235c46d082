/*
 * Collects an applicant's real name, nickname, phone, email and either an Alipay account or
 * bank-card details, checks them, and submits them through CloudBusinessService. loadData wires
 * lifecycle-bound click streams: submit runs checkInput, the two type rows switch applyType and
 * their checkbox and label states, and the country code label opens CountryCodeActivity for a
 * result. checkInput stops at the first failing rule with a toast, and only when every rule passes
 * does applyToCloudBusiness send the request off the main thread. A response with status 0 posts a
 * ReflashApplyViewEvent carrying the name, phone and email on the RxBus, then closes the screen.
 * applyType is shared state read by both the checks and the request builder.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.StringUtils;
import com.garriro.hcewallet.mvc.home.activity.CountryCodeActivity;
import com.garriro.hcewallet.rxevent.ReflashApplyViewEvent;
import com.garriro.hcewallet.service.CloudBusinessService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我要申请 认证客服
 */
public class ApllyTobecameCSActivity extends BaseActivity {
    @BindView(R.id.edt_name_csapply)
    EditText mEdtNamecsapply;
    @BindView(R.id.edt_nick_csapply)
    EditText mEdtNickcsapply;
    @BindView(R.id.edt_phone_csapply)
    EditText mEdtPhonecsapply;
    @BindView(R.id.edt_email_csapply)
    EditText mEdtEmailcsapply;

    /**
     * Alipay group: checkbox image, clickable row and account input; the account is only checked
     * and sent while applyType is 2.
     */
    @BindView(R.id.iv_check_aplipay)
    ImageView mIvCheckAplipay;
    @BindView(R.id.rl_type_alipay)
    RelativeLayout mRlTypeAlipay;
    @BindView(R.id.edt_alipayaccount_csapply)
    EditText mEdtAlipayaccountcsapply;

    /**
     * Bank group: checkbox image, clickable row and three inputs; they are only checked and sent
     * while applyType is 1.
     */
    @BindView(R.id.iv_check_bank)
    ImageView mIvCheckBank;
    @BindView(R.id.rl_type_bank)
    RelativeLayout mRlTypeBank;
    @BindView(R.id.edt_bankowner_csapply)
    EditText mEdtBankownercsapply;
    @BindView(R.id.edt_bankname_csapply)
    EditText mEdtBanknamecsapply;
    @BindView(R.id.edt_bankaccount_csapply)
    EditText mEdtBankaccountcsapply;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.tv_type_aplipaytext)
    TextView mTvTypeAplipaytext;
    @BindView(R.id.tv_type_banktext)
    TextView mTvTypeBanktext;
    private SPUtils mSPUtils;
    private int applyType = 1;//1是银行卡，2是支付宝
    /**
     * Request code for the country picker; onActivityResult only handles results carrying this
     * code.
     */
    private static final int COUNTRY_CODE_FORRESULT = 1;
    /**
     * Current dialling code without the plus sign; it is passed to the picker as the current
     * choice and shown as "+86" by default.
     */
    private String mCountryCode = "86";

    /**
     * The alipay label is selected here and applyType is set to match it. Tapping one of the type
     * rows changes both.
     */
    @Override
    protected void init() {
        setTitle(getString(R.string.mycs_account_iwantapply));
        mTvTypeAplipaytext.setSelected(true);
        applyType = 2;
    }


    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void loadData() {
        // Each click stream goes through bindToLifecycle, so its subscription is tied to the
        // activity lifecycle rather than left running after the screen goes away.
        ClickUtil.sigleClick(mTvSubmit).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                checkInput();
            }
        });

        ClickUtil.sigleClick(mRlTypeAlipay).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The Alipay and bank handlers are mirror images and must stay in step, because
                // checkInput and the request only look at applyType, not at which checkbox image
                // is showing.
                mIvCheckAplipay.setImageResource(R.drawable.check_box_press);
                mIvCheckBank.setImageResource(R.drawable.check_box_normal);
                applyType = 2;
                mTvTypeBanktext.setSelected(false);
                mTvTypeAplipaytext.setSelected(true);
            }
        });

        ClickUtil.sigleClick(mRlTypeBank).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mIvCheckAplipay.setImageResource(R.drawable.check_box_normal);
                mIvCheckBank.setImageResource(R.drawable.check_box_press);
                applyType = 1;
                mTvTypeBanktext.setSelected(true);
                mTvTypeAplipaytext.setSelected(false);
            }
        });

        ClickUtil.sigleClick(mTvCountryCode).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The current code goes out under the "code" extra, and onActivityResult reads the
                // picker's answer back from the same key.
                Intent intent = new Intent(ApllyTobecameCSActivity.this, CountryCodeActivity.class);
                intent.putExtra("code", mCountryCode);
                startActivityForResult(intent, COUNTRY_CODE_FORRESULT);
            }
        });


    }

    /**
     * Every field is read whatever the type, then an else-if chain reports only the first broken
     * rule. The order decides which message appears: a name "A" with an empty nickname shows the
     * name-length toast, because 1 is below the minimum of 2 and that check comes first.
     */
    private void checkInput() {
        String name = mEdtNamecsapply.getText().toString();
        String nick = mEdtNickcsapply.getText().toString();
        String phone = mEdtPhonecsapply.getText().toString();
        String email = mEdtEmailcsapply.getText().toString();

        String alipayAccount = mEdtAlipayaccountcsapply.getText().toString();

        String bankOwner = mEdtBankownercsapply.getText().toString();
        String bankName = mEdtBanknamecsapply.getText().toString();
        String bankAccount = mEdtBankaccountcsapply.getText().toString();

        // The real name's length is checked before the nickname, but its characters are checked
        // after it, so an empty nickname is reported before a bad character in the name.
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 20) {
            ToastUtils.showShortToast(getString(R.string.layout_real_name) + getString(R.string.only_allow) + getString(R.string.verify_length2_20));
        } else if (TextUtils.isEmpty(nick)) {
            ToastUtils.showShortToast(getString(R.string.nick) + getString(R.string.cannot_be_empty));
        } else if (!verifyName(name)) {
            ToastUtils.showShortToast(getString(R.string.layout_real_name) + getString(R.string.only_allow) + getString(R.string.verify_letters) + "," + getString(R.string.verify_chinese));
        } else if (TextUtils.isEmpty(phone) || phone.length() < 8 || phone.length() > 20) {
            ToastUtils.showShortToast(getString(R.string.contact_number) + getString(R.string.only_allow) + getString(R.string.verify_length8_20));
        } else if (TextUtils.isEmpty(email) || email.length() < 4 || email.length() > 20) {
            ToastUtils.showShortToast(getString(R.string.layout_account_email) + getString(R.string.only_allow) + getString(R.string.verify_length4_20));
        } else if (!StringUtils.checkEmail(email)) {
            ToastUtils.showShortToast(getString(R.string.account_email_input_account));
        } else if (applyType == 2 && TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showShortToast(getString(R.string.wrong_alipay_account) + getString(R.string.cannot_be_empty));
        } else if (applyType == 2 && !(StringUtils.isPhone(alipayAccount) | StringUtils.checkEmail(alipayAccount))) {
            ToastUtils.showShortToast(R.string.aplipay_account_error);
        } else if (applyType == 1 && (TextUtils.isEmpty(bankOwner) || bankOwner.length() < 2 || bankOwner.length() > 20)) {
            ToastUtils.showShortToast(getString(R.string.wrong_card_owner) + getString(R.string.only_allow) + getString(R.string.verify_length2_20));
        } else if (applyType == 1 && !StringCheckUtils.onlyZC(bankOwner)) {
            ToastUtils.showShortToast(getString(R.string.wrong_card_owner) + getString(R.string.only_allow) + getString(R.string.verify_letters) + "," + getString(R.string.verify_chinese));
        } else if (applyType == 1 && TextUtils.isEmpty(bankName)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_name) + getString(R.string.cannot_be_empty));
        } else if (applyType == 1 && !StringCheckUtils.onlyZSC(bankName)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_name) + getString(R.string.only_allow) + getString(R.string.verify_letters)
                    + "," + getString(R.string.verify_numbers) + "," + getString(R.string.verify_chinese));
        } else if (applyType == 1 && TextUtils.isEmpty(bankAccount)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_account) + getString(R.string.cannot_be_empty));
        } else if (applyType == 1 && (bankAccount.length() < 4 || bankAccount.length() > 20)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_account) + getString(R.string.only_allow) + getString(R.string.verify_length4_20));
        } else {
            // Every field is handed over, including those of the other payment type;
            // applyToCloudBusiness blanks the ones that do not belong to applyType.
            applyToCloudBusiness(nick, name, phone, email, alipayAccount, bankOwner, bankName, bankAccount, applyType);
        }
    }

    private boolean verifyEmail(String edt) {
        return StringCheckUtils.onlyZSY(edt);
    }

    /**
     * Real-name character rule used by checkInput, delegating to StringCheckUtils.onlyZCK.
     */
    private boolean verifyName(String edt) {
        return StringCheckUtils.onlyZCK(edt);
    }


    /**
     * Only the nickname and name are trimmed. Fields of the other type are sent as empty strings:
     * with applyType 2, the bank owner, name and account go out as "" and only the Alipay account
     * is filled. The applyType parameter shadows the field of the same name. The call subscribes
     * on the IO scheduler and observes on the main thread, so the callbacks below can touch views.
     */
    private void applyToCloudBusiness(String nick, final String name, final String phone, final String email, String alipayAccount,
                                      String bankOwner, String bankName, String bankAccount, int applyType) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(CloudBusinessService.class)
                .addAlipayCard(nick.trim(), name.trim(), phone, email, applyType, applyType == 1 ? bankOwner : "",
                        applyType == 1 ? bankName : "", applyType == 1 ? bankAccount : "", applyType == 2 ? alipayAccount : "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the exception message; the screen stays
                        // open, so the user can submit again.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        // checkMoudle from BaseActivity sees every response first; only status 0
                        // goes on to notify other screens and close this one.
                        checkMoudle(module);
                        if (module.getStatusCode() == 0) {
                            //首先更新apply的界面
                            //再finish
                            ReflashApplyViewEvent event = new ReflashApplyViewEvent(2);
                            // The event gets the untrimmed name, phone and email, while the
                            // request itself got a trimmed name.
                            event.setName(name);
                            event.setPhone(phone);
                            event.setEmail(email);
                            RxBus.getInstance().post(event);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's decor view, so the layout must already be in place
        // when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results and results without data are ignored, so the previous code stays.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == COUNTRY_CODE_FORRESULT) {
                mCountryCode = data.getStringExtra("code");
                setCountryCode();
            }

        }
    }

    /**
     * A stored code of "86" is shown as "+86".
     */
    private void setCountryCode() {
        mTvCountryCode.setText("+" + mCountryCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applytobecamecs;
    }

}
