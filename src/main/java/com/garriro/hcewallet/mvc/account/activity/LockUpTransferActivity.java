/*
 * Screen for sending a chosen coin's receive-freeze balance to another user. It builds parallel
 * coin arrays from App's virtual coin map and shows a bottom sheet for picking a coin. It shows
 * that coin's balance and a transfer fee, then posts the transfer with an SMS code and an encoded
 * pay password. The selected index coinSelectFlag ties coins, coinParameters, the tvs item views
 * and each item's view id together. A confirm click leads to transferCoin and then
 * transferReceivedFreeze, unless the Google-verify preference is set, in which case it opens the
 * Google code sheet. Network calls subscribe on Schedulers.io(), observe on the main thread, and
 * most pair showProgress with hideProgress.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.garriro.hcewallet.mvc.account.utils.PayPwTipsUtil;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LockUpTransferActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; only results that come back with RESULT_OK are
     * looked at.
     */
    private static final int SELECT_ADDRESS_BACK = 1;

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_transaction_password)
    EditText etTransactionPassword;
    @BindView(R.id.btn_confirm_transfer)
    Button btnConfirmTransfer;
    @BindView(R.id.et_transaction_nums)
    EditText etTransactionNums;
    @BindView(R.id.tv_coin_type)
    TextView tvCoinType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.activity_paymethod_bar)
    View mBar;
    @BindView(R.id.activity_paymethod_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_verify_code)
    Button btnVerifyCode;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.rl_coin_type)
    RelativeLayout rlCoinType;
    @BindView(R.id.et_captcha_image_code)
    EditText mEtCaptcha;
    @BindView(R.id.iv_captcha_image_code_show)
    ImageView mIvCaptchaCodeShow;
    @BindView(R.id.img_pw_see_hide)
    ImageView imgPwSeeHide;
    /**
     * Display labels in the form "FullName(SYMBOL)", in the same index order as coinParameters and
     * tvs.
     */
    private String[] coins; // 币种
    /**
     * Lowercase coin symbols sent as bizCatalg for the balance and fee-rate requests, and
     * uppercased again for the transfer request.
     */
    private String[] coinParameters;
    /**
     * Index of the selected coin into coins, coinParameters and tvs. It starts at 0 and init may
     * move it to the coin matching the "coinsymbol" extra.
     */
    private int coinSelectFlag = 0;
    private String[] titles;
    /**
     * Keys are coin full names and values are symbols; init replaces this empty map with App's map
     * when that map exists.
     */
    private Map<String, String> coinMap = new HashMap<String, String>();
    /**
     * One item view per coin, filled by setBottomItems; it is only created when the coin map has
     * entries, so it stays null with no coins.
     */
    private TextView[] tvs;
    /**
     * Static, so the debounce window is shared by every instance of this activity, not reset when
     * the screen is reopened.
     */
    private static long lastClickTime;// 上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME = 2000;// 最小的点击间隔
    private LinearLayout llBottomMain;
    /**
     * Coin selection sheet opened from the coin-type row.
     */
    private BottomView bottomView;
    private MenuItem menuItem;
    /**
     * Preference reader used for login phone, area code and the pay-password and Google-verify
     * flags; inject creates it.
     */
    private SPUtils mSPUtils;
    @BindView(R.id.tv_transferFee)
    TextView mTransferFee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_up_transfer;
    }

    @Override
    protected void inject() {
        // Every click handler and request below reads mSPUtils, so it has to exist before any of
        // them runs.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        setTitle("矿池");
        // The base toolbar is hidden because the layout's own bar and title area stand in for it.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The status-bar spacer and the title area get the same gradient drawable, so they read as
        // one block.
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        // The spacer view is shown only on KitKat and later; below that it is removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        // Matched by substring against each label. For example, "ABC" selects "Alpha(ABC)", and
        // since HashMap order is unspecified, the last matching entry in iteration order wins when
        // several labels contain the string.
        String buyCurrency = getIntent().getStringExtra("coinsymbol");
        HashMap<String, String> virtualCoinMap = App.getVirtualCoinMap();
        if (virtualCoinMap != null) {
            coinMap = virtualCoinMap;
            // All three arrays are sized to the map, and i advances once per entry, so every slot
            // is filled in one pass.
            coins = new String[virtualCoinMap.size()];
            coinParameters = new String[virtualCoinMap.size()];
            titles = new String[virtualCoinMap.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : coinMap.entrySet()) {
                String coinFullName = entry.getKey();
                coinParameters[i] = entry.getValue().toLowerCase();
                // For a key "Alpha" with value "abc", this gives coinParameters[i] = "abc" and
                // coins[i] = "Alpha(ABC)".
                coins[i] = coinFullName + "(" + entry.getValue().toUpperCase() + ")";
                titles[i] = coins[i] + getString(R.string.account_virtual_wallet_address);
                if (buyCurrency != null) {
                    if (coins[i].contains(buyCurrency)) {
                        coinSelectFlag = i;
                    }
                }
                i++;
            }
        } else {
            // With no coin map the arrays are empty, so setSelect's length-based loop and the
            // setBottomItems loop run zero times.
            coins = new String[]{};
            coinParameters = new String[]{};
            titles = new String[]{};
        }
        // The coin label and the tvs array are only set up when at least one coin exists;
        // otherwise coins[coinSelectFlag] would be out of range.
        if (coinMap != null && coinMap.size() > 0) {
            tvCoinType.setText(coins[coinSelectFlag]);
            tvs = new TextView[coinMap.size()];
        }
        // The sheet's ll_bottom_main container receives one item per coin from setBottomItems.
        bottomView = new BottomView(LockUpTransferActivity.this,
                R.layout.layout_account_virtual_coin_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent)); //设置半透明
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        // setBottomItems needs tvs and llBottomMain to be assigned first, which the lines above
        // do.
        setBottomItems();
        //充值金额过滤小数点后四位
        etTransactionNums.addTextChangedListener(new LimitNumberTextWatcher(etTransactionNums, 6, 4));
        // With Google verification bound, a click only opens the Google code sheet. Otherwise the
        // click is debounced and goes straight to transferCoin.
        btnConfirmTransfer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mSPUtils.getBoolean("is_binding_google_verify", false)) {
                    mGoogleBottomView.show();
                } else {
                    // Debounce example: clicks at 0 ms and 1500 ms give timeD 1500, below 2000, so
                    // the second click is ignored. A click at 2100 ms passes and becomes the new
                    // lastClickTime.
                    long currentTime = System.currentTimeMillis();
                    long timeD = currentTime - lastClickTime;
                    if (timeD >= MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        transferCoin();
                    }
                }
            }
        });
        // bindToLifecycle ties each click subscription to the activity lifecycle so it ends when
        // the activity does.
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
        setBottomView();
    }

    /**
     * Sheet holding the Google code field and its confirm button, built once in setBottomView.
     */
    BottomView mGoogleBottomView;
    private EditText mEtGoogleCode;

    /**
     * Builds the Google verification sheet and routes its confirm button to verifyGoogleCode.
     */
    private void setBottomView() {
        mGoogleBottomView = new BottomView(LockUpTransferActivity.this, R.layout.google_verify_bottom_view_layout);
        mGoogleBottomView.setCancelable(true);
        mGoogleBottomView.setBackground(getResources().getColor(R.color.transparent)); //设置半透明
        Button bt_confirm = (Button) mGoogleBottomView.findViewById(R.id.bt_confirm);
        mEtGoogleCode = (EditText) mGoogleBottomView.findViewById(R.id.et_google_code);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyGoogleCode();
            }
        });
    }

    /**
     * Sends the trimmed Google code with the login phone and the purpose "TRANSFER_OUT". Progress
     * is hidden on both success and error, and the response goes through checkMoudle.
     */
    private void verifyGoogleCode() {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                verifyGoogleCode(mEtGoogleCode.getText().toString().trim(), mSPUtils.getString("login_phone"), "TRANSFER_OUT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {

                        }
                    }
                });
    }

    /**
     * The captcha image URL is built from ApiConstants.FORMAL_HOST, while the other requests here
     * use App.SERVER_HOST. The phone defaults to an empty string when none is stored.
     */
    private void captcha() {
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?mobile=" + mSPUtils.getString("login_phone", "");
        // The timestamp signature gives each load a new cache key, so Glide fetches a fresh image
        // instead of showing the cached one.
        Glide.with(this).load(url)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(mIvCaptchaCodeShow);
    }

    /**
     * An SMS code is only requested once the captcha field is non-empty. The request sends area
     * code, captcha text, login phone and "TRANSFER_OUT". On status 0 it starts a 60-second resend
     * countdown on the button.
     */
    private void getSms() {
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVerifyCode(mSPUtils.getString("area_code"), mEtCaptcha.getText().toString().trim(),
                        mSPUtils.getString("login_phone", ""), "TRANSFER_OUT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {
                        LockUpTransferActivity.this.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LockUpTransferActivity.this.hideProgress();
                        ToastUtils.showShortToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(final BaseModule<String> stringBaseModule) {
                        checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.account_code_send);
                            // doOnSubscribe locks the button and shows the full 60 s before the
                            // first tick arrives. Each tick's Integer is treated as seconds and
                            // converted to milliseconds for formatTimeSimpleCountDown.
                            MyUtils.countdown(60)
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            btnVerifyCode.setSelected(true);
                                            btnVerifyCode.setClickable(false);
                                            btnVerifyCode.setText(DateUtils.formatTimeSimpleCountDown(60 * 1000));
                                        }
                                    })
                                    .compose(LockUpTransferActivity.this.bindToLifecycle())
                                    .subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            // When the countdown completes, the button is unlocked
                                            // and relabelled for resending.
                                            btnVerifyCode.setSelected(false);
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

    @Override
    protected void loadData() {
        captcha();
        if (coinMap != null && coinMap.size() > 0) {
            getBalance(coinParameters[coinSelectFlag], coinSelectFlag);
        }
        getTransferFee();
    }

    /**
     * Fetches the transfer fee as a string and shows it with two decimals and a fixed USDT suffix,
     * for example content "0.5" becomes "0.50 USDT".
     */
    private void getTransferFee() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                getTransferFee()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> subscribeBeanBaseModule) {
                        Log.e("tag", "getTransferFee :" + subscribeBeanBaseModule.toString());
                        Double aDouble = Double.parseDouble(subscribeBeanBaseModule.getContent());
                        String format = new DecimalFormat("0.00").format(aDouble);
                        mTransferFee.setText(format + " USDT");
                    }
                });
    }

    /**
     * Shows progress and asks for the balance of one coin. The coinSelectFlag parameter shadows
     * the field, and setSelect only writes the field when a response arrives, so after a network
     * error the previous selection stays in place.
     */
    private void getBalance(String bizCatalg, final int coinSelectFlag) {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                getVirtualCoinBalance(bizCatalg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinBalanceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LockUpTransferActivity.this.hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinBalanceBean> coinBalanceBeanBaseModule) {
                        LockUpTransferActivity.this.hideProgress();
                        CoinBalanceBean coinBalanceBean = LockUpTransferActivity.this.checkMoudle(
                                coinBalanceBeanBaseModule);

                        // A null result from checkMoudle is replaced by an empty bean, so the
                        // highlight and balance text are still updated.
                        if (coinBalanceBean == null) {
                            coinBalanceBean = new CoinBalanceBean();
                        }
                        setSelect(coinSelectFlag);
                        tvBalance.setText(StringCheckUtils.formatNumber(coinBalanceBean.getReceiveFreezeBalance()));
                    }
                });
        // The fee-rate request starts right after the balance request is subscribed, so both run
        // at the same time, each with its own progress show and hide.
        getTransferFeeRate(bizCatalg);

    }

    /**
     * Requests the fee rate for one coin symbol, hides progress on either outcome, and passes the
     * response through checkMoudle.
     */
    private void getTransferFeeRate(String coinType) {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                getTransferFeeRate(coinType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinTransferFeeRateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LockUpTransferActivity.this.hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinTransferFeeRateBean> coinBalanceBeanBaseModule) {
                        LockUpTransferActivity.this.hideProgress();
                        CoinTransferFeeRateBean coinTransferFeeRateBean = LockUpTransferActivity.this.checkMoudle(
                                coinBalanceBeanBaseModule);

                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.rl_coin_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden using the back view's window token before the activity
                // finishes.
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;

            case R.id.rl_coin_type:
                // The soft keyboard is closed before the coin sheet opens.
                UiUtils.hideSiftKey(this, rlCoinType);
                bottomView.show();
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in this order: pay password set, recipient, amount, SMS code, pay password. The
     * first one that fails shows its toast and returns without sending anything.
     */
    private void transferCoin() {
        // Without a pay password set, a prompt dialog from PayPwTipsUtil is shown instead of the
        // transfer.
        if (!mSPUtils.getBoolean("is_set_pay_pw", false)) {
            PayPwTipsUtil.showDeleteDialog(LockUpTransferActivity.this);
            return;
        }
        final String amount = etTransactionNums.getText().toString().trim();
        final String paypassword = etTransactionPassword.getText().toString().trim();
        final String verifyCode = etVerifyCode.getText().toString().trim();
        final String toAddress = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(toAddress)) {
            ToastUtils.showShortToast(R.string.Please_enter_the_mobile);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortToast(R.string.account_virtual_price_empty);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToast(R.string.account_code_empty);
            return;
        }
        if (TextUtils.isEmpty(paypassword)) {
            ToastUtils.showShortToast(R.string.account_trade_password_empty);
            return;
        }
        // Only the result of MD5Util.encode on the pay password is passed on to the request.
        final String pwd = MD5Util.encode(paypassword);
        Double amountF = 0d;
        // Input such as "1.2.3" throws here, so the quantity-error toast is shown and nothing is
        // sent.
        try {
            amountF = Double.valueOf(amount);
        } catch (Exception e) {
            ToastUtils.showShortToast(R.string.Quantity_input_exception);
            return;
        }
        // The confirm button stays disabled until the request reports back, and the password field
        // is cleared, so each new attempt needs the password typed again.
        btnConfirmTransfer.setEnabled(false);
        etTransactionPassword.setText("");

        // The transfer uses the uppercase symbol of the selected coin and a fixed note taken from
        // string resources.
        transferReceivedFreeze(amountF, coinParameters[coinSelectFlag].toUpperCase(),
                getResources().getString(R.string.This_is_a_note), pwd, toAddress, verifyCode);
    }

    /**
     * Posts the receive-freeze transfer through AccountService. Both onError and onNext re-enable
     * the confirm button and hide progress.
     */
    private void transferReceivedFreeze(double amount, String coinName, String comment, String paypassword, String toAddress, String validCode) {
        Log.e("tag", "amount : " + amount);
        Log.e("tag", "coinName : " + coinName);
        Log.e("tag", "comment :" + comment);
        Log.e("tag", "toAddress :" + toAddress);
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).
                transferReceivedFreeze(amount, coinName, comment, paypassword, toAddress, validCode).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseModule<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LockUpTransferActivity.this.btnConfirmTransfer.setEnabled(true);
                        LockUpTransferActivity.this.hideProgress();
                        ToastUtils.showShortToast(R.string.operation_failure);
                    }

                    @Override
                    public void onNext(BaseModule<Object> objectBaseModule) {
                        Log.e("tag", "objectBaseModule : " + objectBaseModule.toString());
                        LockUpTransferActivity.this.hideProgress();
                        LockUpTransferActivity.this.btnConfirmTransfer.setEnabled(true);
                        LockUpTransferActivity.this.checkMoudle(objectBaseModule);
                        hideProgress();
                        // Success is judged by a null error message, not by the status code. A
                        // non-null message is appended to the failure text, for example
                        // "<operation_failure>,<server message>".
                        if (objectBaseModule.getErrorMessage() != null) {
                            String msg = getResources().getString(R.string.operation_failure);
                            Log.e("tag", msg + "," + objectBaseModule.getErrorMessage());
                            ToastUtils.showShortToast(msg + "," + objectBaseModule.getErrorMessage());
                        } else {
                            ToastUtils.showShortToast(R.string.operate_successfully);
                        }
                    }
                });
    }

    /**
     * Highlights item i, greys all other items, and updates the coin label. It assumes tvs holds
     * one view per entry of coins, which only holds when the coin list is non-empty.
     */
    private void setSelect(int i) {
        coinSelectFlag = i;
        for (int j = 0; j < coins.length; j++) {
            if (i == j) {
                tvs[j].setTextColor(getResources().getColor(R.color.white));
                tvs[j].setBackgroundColor(getResources().getColor(R.color.common_tab_sel_textcolor));
            } else {
                tvs[j].setTextColor(getResources().getColor(R.color.account_text_gray));
                tvs[j].setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        tvCoinType.setText(coins[i]);
    }

    /**
     * Adds one centred, 40 dp high item per coin to the sheet. Each item is stored in tvs at its
     * index and shares coinSelectListener.
     */
    private void setBottomItems() {
        if (coinMap != null && coinMap.size() > 0) {
            for (int i = 0; i < coinMap.size(); i++) {
                TextView tvItem = new TextView(this);
                tvItem.setGravity(Gravity.CENTER);
                tvItem.setTextSize(13);
                tvItem.setText(coins[i]);
                tvItem.setId(i);
                tvItem.setTextColor(getResources().getColor(R.color.text_color_lightgray));
                tvItem.setBackgroundResource(R.color.white);
                // DensityUtil converts the 40 dp height to pixels for this device before it is
                // used as the layout height.
                tvItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(LockUpTransferActivity.this, 40)));
                tvItem.setOnClickListener(coinSelectListener);
                tvs[i] = tvItem;
                llBottomMain.addView(tvItem);
            }
        }
    }

    // each item's view id is its index in coins / coinParameters
    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped coin's balance is fetched and the sheet closes right away; the highlight
            // moves only when that balance response returns in getBalance.
            getBalance(coinParameters[view.getId()], view.getId());
            bottomView.dismiss();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any code other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS_BACK:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String address = bundle.getString("address");

                    }
                    break;
                case IntentIntegrator.REQUEST_CODE:
                    // For the scan request code, the result is parsed by IntentIntegrator. When
                    // parsing returns null, the result is handed to the superclass instead.
                    IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (intentResult != null) {
                        if (intentResult.getContents() != null) {
                            String result = intentResult.getContents();
                            if (result.endsWith("#0#DET")) {
                                String sub = "#0#DET";
                                String aPayToAddress = result.replace(sub, "");
                            }
                        }
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

                default:
                    break;
            }

        }

    }

}
