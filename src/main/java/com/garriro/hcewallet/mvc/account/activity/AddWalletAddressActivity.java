/*
 * Shows a form that either adds a new wallet address or edits an existing one, depending on
 * whether a serialized "bean" extra was passed in. init hides the base toolbar and fills both
 * fields from that bean. The submit click checks the remarks and then the address, and calls
 * UpdateAddress with the bean's id in edit mode or AddUserAddress otherwise. Both requests run on
 * the io scheduler and report back on the main thread. A status code of 0 shows a success toast
 * and closes the screen; any other outcome shows an error toast and leaves the form open for
 * another try.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.bean.WalletAddressBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加钱包地址
 */

public class AddWalletAddressActivity extends BaseActivity {

    @BindView(R.id.wallet_address_bar)
    View walletAddressBar;
    @BindView(R.id.wallet_address_back)
    ImageView walletAddressBack;
    @BindView(R.id.wallet_address_remarks)
    EditText walletAddressRemarks;
    @BindView(R.id.wallet_address_address)
    EditText walletAddressAddress;
    @BindView(R.id.wallet_address_btn)
    TextView walletAddressBtn;
    @BindView(R.id.wallet_address_title)
    TextView walletAddressTitle;

    /**
     * Set only from the intent in init; a non-null value puts the screen in edit mode and supplies
     * the id that UpdateAddress sends.
     */
    private WalletAddressBean bean;

    @Override
    protected void init() {
        // The base toolbar is hidden because this layout has its own back button and title views.
        mRlToolbarContainer.setVisibility(View.GONE);
        //使用ImmersionBar透明化状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // walletAddressBar is visible on API 21 and above and collapsed (GONE) below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            walletAddressBar.setVisibility(View.VISIBLE);
        } else {
            walletAddressBar.setVisibility(View.GONE);
        }
        // With no "bean" extra this is null, so the fields start empty and submit takes the add
        // path.
        bean = (WalletAddressBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            walletAddressRemarks.setText(bean.getMsg());
            walletAddressAddress.setText(bean.getAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wallet_address;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.wallet_address_back, R.id.wallet_address_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_address_back:
                finish();
                break;
            case R.id.wallet_address_btn:
                String Remarks = walletAddressRemarks.getText().toString();
                String Address = walletAddressAddress.getText().toString();
                // Remarks are checked before the address, so if both are empty only the remarks
                // toast appears; the text is not trimmed, so "   " passes.
                if (TextUtils.isEmpty(Remarks)) {
                    ToastUtils.showShortToast(getString(R.string.wallet_address_remarksedi));
                } else {
                    if (TextUtils.isEmpty(Address)) {
                        ToastUtils.showShortToast(getString(R.string.wallet_address_addressedi));
                    } else {
                        // The mode is fixed by whether an existing bean was received, not by
                        // anything the user types.
                        if (bean != null) {
                            UpdateAddress(bean.getId(), Address, Remarks);
                        } else {
                            AddUserAddress(Address, Remarks);
                        }
                    }
                }
                break;
        }
    }

    //保存钱包地址
    private void AddUserAddress(String Address, String Remarks) {
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks show toasts and call finish().
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .AddUserAddress(Address, Remarks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the same message as a rejected request, and
                        // the screen stays open.
                        ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.wallet_address_error));
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Only status code 0 counts as saved; any other code keeps the user's
                        // input on screen so they can resubmit.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.account_add_success));
                            finish();
                        } else {
                            ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.wallet_address_error));
                        }
                    }
                });

    }

    //编辑钱包地址
    private void UpdateAddress(int id, String Address, String Remarks) {
        // Same pipeline as AddUserAddress, but it also sends the id of the bean being edited.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .UpdateAddress(id, Address, Remarks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The edit path uses the generic error and success strings, while the add
                        // path uses wallet-specific ones.
                        ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.error));
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.success));
                            finish();
                        } else {
                            ToastUtils.showLongToast(AddWalletAddressActivity.this.getString(R.string.error));
                        }
                    }
                });
    }
}
