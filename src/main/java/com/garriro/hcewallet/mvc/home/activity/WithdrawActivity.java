/*
 * Lets the user send a chosen coin to a wallet address. It loads coin names from App and, for the
 * selected coin, fetches the fee mode, the CNY price with its static fee, and the available
 * balance, each filling shared fields and labels. Typing an amount recomputes coinAmount from
 * amount, the static fee and the price; the Next button checks the inputs and hands the values,
 * with the MD5 of the trade password, to TurnoutDialog. Sending an SMS code needs the graphic
 * captcha text and starts a 60-second resend countdown. The address can come from a QR scan or
 * from a result carrying an address extra.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.account.activity.CustomScanActivity;
import com.garriro.hcewallet.mvc.dialog.TurnoutDialog;
import com.garriro.hcewallet.mvc.home.adapter.WithdrawAdapter;
import com.garriro.hcewallet.mvc.home.bean.ContentBean;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.DoubleArith;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.image_coin_image)
    ImageView image_coin_image;//币种图标
    @BindView(R.id.withdraw_account)
    TextView withdrawAccount;//出账类型
    @BindView(R.id.withdraw_inmoney)
    TextView withdrawInmoney;//可用余额
    @BindView(R.id.withdraw_accountedi)
    EditText withdrawAccountedi;//钱包地址
    @BindView(R.id.withdraw_accountimg)
    ImageView withdrawAccountimg;//二维码
    @BindView(R.id.withdraw_outnum)
    EditText withdrawOutnum;//转账金额
    @BindView(R.id.withdraw_outmoneytxt)
    TextView withdrawOutmoneytxt;//手续费
    @BindView(R.id.withdraw_outmoney)
    TextView withdrawOutmoney;//手续费
    @BindView(R.id.withdraw_codeedi)
    EditText withdrawCodeedi;//验证码
    @BindView(R.id.withdraw_codebtn)
    TextView withdrawCodebtn;//验证码发送
    @BindView(R.id.withdraw_pass)
    EditText withdrawPass;//交易密码
    @BindView(R.id.activity_account_out_title)
    RelativeLayout activityAccountOutTitle;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.withdraw_icocodeedi)
    EditText withdrawIcocodeedi;//图形验证码
    @BindView(R.id.withdraw_bname)
    TextView withdrawBname;//币种名称
    @BindView(R.id.withdraw_icocodeimg)
    ImageView withdrawIcocodeimg;//图形验证码图片
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;//下一步
    @BindView(R.id.withdraw_back)
    RelativeLayout withdrawBack;//返回
    @BindView(R.id.withdraw_detail_icon)
    TextView withdraw_detail_icon;
    @BindView(R.id.withdraw_bar)
    View withdrawBar;//状态栏占位

    @BindView(R.id.relat_coin_select)
    RelativeLayout relat_coin_select;

    /**
     * Formatted static fee from the fee-rate response, set the same way in both fee modes.
     */
    private String transferFeeText;
    /**
     * CNY price of the selected coin from getCnyPrice; the divisor when turning amount into
     * coinAmount.
     */
    private double price;
    /**
     * Fee from the fee-rate response: the static fee in mode 1, otherwise amount at response time
     * times the rate, e.g. amount 200 and rate 0.005 give 1.0.
     */
    private double transferFee;
    /**
     * Static fee from the price response, subtracted from amount before dividing by price.
     */
    private double transferFeeStatic;
    /**
     * Last value of the amount field that parsed; empty or unparseable text leaves the previous
     * value in place.
     */
    private double amount;
    /**
     * (amount - transferFeeStatic) / price, clamped so it never goes below 0; e.g. amount 105, fee
     * 5 and price 20 give 5.
     */
    private double coinAmount;
    /**
     * True when the server's fee mode is anything but 1; while true the price response leaves the
     * percentage shown in the fee label.
     */
    private boolean feeIsRate;

    /**
     * Item lists for popup type 0 (account type) and type 1 (coin with balance and price reload).
     */
    private List<String> list = new ArrayList<>();
    private List<String> Blist = new ArrayList<>();
    /**
     * Holds the latest popup so its item click listener can dismiss it.
     */
    private PopupWindow popupWindow;
    private SPUtils mSPUtils = new SPUtils();
    /**
     * 1-based position picked in the type 0 popup, passed to TurnoutDialog; starts at 1.
     */
    private int outType = 1;//出账类型
    private String coinName;
    /**
     * Written by getBalance; the Next check reads the balance label text instead.
     */
    private double availableBalance;//可用余额
    //账户总额的各种显示

    private final int ACCOUNT_TOTAL = 0;
    private boolean zTag = false;
    private boolean bTag = false;
    private boolean cTag = false;

    /**
     * Coin names copied from App.coinInfoBean2 in order; index 0 is the default coin and the list
     * behind popup type 233.
     */
    List<String> coinnameslist =new ArrayList<>();

    /**
     * Hides the base toolbar, picks the first coin, fires the three coin requests and wires the
     * amount, address and touch listeners.
     */
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The status-bar placeholder is visible only from API 19; below that it is removed from
        // the layout.
        if (Build.VERSION.SDK_INT >= 19) {
            withdrawBar.setVisibility(View.VISIBLE);
        } else {
            withdrawBar.setVisibility(View.GONE);
        }
        // Its return value is not used; the coin list is read from App.coinInfoBean2 right after.
        App.getVirtualCoinMap();
        List<CoinInfoData> coinInfoBean2 = App.coinInfoBean2;

        // Clearing first keeps the names from being appended twice if init runs again.
        coinnameslist.clear();

        for (CoinInfoData data : coinInfoBean2) {
            coinnameslist.add(data.getName());
        }

        // With no coins, coinName stays empty and the fee, price and balance requests below still
        // run with it.
        if(coinnameslist!=null && coinnameslist.size()>0)
        {
            coinName = coinnameslist.get(0);
            withdrawBname.setText(coinnameslist.get(0));
        }else{
            coinName = "";
        }
        // The three requests run at once and their callbacks can arrive in any order; each writes
        // its own fields and labels.
        getTransferFeeRate(coinName);//手续费
        getCnyPrice(coinName);
        getBalance(coinName);

        withdrawOutnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves amount and coinAmount at their previous values.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // Partial input such as "." or "-" throws here, and the early return keeps
                        // the previous amount and coinAmount.
                        amount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    DecimalFormat df = new DecimalFormat("0.0000");
                    coinAmount = (amount - transferFeeStatic) / price;
                    // Amounts at or below the static fee give zero, e.g. amount 3 with fee 5 gives
                    // -0.1 at price 20, stored as 0.
                    if (coinAmount <= 0) {
                        coinAmount = 0;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        withdrawAccountedi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.withdraw_accountedi) {
                    if (!hasFocus) {
                        // Once focus leaves, a long address is shown cut off with an ellipsis at
                        // the end.
                        withdrawAccountedi.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            }
        });
        // Touching the container takes focus from the address field so its ellipsis applies;
        // returning false lets the touch go on to normal handling.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layout.setFocusable(true);
                layout.setFocusableInTouchMode(true);
                layout.requestFocus();
                withdrawAccountedi.clearFocus();
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void loadData() {

        captcha();
    }

    @OnClick({R.id.relat_coin_select, R.id.withdraw_accountimg, R.id.withdraw_btn, R.id.withdraw_codebtn, R.id.withdraw_back, R.id.withdraw_detail_icon, R.id.withdraw_icocodeimg, R.id.withdraw_bname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_coin_select:
                // 233 selects the coin-name list in setPopupWindow, which reloads fee, price and
                // balance on pick.
                setPopupWindow(relat_coin_select,233);//选择币种类型
                break;
            case R.id.withdraw_back:
                finish();
                break;
            case R.id.withdraw_accountimg://二维码
                // The scan result returns through onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                IntentIntegrator intentIntegrator = new IntentIntegrator(WithdrawActivity.this);
                intentIntegrator.setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
                break;
            case R.id.withdraw_btn://下一步
                // The empty check must come before the balance comparison, because Double.valueOf
                // on an empty string throws.
                if (TextUtils.isEmpty(withdrawOutnum.getText().toString())) {
                    ToastUtils.showShortToast(R.string.account_virtual_price_empty);
                    return;
                }
                // Compares the balance label text with the typed amount, e.g. balance 10 and
                // amount 12 stop here with a toast.
                if(Double.valueOf(withdrawInmoney.getText().toString())<Double.valueOf(withdrawOutnum.getText().toString())){
                    ToastUtils.showShortToast("余额不足，无法转出");
                    return;
                }
                if (TextUtils.isEmpty(withdrawAccountedi.getText().toString())) {
                    ToastUtils.showShortToast(R.string.account_contact_address_empty);
                    break;
                }
                if (TextUtils.isEmpty(withdrawOutnum.getText().toString())) {
                    ToastUtils.showShortToast(R.string.account_virtual_price_empty);
                    break;
                }

                if (TextUtils.isEmpty(withdrawCodeedi.getText().toString())) {
                    ToastUtils.showShortToast(R.string.account_code_empty);
                    break;
                }
                if (TextUtils.isEmpty(withdrawPass.getText().toString())) {
                    ToastUtils.showShortToast(R.string.account_trade_password_empty);
                    break;
                }
                // Passes the amount and coinAmount fields rather than re-parsing the text, and
                // only the MD5 hash of the trade password.
                TurnoutDialog turnoutDialog = new TurnoutDialog(this, R.style.dialog, amount,
                        coinAmount, coinName, "", outType, MD5Utils.md5(withdrawPass.getText().toString()),
                        withdrawAccountedi.getText().toString(), withdrawCodeedi.getText().toString());
                turnoutDialog.show();
                break;
            case R.id.withdraw_codebtn://发送验证码
                // getSms refuses to send until the graphic captcha field has text.
                getSms();
                break;
            case R.id.withdraw_detail_icon://提现详情
                startActivity(WithDrawDetailsActivity.class);
                break;
            case R.id.withdraw_icocodeimg://获取图形验证码
                // Reloads the captcha image; the timestamp signature in captcha forces a fresh
                // download.
                captcha();
                break;
            default:
                break;
        }
    }

    /**
     * @Description:汇率
     **/
    private synchronized void getCnyPrice(String symbol) {
        // Runs on the io scheduler and delivers on the main thread, so field writes and label
        // updates happen on the UI thread; synchronized covers only starting the request.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getCnyPrice2(symbol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<ContentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears; price and static fee keep the previous coin's
                // values.
                ToastUtils.showShortToast("获取汇率失败");
            }

            @Override
            public void onNext(BaseModule<ContentBean> moudle) {
                // A null result from checkMoudle skips every update below.
                ContentBean cnyPrice = checkMoudle(moudle);
                if (cnyPrice != null) {
                    Log.e("汇率加手续费", cnyPrice.getCnyPrice() + "  " + cnyPrice.getTransferFeeStatic());
                    price = cnyPrice.getCnyPrice();
                    transferFeeStatic = cnyPrice.getTransferFeeStatic();
                    // feeIsRate reflects the last fee-rate response to arrive and is false before
                    // any, so the static fee shows until the rate mode is known.
                    if (!feeIsRate) {
                        withdrawOutmoney.setText(StringCheckUtils.formatNumber(transferFeeStatic));
                    }
                    if (!TextUtils.isEmpty(withdrawOutnum.getText().toString())) {
                        // Recomputes coinAmount so it follows the new price without waiting for
                        // the user to type again.
                        amount = Double.parseDouble(withdrawOutnum.getText().toString());
                        DecimalFormat df = new DecimalFormat("0.0000");
                        coinAmount = (amount - transferFeeStatic) / price;
                        if (coinAmount <= 0) {
                            coinAmount = 0;
                        }
                    }

                }
            }
        });
    }

    /**
     * @Description:图形验证码
     */
    private void captcha() {
        // Builds the image URL from the saved area code and login phone; the changing signature
        // gives Glide a new cache key each call, so it fetches a new image.
        String areaCode = mSPUtils.getString("area_code", "");
        String url = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + areaCode + "&mobile=" + mSPUtils.getString
                ("login_phone", "");
        Glide.with(this).load(url).signature(new StringSignature(String.valueOf(System
                .currentTimeMillis()))).into(withdrawIcocodeimg);
    }

    /**
     * @Description: 获取短信验证码
     */
    private void getSms() {
        // The trimmed captcha text is sent with the SMS request for the "TRANSFER_OUT" purpose and
        // must not be empty.
        if (TextUtils.isEmpty(withdrawIcocodeedi.getText().toString().trim())) {
            ToastUtils.showShortToast(R.string.home_login_captcha_empty);
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getVerifyCode(mSPUtils
                .getString("area_code"), withdrawIcocodeedi.getText().toString().trim(), mSPUtils.getString
                ("login_phone", ""), "TRANSFER_OUT").observeOn(AndroidSchedulers.mainThread
                ()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast("验证码发送失败");
            }

            @Override
            public void onNext(BaseModule<String> objectBaseModule) {
                // The returned value is discarded; success is decided by status code 0 alone.
                checkMoudle(objectBaseModule);
                if (objectBaseModule.getStatusCode() == 0) {
                    ToastUtils.showShortToast(R.string.account_code_send);

                    // doOnSubscribe disables the button and shows 60 seconds before the first
                    // tick; the lifecycle binding ends the countdown with the activity, and
                    // onCompleted re-enables the button.
                    MyUtils.countdown(60).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            withdrawCodebtn.setClickable(false);
                            withdrawCodebtn.setText(DateUtils.formatTimeSimpleCountDown(60000L));
                        }
                    }).compose(WithdrawActivity.this.<Integer>bindToLifecycle()).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            withdrawCodebtn.setText(R.string.account_code_re_send);
                            withdrawCodebtn.setClickable(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer second) {
                            // Seconds are turned into milliseconds for the formatter, e.g. 42
                            // becomes 42000.
                            withdrawCodebtn.setText(DateUtils.formatTimeSimpleCountDown(second * 1000));
                        }
                    });

                }
            }
        });
    }


    /**
     * @Description:手续费率
     */
    private synchronized void getTransferFeeRate(String coin) {
        // Errors are ignored, so the fee label, mode and fee fields keep the previous coin's
        // values.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getTransferFeeRate
                (coin).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe
                (new Subscriber<BaseModule<CoinTransferFeeRateBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseModule<CoinTransferFeeRateBean> objectBaseModule) {
                checkMoudle(objectBaseModule);
                CoinTransferFeeRateBean coinTransferFeeRateBean = checkMoudle(objectBaseModule);
                if (coinTransferFeeRateBean != null) {
                    // Mode 1 means a static fee; every other value is treated as a rate.
                    feeIsRate = coinTransferFeeRateBean.getTransferFeeSelect() != 1;
                    if (coinTransferFeeRateBean.getTransferFeeSelect() == 1) {
                        transferFee = coinTransferFeeRateBean.getTransferFeeStatic();
                        withdrawOutmoneytxt.setText(R.string.layout_virtual_transfer_fee_amount);
                        withdrawOutmoney.setText(StringCheckUtils.formatNumber(coinTransferFeeRateBean
                                .getTransferFeeStatic()));
                        transferFeeText = StringCheckUtils.formatNumber(coinTransferFeeRateBean
                                .getTransferFeeStatic());
                    } else {
                        // Uses amount at response time, so later typing does not update
                        // transferFee; the label shows the rate times 100, e.g. 0.005 shows as
                        // 0.5%.
                        transferFee = amount * coinTransferFeeRateBean.getTransferFeeRate();
                        withdrawOutmoneytxt.setText(R.string.layout_virtual_transfer_fee);
                        withdrawOutmoney.setText(StringCheckUtils.formatNumber(DoubleArith.mul
                                (Double.valueOf(coinTransferFeeRateBean.getTransferFeeRate()), Double.valueOf(100.0)).doubleValue()) + "%");
                        // Even in rate mode this holds the formatted static fee, not the rate.
                        transferFeeText = StringCheckUtils.formatNumber(coinTransferFeeRateBean
                                .getTransferFeeStatic());

                    }
                }
            }
        });
    }

    /**
     * Fetches the available balance of the coin and writes it to availableBalance and the balance
     * label; errors are ignored.
     */
    private void getBalance(String coin) { //获取余额
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getVirtualCoinBalance2(coin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<CoinBalanceBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseModule<CoinBalanceBean> listBaseModule) {
                CoinBalanceBean coinBalanceBean = checkMoudle(listBaseModule);
                // A null result is replaced by a new bean, so the label is still overwritten with
                // the bean's default balance rather than keeping the previous coin's.
                if(coinBalanceBean==null){
                    coinBalanceBean = new CoinBalanceBean();
                }
                availableBalance = coinBalanceBean.getAvailableBalance();
                Log.e("余额", availableBalance + "");
                withdrawInmoney.setText(StringCheckUtils.formatNumber(coinBalanceBean.getAvailableBalance()));
            }
        });
    }

    /**
     * Builds a new popup on each call; type 0 shows list, 1 shows Blist and 233 shows
     * coinnameslist, and the same type decides what a pick does.
     */
    private void setPopupWindow(View view, final int type) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_lay, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while open.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                .LayoutParams.WRAP_CONTENT, true);
        RecyclerView popupRv = (RecyclerView) popupView.findViewById(R.id.popup_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(this));
        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(R.layout.adapter_item_text, type == ACCOUNT_TOTAL ? ""
                : coinName);
        popupRv.setAdapter(withdrawAdapter);
        if (type == 0) {
            withdrawAdapter.setNewData(list);
        } else if (type == 1) {
            withdrawAdapter.setNewData(Blist);
        } else if(type == 233  ){
            withdrawAdapter.setNewData(coinnameslist);
        }
        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == ACCOUNT_TOTAL) {
                    // Position 0 sets outType 1 and the address label; any other position sets
                    // position + 1 and the account label.
                    outType = position + 1;
                    withdrawAccount.setText(getString(position == 0 ? R.string.withdraw_accountadr : R.string
                            .withdraw_account));
                    popupWindow.dismiss();
                } else if (type == 1) {
                    // Type 1 reloads balance and price but not the fee mode, and leaves the coin
                    // name label unchanged.
                    coinName = Blist.get(position);
                    getBalance(coinName);
                    getCnyPrice(coinName);
                    popupWindow.dismiss();
                }else if(type == 233){
                    // Type 233 reloads fee mode, price and balance for the new coin and updates
                    // the name label.
                    coinName=coinnameslist.get(position);
                    getTransferFeeRate(coinName);
                    getCnyPrice(coinName);
                    getBalance(coinName);
                    withdrawBname.setText(coinName);
                    popupWindow.dismiss();
                }
            }
        });
        // Touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled; cancelled or failed results are dropped without reaching
        // super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 100 carries the address in an "address" extra; no extras leaves the
                // field as is.
                case 100:  //返回的地址
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String address = extras.getString("address");
                        withdrawAccountedi.setText(address);
                    }
                    break;
                case IntentIntegrator.REQUEST_CODE:
                    //扫描二维码 返回值
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        if (result.getContents() != null) {
                            String contents = result.getContents();
                            // Strips the "#0#DET" marker, e.g. "abc#0#DET" becomes "abc"; replace
                            // removes every occurrence, not only the trailing one.
                            if (contents.endsWith("#0#DET")) {
                                String suffix = "#0#DET";
                                contents = contents.replace(suffix, "");
                            }
                            withdrawAccountedi.setText(contents);
                        }
                    } else {
                        // Reached only when IntentIntegrator cannot parse the result, handing it
                        // to the base class.
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }
}
