/*
 * Adds a contact wallet address for the coin type passed in the intent. The address is typed in or
 * filled from a QR scan: customScan starts the scanner, and onActivityResult copies the decoded
 * text into the address field. On confirm, AddContact checks the address and fills in a default
 * nickname. It then sends both with the coin type to the account service and returns RESULT_OK to
 * the caller on success.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加联系人地址页面
 */

public class AddContactAddressActivity extends BaseActivity {
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_address_scan)
    Button btnAddressScan;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Overwritten in init. getStringExtra gives null when the caller sets no coin_type extra.
     */
    private String coinType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_add_contact_address;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        setTitle(R.string.account_contact_add_wallet);
        coinType = getIntent().getStringExtra("coin_type");
    }


    @OnClick({R.id.btn_address_scan, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_scan:
                customScan();
                break;
            case R.id.btn_ok:
                AddContact();
                break;
        }
    }

    /**
     * The address is required. A blank nickname is replaced by a default string rather than
     * rejected.
     */
    private void AddContact() {
        String address = etAddress.getText().toString().trim();
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast(R.string.account_contact_address_empty);
            return;
        }

        if (TextUtils.isEmpty(nickname)) {
            nickname = getString(R.string.account_contact_nickname);
        }
        showProgress();
        // The request runs on the IO scheduler and its callbacks on the main thread.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .addContactAddress(coinType, nickname, address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<AddVirtualCoinAddrData>>() {



            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // Shows the error's message, or its toString when the message is null, so the
                // toast always gets some text.
                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(BaseModule<AddVirtualCoinAddrData> module) {
                hideProgress();
                // Only a non-null result from checkMoudle sets RESULT_OK with an empty intent and
                // closes the page, so the caller learns a contact was added.
                AddVirtualCoinAddrData dataModule = checkMoudle(module);
                if (dataModule != null) {
                    ToastUtils.showLongToast(R.string.account_add_success);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }




    /**
     * 自定义二维码扫描
     */
    public void customScan() {
        // The scan result comes back through onActivityResult under IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class) // 设置自定义的扫描页面
                .initiateScan(); // 初始化扫描
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the scan request is handled here.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // 处理扫描结果
                if (scanResult.getContents() != null) {
                    String result = scanResult.getContents();
                    // A trailing #0#DET marker is removed before the text is shown. Text without
                    // it is used unchanged.
                    if (result.endsWith("#0#DET")) {
                        result = result.replace("#0#DET", "");
                    }
                    etAddress.setText(result);
                }
            } else {
                // Falls back to the superclass when the result cannot be parsed as a scan.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
