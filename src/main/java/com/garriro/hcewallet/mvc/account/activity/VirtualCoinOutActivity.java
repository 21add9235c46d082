/*
 * Runs the screen that sends a virtual coin to an address, and shares its selected-coin state
 * across the balance, fee and transfer steps. init turns the app's coin map into parallel arrays,
 * picks the coin named by the "coinsymbol" extra, and builds the coin picker and Google-code
 * bottom sheets. loadData then loads the captcha image, the balance and the fee for that coin. The
 * SMS code needs the captcha text first, and confirming either verifies a Google code or calls
 * transferCoin directly. transferCoin reads the displayed fee and balance back from their text
 * views to check the amount before posting the transfer.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.callback.LimitNumberTextWatcher;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.ArithUtil;
import com.garriro.hcewallet.mvc.account.utils.ConvertUtil;
import com.garriro.hcewallet.mvc.account.utils.PayPwTipsUtil;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean;
import com.garriro.hcewallet.rxevent.RechargeEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 虚拟币转出
 *
 */
public class VirtualCoinOutActivity extends BaseActivity {

    /**
     * Request code whose RESULT_OK data carries an "address" extra; onActivityResult copies that
     * extra into the address field.
     */
    private static final int SELECT_ADDRESS_BACK = 1;
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    private BottomView bottomView;
    /**
     * Index shared by coins, coinParameters and tvs. init sets it from the "coinsymbol" extra, and
     * setSelect changes it only after a balance response arrives.
     */
    private int coinSelectFlag = 0;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.btn_verify_code)
    TextView btnVerifyCode;
    @BindView(R.id.activity_account_out_out)
    RelativeLayout out;
    @BindView(R.id.activity_account_out_menu)
    RelativeLayout menu;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_transaction_address)
    EditText etTransactionAddress;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.et_transaction_nums)
    EditText etTransactionNums;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.et_transaction_password)
    EditText etTransactionPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_confirm_transfer)
    Button btnConfirmTransfer;
    @BindView(R.id.tv_coin_type)
    TextView tvCoinType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.img_pw_see_hide)
    ImageView imgPwSeeHide;
    @BindView(R.id.activity_account_out_bar)
    View mBar;
    @BindView(R.id.activity_account_out_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.tv_rate_show)
    TextView tvRateShow;
    @BindView(R.id.rl_coin_type)
    RelativeLayout rlCoinType;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;
    /**
     * Keys are display names and values are coin symbols; init replaces this map with the app-wide
     * one when that exists.
     */
    private Map<String, String> coinMap = new HashMap<String, String>();
    /**
     * coins, coinParameters and titles are parallel arrays filled in the map's iteration order, so
     * one index names the same coin in each.
     */
    private String[] coins;
    private String[] coinParameters;
    private String[] titles;
    private LinearLayout llBottomMain;
    /**
     * Created only when the coin map is non-empty, with one picker item per coin; setBottomItems
     * fills it and setSelect recolours it.
     */
    private TextView[] tvs;
    private BottomView mGoogleBottomView;
    private EditText mEtGoogleCode;
    private SPUtils mSPUtils;
    /**
     * The clicked view's id is the coin index, because setBottomItems assigns id i to item i. The
     * sheet closes at once, but the highlight and coinSelectFlag change only when getBalance
     * succeeds.
     */
    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getBalance(coinParameters[v.getId()], v.getId());
            bottomView.dismiss();
        }
    };

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The gradient drawable is painted on both the status-bar strip and the title bar so they
        // look like one block.
        mBar.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));
        // The status-bar strip is shown from KitKat up and hidden on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));
        String expectCoinSymbol = getIntent().getStringExtra("coinsymbol");
        HashMap<String, String> virtualCoinMap = App.getVirtualCoinMap();
        if (virtualCoinMap != null) {
            coinMap = virtualCoinMap;
            coins = new String[virtualCoinMap.size()];
            coinParameters = new String[virtualCoinMap.size()];
            titles = new String[virtualCoinMap.size()];
            int index = 0;
            // Example: the entry "Bitcoin" to "btc" gives coinParameters "btc", coins
            // "Bitcoin(BTC)" and a title built from that label. Matching the extra uses contains
            // on the label, so when several labels contain it, the last one visited wins.
            for (Map.Entry<String, String> entry : coinMap.entrySet()) {
                String coinName = entry.getKey();
                coinParameters[index] = entry.getValue().toLowerCase();
                coins[index] = coinName + "(" + entry.getValue().toUpperCase() + ")";
                titles[index] = coins[index] + getString(R.string.account_virtual_wallet_address);
                if (expectCoinSymbol != null && coins[index].contains(expectCoinSymbol)) {
                    coinSelectFlag = index;
                }
                index++;
            }
        } else {
            // Empty arrays instead of null keep later length checks, such as the record-menu
            // click, from failing when no coin map exists.
            coins = new String[0];
            coinParameters = new String[0];
            titles = new String[0];
        }
        // Index 0 or a matched index is always within range here because the map has at least one
        // entry.
        if (coinMap != null && coinMap.size() > 0) {
            tvCoinType.setText(coins[coinSelectFlag]);

            tvs = new TextView[coinMap.size()];
        }

        // The picker sheet must exist before setBottomItems runs, since its items are added to
        // llBottomMain taken from this sheet.
        bottomView = new BottomView(this, R.layout.layout_account_virtual_coin_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        setBottomItems();

        // The amount field is filtered as it is typed by LimitNumberTextWatcher with these
        // settings.
        etTransactionNums.addTextChangedListener(new LimitNumberTextWatcher(etTransactionNums, 6, 4));
        btnConfirmTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a Google verifier is bound, the click only opens the code sheet and skips
                // the click throttle below. The transfer then starts from verifyGoogleCode once
                // the server accepts the code.
                if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
                    mGoogleBottomView.show();
                } else {
                    long curClickTime = System.currentTimeMillis();
                    // Clicks closer together than MIN_CLICK_DELAY_TIME are dropped. For example,
                    // clicks at 1000 ms and 2500 ms differ by 1500 ms, so the second one is
                    // ignored.
                    if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                        lastClickTime = curClickTime;
                        transferCoin();
                    }
                }
            }
        });
        // Both click streams are bound to the activity lifecycle, so their subscriptions end when
        // the screen is destroyed.
        ClickUtil.sigleClick(btnVerifyCode).compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSms();
                    }
                });
        ClickUtil.sigleClick(mIvCaptchaCodeShow).compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        captcha();
                    }
                });

        // Builds mGoogleBottomView, which the confirm listener above dereferences on click.
        setBottomView();

        String fromHome = getIntent().getStringExtra("fromHome");
        // Coming from home with "1" opens the scanner straight away, so a scanned address can fill
        // the address field.
        if (fromHome != null && fromHome.equals("1")) {
            customScan();
        }
    }

    /**
     * Builds the Google-code sheet; its confirm button reads mEtGoogleCode and hands off to
     * verifyGoogleCode.
     */
    private void setBottomView() {
        mGoogleBottomView = new BottomView(this, R.layout.google_verify_bottom_view_layout);
        mGoogleBottomView.setCancelable(true);
        mGoogleBottomView.setBackground(getResources().getColor(R.color.transparent));
        Button button = (Button) mGoogleBottomView.findViewById(R.id.bt_confirm);
        mEtGoogleCode = (EditText) mGoogleBottomView.findViewById(R.id.et_google_code);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyGoogleCode();
            }
        });
    }

    /**
     * Sends the trimmed code with the stored login phone and the "TRANSFER_OUT" scene. Only status
     * code 0 goes on to transferCoin; any other reply just passes through checkMoudle.
     */
    private void verifyGoogleCode() {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .verifyGoogleCode(mEtGoogleCode.getText().toString().trim(), mSPUtils.getString("login_phone"), "TRANSFER_OUT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress must be hidden on both the error and the next path, or the
                        // spinner stays up.
                        hideProgress();
                        ToastUtils.showShortToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            transferCoin();
                        }
                    }
                });
    }

    /**
     * Loads the captcha image for the stored area code and phone. A signature made from the
     * current time changes Glide's cache key, so each call fetches a fresh image instead of a
     * cached one.
     */
    private void captcha() {
        String areaCode = mSPUtils.getString("area_code", "");
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + areaCode + "&mobile=" + mSPUtils.getString("login_phone", "");
        Glide.with(this).load(url).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(mIvCaptchaCodeShow);
    }

    private void getSms() {
        // The SMS request needs the typed captcha, so an empty field stops here with a toast.
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString().trim(), mSPUtils.getString("login_phone", ""), "TRANSFER_OUT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // After a successful send, the button is locked and a 60-second
                            // countdown is shown. doOnSubscribe shows 60000 ms at once, each tick
                            // shows its value times 1000 ms, and completion restores the resend
                            // text and re-enables the button.
                            MyUtils.countdown(60).doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    btnVerifyCode.setClickable(false);
                                    btnVerifyCode.setText(DateUtils.formatTimeSimpleCountDown(60000));
                                }
                            }).compose(VirtualCoinOutActivity.this.<Integer>bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    btnVerifyCode.setText(R.string.account_code_re_send);
                                    btnVerifyCode.setClickable(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Integer integer) {
                                    btnVerifyCode.setText(DateUtils.formatTimeSimpleCountDown(integer * 1000));
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Adds one 40 dp centred TextView per coin and stores it in tvs. Its id is set to the loop
     * index so coinSelectListener can map the click back to the arrays.
     */
    private void setBottomItems() {
        if (coinMap != null && coinMap.size() > 0) {
            for (int i = 0; i < coinMap.size(); i++) {
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(coins[i]);
                tv.setId(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40));
                tv.setLayoutParams(layoutParams);
                tv.setOnClickListener(coinSelectListener);

                tvs[i] = tv;

                llBottomMain.addView(tv);
            }
        }
    }

    /**
     * Stores the index, marks the chosen item with white text on blue and resets the others, then
     * shows the chosen label. It relies on tvs having as many items as coins.
     */
    private void setSelect(int id) {
        coinSelectFlag = id;
        for (int i = 0; i < coins.length; i++) {
            if (id == i) {
                tvs[i].setTextColor(getResources().getColor(R.color.white));
                tvs[i].setBackgroundColor(Color.parseColor("#0D93F8"));
            } else {
                tvs[i].setTextColor(getResources().getColor(R.color.darkgrey));
                tvs[i].setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        tvCoinType.setText(coins[id]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_virtual_coin_out;
    }

    @Override
    protected void loadData() {
        // The captcha image is loaded even when there are no coins; balance and fee are requested
        // only when there is at least one coin.
        captcha();
        if (coinMap != null && coinMap.size() > 0) {
            getBalance(coinParameters[coinSelectFlag], coinSelectFlag);
        }
    }

    /**
     * 获取余额
     */
    private void getBalance(String currency, final int index) {
        // Two requests run side by side: the balance request here and the fee request started at
        // the end of this method, not after this response. Each shows and hides progress by
        // itself.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVirtualCoinBalance(currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinBalanceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinBalanceBean> coinBalanceBeanBaseModule) {
                        hideProgress();
                        // A null payload is replaced by an empty bean, so the balance field is
                        // still rewritten and the selection still moves to index.
                        CoinBalanceBean coinBalanceBean = checkMoudle(coinBalanceBeanBaseModule);
                        if (coinBalanceBean == null) {
                            coinBalanceBean = new CoinBalanceBean();
                        }
                        // Selection changes only on a response. If the request errors,
                        // coinSelectFlag and the highlight keep the previous coin while the sheet
                        // is already closed.
                        setSelect(index);
                        tvBalance.setText(StringCheckUtils.formatNumber(coinBalanceBean.getAvailableBalance()));
                    }
                });
        getTransferFeeRate(currency);
    }

    private void getTransferFeeRate(String currency) {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getTransferFeeRate(currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinTransferFeeRateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinTransferFeeRateBean> coinTransferFeeRateBeanBaseModule) {
                        hideProgress();
                        checkMoudle(coinTransferFeeRateBeanBaseModule);
                        CoinTransferFeeRateBean coinTransferFeeRateBean = checkMoudle(coinTransferFeeRateBeanBaseModule);
                        if (coinTransferFeeRateBean != null) {
                            // A transferFeeSelect of 1 shows the static fee amount with its label;
                            // any other value shows the fee rate with the rate label. Either way
                            // tvFee holds the number transferCoin reads back.
                            double transferFeeSelect = coinTransferFeeRateBean.getTransferFeeSelect();
                            if (transferFeeSelect == 1) {
                                tvRateShow.setText(R.string.layout_virtual_transfer_fee_amount);
                                tvFee.setText(StringCheckUtils.formatNumber(coinTransferFeeRateBean.getTransferFeeStatic()));
                            } else {
                                tvRateShow.setText(R.string.layout_virtual_transfer_fee);
                                tvFee.setText(StringCheckUtils.formatNumber(coinTransferFeeRateBean.getTransferFeeRate()));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_coin_type, R.id.btn_scan, R.id.activity_account_out_out, R.id.activity_account_out_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_account_out_out:
                finish();
                break;
            case R.id.activity_account_out_menu:
                // The transfer-record screen opens for the current coin with the "SEND" type only
                // when at least one coin exists.
                if (coinParameters.length > 0) {
                    VirtualCoinTransferRecordActivity.startThisActivity(this, coinParameters[coinSelectFlag], "SEND");
                }
                break;
            case R.id.btn_scan:
                customScan();
                break;
            case R.id.rl_coin_type:
                // The soft keyboard is hidden before the picker sheet is shown.
                UiUtils.hideSiftKey(this, rlCoinType);
                bottomView.show();
                break;
            default:
                break;
        }
    }

    /**
     * 虚拟币转出
     */
    private void transferCoin() {
        // Without a pay password set, a dialog from PayPwTipsUtil is shown instead and nothing is
        // sent.
        if (!mSPUtils.getBoolean("is_set_pay_pw", false)) {
            PayPwTipsUtil.showDeleteDialog(this);
            return;
        }

        String transactionAddress = etTransactionAddress.getText().toString().trim();
        String tranctionNums = etTransactionNums.getText().toString().trim();
        String transactionPassword = etTransactionPassword.getText().toString().trim();
        String fee = tvFee.getText().toString().trim();
        String balance = tvBalance.getText().toString().trim();
        String code = etVerifyCode.getText().toString().trim();
        // Checks run in order: address, amount, SMS code, then password. Only the first empty
        // field is reported.
        if (TextUtils.isEmpty(transactionAddress)) {
            ToastUtils.showShortToast(R.string.account_contact_address_empty);
        } else if (TextUtils.isEmpty(tranctionNums)) {
            ToastUtils.showShortToast(R.string.account_virtual_price_empty);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(R.string.account_code_empty);
        } else if (TextUtils.isEmpty(transactionPassword)) {
            ToastUtils.showShortToast(R.string.account_trade_password_empty);
        } else {
            try {
                // Refuses an amount above fee plus balance, both parsed from their text views.
                // Example: balance 10 and fee 0.5 allow 10.4 but reject 11. Any parse failure
                // shows the "input price" toast instead.
                if (ConvertUtil.convertToDouble(tranctionNums) > ArithUtil.add(ConvertUtil.convertToDouble(fee), ConvertUtil.convertToDouble(balance))) {
                    ToastUtils.showLongToast(R.string.account_virtual_fee_notenough);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongToast(R.string.account_virtual_input_price);
                return;
            }
            // The button is disabled and the password field cleared before the request. Both
            // callbacks re-enable the button, and a retry means typing the password again.
            btnConfirmTransfer.setEnabled(false);
            etTransactionPassword.setText("");
            showProgress();
            // Sends the amount, the upper-cased symbol, an empty string, the MD5 of the password,
            // the address and the SMS code.
            RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                    .transOut(tranctionNums, coinParameters[coinSelectFlag].toUpperCase(), "", MD5Util.encode(transactionPassword), transactionAddress, code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseModule<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            ToastUtils.showLongToast(R.string.account_virtual_transfer_fail);
                            btnConfirmTransfer.setEnabled(true);
                        }

                        @Override
                        public void onNext(BaseModule<String> stringBaseModule) {
                            hideProgress();
                            checkMoudle(stringBaseModule);
                            // On status 0 the form is cleared, the balance is re-requested, a
                            // RechargeEvent is posted on RxBus so listeners can refresh, and the
                            // screen finishes.
                            if (stringBaseModule.getStatusCode() == 0) {

                                etTransactionAddress.setText("");
                                etTransactionNums.setText("");
                                etTransactionPassword.setText("");
                                ToastUtils.showLongToast(R.string.account_virtual_transfer_success);
                                getBalance(coinParameters[coinSelectFlag], coinSelectFlag);
                                RxBus.getInstance().post(new RechargeEvent());
                                finish();
                            }
                            btnConfirmTransfer.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Starts a ZXing scan in CustomScanActivity with free orientation; the result comes back to
     * onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public void customScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(CustomScanActivity.class);
        integrator.initiateScan();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS_BACK:
                    Bundle bundle = data.getExtras();
                    // A null extras bundle leaves the address field unchanged.
                    if (null != bundle) {
                        String address = bundle.getString("address");
                        etTransactionAddress.setText(address);
                    }
                    break;
                case IntentIntegrator.REQUEST_CODE:
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        if (result.getContents() != null) {
                            String content = result.getContents();
                            // Strips a trailing "#0#DET" marker from the scanned text. For
                            // example, "abc#0#DET" becomes "abc"; replace also removes any other
                            // occurrences of the marker inside the string.
                            if (content.endsWith("#0#DET")) {
                                content = content.replace("#0#DET", "");
                            }
                            etTransactionAddress.setText(content);
                        }
                    } else {
                        // The parent handler is called only when ZXing cannot parse this result.
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * 两次点击按钮之间的点击间隔不能少于2000毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so the throttle time is shared by every instance of this activity in the process.
     */
    private static long lastClickTime;
}
