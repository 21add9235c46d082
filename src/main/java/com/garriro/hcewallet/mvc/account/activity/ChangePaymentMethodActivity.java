/*
 * Lets the user change where payouts go, either a bank card (paytype 1) or an Alipay account
 * (paytype 2), and send the choice to the server. init sets the default type, and loadData wires
 * the submit button and the two selectable rows. The row listeners and checkInput share the
 * paytype field, so the last row tapped decides which fields get validated. checkInput stops at
 * the first failed rule with a toast, and only if every rule passes does it call
 * AccountService.changeCsReceivedway. A successful reply closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// 修改收款方式
public class ChangePaymentMethodActivity extends BaseActivity {

    /**
     * Read by checkInput to pick the validation path and sent as-is to the server; init overwrites
     * the initial 1 with 2 before the user can tap anything.
     */
    private int paytype = 1;//1.银行卡;2.支付宝

    /**
     * Filled by ChangePaymentMethodActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * and cleared again when it unbinds.
     */
    @BindView(R.id.iv_check_alipay_paymentmethod)
    ImageView mIvCheckAlipayPaymentmethod;
    @BindView(R.id.rl_alipay_check)
    RelativeLayout mRlAlipayCheck;
    @BindView(R.id.iv_check_bankcard_paymentmethod)
    ImageView mIvCheckBankcardPaymentmethod;
    @BindView(R.id.rl_bank_check)
    RelativeLayout mRlBankCheck;
    @BindView(R.id.edt_alipay_account)
    EditText mEdtAlipayAccount;
    @BindView(R.id.edt_bankcard_belonger)
    EditText mEdtBankcardBelonger;
    @BindView(R.id.edt_bank_name)
    EditText mEdtBankName;
    @BindView(R.id.edt_bankcard_account)
    EditText mEdtBankcardAccount;
    @BindView(R.id.edt_bankcard_address)
    EditText mEdtBankcardAddress;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_type_aplipaytext)
    TextView mTvTypeAplipaytext;
    @BindView(R.id.tv_type_banktext)
    TextView mTvTypeBanktext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepaymentmethod;
    }

    @Override
    protected void init() {
        // Alipay is the preselected type, so submitting without tapping a row validates only the
        // Alipay account field.
        setTitle(getString(R.string.mycs_change_cs_receiveway));

        mTvTypeAplipaytext.setSelected(true);
        paytype = 2;
    }

    @Override
    protected void loadData() {

        // Submit taps pass through ClickUtil.sigleClick and are bound to the activity lifecycle,
        // so the subscription ends with the screen; each emitted tap runs a full checkInput.
        ClickUtil.sigleClick(mTvSubmit).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                checkInput();
            }
        });

        // The bank and Alipay row listeners are mirror images: each presses its own check image,
        // clears the other, sets paytype and swaps text selection, so a change to one must be
        // matched in the other.
        mRlBankCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCheckBankcardPaymentmethod.setImageResource(R.drawable.check_box_press);
                mIvCheckAlipayPaymentmethod.setImageResource(R.drawable.check_box_normal);
                paytype = 1;
                mTvTypeBanktext.setSelected(true);
                mTvTypeAplipaytext.setSelected(false);
            }
        });

        mRlAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCheckBankcardPaymentmethod.setImageResource(R.drawable.check_box_normal);
                mIvCheckAlipayPaymentmethod.setImageResource(R.drawable.check_box_press);
                paytype = 2;
                mTvTypeBanktext.setSelected(false);
                mTvTypeAplipaytext.setSelected(true);
            }
        });
    }

    /**
     * Reads all five inputs up front whatever the type, then applies the rules in a fixed order;
     * each failing rule shows one toast and returns, so the user sees only the first problem.
     */
    private void checkInput() {

        String str_alipay_account = mEdtAlipayAccount.getText().toString();
        String str_bankcard_belonger = mEdtBankcardBelonger.getText().toString();
        String str_bank_name = mEdtBankName.getText().toString();
        String str_bankcard_account = mEdtBankcardAccount.getText().toString();
        String str_bankcard_address = mEdtBankcardAddress.getText().toString();

        if (paytype == 2) {
            if (TextUtils.isEmpty(str_alipay_account)) {
                ToastUtils.showShortToast(getString(R.string.wrong_alipay_account) + getString(R.string.cannot_be_empty));
                return;
            }
            // The account passes if it is either a phone number or an email, as judged by
            // StringUtils; for example, text matching neither test is rejected here after passing
            // the empty check above.
            if (!(StringUtils.isPhone(str_alipay_account) | StringUtils.checkEmail(str_alipay_account))) {
                ToastUtils.showShortToast(R.string.aplipay_account_error);
                return;
            }
        }

        if (paytype == 1 && TextUtils.isEmpty(str_bankcard_belonger)) {
            ToastUtils.showShortToast(getString(R.string.wrong_card_owner) + getString(R.string.cannot_be_empty));
            return;
        }

        // Owner name length must be 4 to 20 inclusive: a 3-character name fails, and a
        // 20-character name passes on to the character check.
        if (paytype == 1 && ((TextUtils.isEmpty(str_bankcard_belonger) || str_bankcard_belonger.length() < 4 || str_bankcard_belonger.length() > 20))) {
            ToastUtils.showShortToast(getString(R.string.wrong_card_owner) + getString(R.string.only_allow) + getString(R.string.verify_length4_20));
            return;
        }

        // The failure message names letters and Chinese characters as the allowed set; the actual
        // test is StringCheckUtils.onlyZC.
        if (paytype == 1 && !StringCheckUtils.onlyZC(str_bankcard_belonger)) {
            ToastUtils.showShortToast(getString(R.string.wrong_card_owner) + getString(R.string.only_allow) + getString(R.string.verify_letters) + "," + getString(R.string.verify_chinese));
            return;
        }

        if (paytype == 1 && TextUtils.isEmpty(str_bank_name)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_name) + getString(R.string.cannot_be_empty));
            return;
        }
        // The failure message for this rule names letters, numbers and Chinese characters; the
        // check itself is StringCheckUtils.onlyZSC.
        if (paytype == 1 && !StringCheckUtils.onlyZSC(str_bank_name)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_name) + getString(R.string.only_allow) + getString(R.string.verify_letters) + "," + getString(R.string.verify_numbers) + "," + getString(R.string.verify_chinese));
            return;
        }

        if (paytype == 1 && TextUtils.isEmpty(str_bankcard_account)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_account) + getString(R.string.cannot_be_empty));
            return;
        }

        // Account length is bounded the same way, at 4 to 20 characters: a 16-digit card number
        // passes, and 21 digits fail.
        if (paytype == 1 && (str_bankcard_account.length() < 4 || str_bankcard_account.length() > 20)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_account) + getString(R.string.only_allow) + getString(R.string.verify_length4_20));
            return;
        }

        // The address is checked only for presence; there is no length or character rule.
        if (paytype == 1 && TextUtils.isEmpty(str_bankcard_address)) {
            ToastUtils.showShortToast(getString(R.string.wrong_bank_address) + getString(R.string.cannot_be_empty));
            return;
        }

        // Owner, bank name, card account and Alipay account are all sent whatever paytype is, so
        // the fields for the unselected type go out with whatever text they hold, possibly empty.
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and finish run on the UI thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).changeCsReceivedway(paytype, str_bankcard_belonger, str_bank_name, str_bankcard_account, str_alipay_account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures surface only as the exception message; the
                        // screen stays open so the user can retry.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Any emitted response is treated as success: the toast is shown and the
                        // activity finishes.
                        ToastUtils.showShortToast(getString(R.string.change_success));
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the layout the base class has set.
        ButterKnife.bind(this);
    }
}
