/*
 * Lets the user add or modify an Alipay account, with the mode taken from the "type" extra. "add"
 * means add mode, and any other value means modify mode, which also reads "id" and "value".
 * initListener wires the confirm button to the matching request, the clear icon to empty the
 * field, and a text watcher that shows that icon only while there is text. Both requests trim the
 * input and accept only a phone number or an email. They show progress, call AccountService off
 * the UI thread, and on a non-null result from checkMoudle post an UpdateBankCardEvent and finish.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.StringUtils;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.rxevent.UpdateBankCardEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加/修改支付宝账号
 */
public class AddZFBAccountActivity extends BaseActivity {

    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.iv_cleantext)
    ImageView mIvCleantext;
    @BindView(R.id.btn_add_ok)
    Button btnAddOk;

    /**
     * Created in inject and read only for the stored "login_phone" value sent with new accounts.
     */
    private SPUtils mSPUtils;
    /**
     * The default is always overwritten in init by the intent's "type" extra.
     */
    private String type = "add";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_add_zfb_account;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Filled only in modify mode and sent as the record id by modifyAlipayCards; it stays "" when
     * adding.
     */
    private String id = "";

    @Override
    protected void init() {
        // The "type" extra must be present, because equals is called on it right away.
        type = getIntent().getStringExtra("type");
        if (type.equals("add")) {
            setTitle(R.string.account_zfb_add_alipay);
            btnAddOk.setText(R.string.account_zfb_add_confirm);
        } else {
            setTitle(R.string.account_zfb_modify_alipay);
            id = getIntent().getStringExtra("id");
            String value = getIntent().getStringExtra("value");
            // In modify mode "value" must be non-null; the clear icon starts visible only if the
            // prefilled text is non-empty, which matches the watcher's rule.
            if (value.length() > 0) {
                mIvCleantext.setVisibility(View.VISIBLE);
            } else {
                mIvCleantext.setVisibility(View.GONE);
            }
            etZfbAccount.setText(value);
            // Places the cursor after the prefilled text so editing continues at the end.
            etZfbAccount.setSelection(value.length());
            btnAddOk.setText(R.string.account_zfb_modify_confirm);
        }
        initListener();
    }

    private void initListener() {
        btnAddOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type was fixed in init, so each click goes to the same request for the life of
                // the screen.
                if (type.equals("add")) {
                    addAlipayCards();
                } else {
                    modifyAlipayCards();
                }
            }
        });
        mIvCleantext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which then hides this icon.
                etZfbAccount.setText("");
            }
        });
        etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a field holding only spaces still shows the clear
                // icon.
                if (s.toString().length() > 0) {
                    mIvCleantext.setVisibility(View.VISIBLE);
                } else {
                    mIvCleantext.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加支付宝账号
     */
    private void addAlipayCards() {
        // Trimmed before checking, so "  " is reported as empty and no request is made.
        String alipay_account = etZfbAccount.getText().toString().trim();
        if (TextUtils.isEmpty(alipay_account)) {
            ToastUtils.showShortToast(R.string.home_login_account_empty);
            return;
        }
        // The non-short-circuit | runs both checks; input passes if either isPhone or checkEmail
        // accepts it.
        if (!(StringUtils.isPhone(alipay_account) | StringUtils.checkEmail(alipay_account))) {
            ToastUtils.showShortToast(R.string.aplipay_account_error);
            return;
        }
        showProgress();
        // Sends the phone number saved under "login_phone", or "" if none was ever stored.
        String username = mSPUtils.getString("login_phone", "");
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .addAlipayCard(username, alipay_account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<BankCardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both callbacks so the spinner never outlives the
                        // request; the toast falls back to toString() when the exception has no
                        // message.
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<BankCardData> bankCardDataBaseModule) {
                        hideProgress();
                        // Only a non-null result from BaseActivity's checkMoudle is treated as
                        // success; otherwise the screen stays open with the input kept.
                        BankCardData data = checkMoudle(bankCardDataBaseModule);
                        if (data != null) {
                            ToastUtils.showLongToast(R.string.account_add_success);
                            // The event is posted under code 0 before finishing.
                            RxBus.getInstance().post(0, new UpdateBankCardEvent());
                            AddZFBAccountActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 修改支付宝账号
     */
    private void modifyAlipayCards() {
        String alipay_account = etZfbAccount.getText().toString().trim();
        if (TextUtils.isEmpty(alipay_account)) {
            ToastUtils.showShortToast(R.string.home_login_account_empty);
            return;
        }
        if (!(StringUtils.isPhone(alipay_account) | StringUtils.checkEmail(alipay_account))) {
            ToastUtils.showShortToast(R.string.aplipay_account_error);
            return;
        }
        showProgress();
        // Sends the id received in the intent rather than the login phone used by addAlipayCards.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .modifyAlipayCard(id, alipay_account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<BankCardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the add path, a failed modify only hides progress and shows no
                        // toast.
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<BankCardData> bankCardDataBaseModule) {
                        hideProgress();
                        BankCardData data = checkMoudle(bankCardDataBaseModule);
                        if (data != null) {
                            ToastUtils.showLongToast(R.string.account_zfb_modify_success);
                            RxBus.getInstance().post(0, new UpdateBankCardEvent());
                            AddZFBAccountActivity.this.finish();
                        }
                    }
                });
    }
}
