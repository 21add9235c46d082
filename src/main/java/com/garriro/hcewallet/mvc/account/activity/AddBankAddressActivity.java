/*
 * Lets the user add a bank account. init shows the stored real name in a TextView and wires two
 * click streams: the out area closes the screen, and the set button runs checkData and then
 * addBankAddresses. That posts the opening-account name, the trimmed card number and the stored
 * name to BankControllerService with bank type 0. A status code of 0 broadcasts PayEvent(0) and
 * closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.CheckIdCardUtil;
import com.garriro.hcewallet.mvc.model.AddBankAddressInfo;
import com.garriro.hcewallet.rxevent.PayEvent;
import com.garriro.hcewallet.service.BankControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddBankAddressActivity extends BaseActivity {

    @BindView(R.id.activity_bank_bar)
    View mBar;
    @BindView(R.id.activity_bank_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_bank_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.et_real_name)
    TextView etRealName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.bt_set)
    Button btSet;

    /**
     * Read once in init from the stored "real_name" and sent as it is; the TextView showing it is
     * never read back.
     */
    private String mRealName;

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));

        // If nothing is stored under "real_name", the TextView shows whatever SPUtils returns for
        // a missing key.
        mRealName = new SPUtils().getString("real_name");
        etRealName.setText(mRealName);
        ClickUtil.sigleClick(btSet).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkData()) {
                    addBankAddresses();
                }
            }
        });
        ClickUtil.sigleClick(mOut).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AddBankAddressActivity.this.finish();
            }
        });
    }

    /**
     * The empty-field checks come first, so CheckIdCardUtil.checkBankCard only ever sees a
     * non-empty number. Each failure shows its own toast and returns false, and the card check
     * uses a long toast.
     */
    private boolean checkData() {
        if (etAccount.length() == 0) {
            ToastUtils.showShortToast(R.string.please_input_account);
            return false;
        }
        if (etOpenAccount.length() == 0) {
            ToastUtils.showShortToast(R.string.please_input_open_account_name);
            return false;
        }
        // The account is trimmed both here and in the request, so leading or trailing spaces
        // affect neither the check nor the stored number.
        if (!CheckIdCardUtil.checkBankCard(etAccount.getText().toString().trim())) {
            ToastUtils.showLongToast(R.string.account_select_bank_correct);
            return false;
        }
        return true;
    }

    private void addBankAddresses() {
        showProgress();
        // The bank type sent is always 0, and so is the PayEvent posted on success. No image URL
        // is sent, so the last two string arguments are empty.
        RetrofitManager.getInstance(App.SERVER_HOST).create(BankControllerService.class)
                .addBankAddresses(etOpenAccount.getText().toString(),
                        etAccount.getText().toString().trim(), 0, mRealName, "CNY",
                        "", ""
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<AddBankAddressInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<AddBankAddressInfo> baseModule) {
                        hideProgress();
                        checkMoudle(baseModule);
                        // Only status code 0 shows the success toast and closes the screen; on any
                        // other code the screen stays open and the progress is already hidden.
                        if (baseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(getString(R.string.account_add_success));
                            RxBus.getInstance().post(new PayEvent(0));
                            finish();
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_address;
    }
}
