/*
 * Shows a bottom-sheet dialog for buying (type 2) or selling against one C2C order. It displays
 * the order's price, limits and totals, and lets the user enter either a CNY sum (calType 0) or a
 * coin count (calType 1). EditWatch, the "all" button and a locked mode for small orders each keep
 * mAmount, the coin quantity that is sent, in step with the field. The trade button checks the
 * input with checkData, cuts mAmount to six decimals and posts depositOrder or withdrawOrder.
 * Replies go through checkModule, which may force a fresh login. A countdown subscription,
 * cancelled in dismiss, closes the dialog when it completes.
 */
package com.garriro.hcewallet.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.math.BigDecimal;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * c2c交易弹窗
 */

public class C2CTradeDialog extends Dialog {
    private TextView mPrice;
    private TextView mLimitNum;
    private TextView mFactBuy;
    private TextView trade_now;
    /**
     * The constructor casts the given context to Activity; it is used for strings, display
     * metrics, starting activities and finishing the host.
     */
    private Activity mContext;
    private RadioGroup radioGroup;
    /**
     * The order being traded; its price, amount, minAmount, maxAmount and id are read throughout
     * the dialog.
     */
    private C2CEntryOrders mOrders;
    private TextView mTotalMoney;
    private TextView autoCancel;
    private EditText mEtAmount;
    private int mType;//2 买  其他 卖
    /**
     * Coin quantity as a decimal string, later posted to the server. EditWatch, the "all" button
     * and the locked small-order branch set it, and checkData requires it to be positive.
     */
    private String mAmount;
    private TextView tvTradeUnit;
    /**
     * A single instance is kept so the "all" button can detach it and attach it again around its
     * own programmatic edits.
     */
    private EditWatch editWatch;
    private ReferencePriceBean mPriceData;
    private RadioButton rb_num_cal;
    private RadioButton rb_cny_cal;
    private TextView tv_allin;
    private int calType = 0;//0 计价货币  1 交易货币
    private TextView tv_trade_total_num;//总单数
    /**
     * Countdown subscription, assigned at the end of setBottomViewData and cancelled in dismiss.
     */
    private Subscription subscribe;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; type 2 means buy and
     * any other value means sell.
     */
    public C2CTradeDialog(Context context, C2CEntryOrders entryOrders, ReferencePriceBean priceData, int type) {
        super(context);
        mContext = (Activity) context;
        mOrders = entryOrders;
        mPriceData = priceData;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setBottomViewData fills them; the window is sized after the
        // content is set.
        super.onCreate(savedInstanceState);
        initView();
        setBottomViewData();
        setDialogConfig();
    }

    /**
     * Stretches the dialog to the full display width in pixels with wrap-content height, pins it
     * to the bottom and gives it a white background and the slide animation style.
     */
    private void setDialogConfig() {
        Window window = this.getWindow();
        if (null != window) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            //设置动画
            window.setWindowAnimations(R.style.photo_select_anim);
            window.setGravity(Gravity.BOTTOM);//显示在底部
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Inflates the layout and binds every view; EditWatch is created here but only attached in
     * setBottomViewData when the amount is editable.
     */
    private void initView() {
        setContentView(R.layout.layout_c2c_buy_sell_bottom_view);
        mPrice = (TextView) findViewById(R.id.tv_buy_sell_price);
        mLimitNum = (TextView) findViewById(R.id.tv_limit_num);
        mFactBuy = (TextView) findViewById(R.id.tv_fact_buy);
        trade_now = (TextView) findViewById(R.id.tv_trade_now);
        radioGroup = (RadioGroup) findViewById(R.id.rg_buy_type);
        mTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        autoCancel = (TextView) findViewById(R.id.tv_auto_cancel);
        mEtAmount = (EditText) findViewById(R.id.et_buy_total_count);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close_bottom_view);
        tvTradeUnit = (TextView) findViewById(R.id.tv_trade_unit);
        rb_num_cal = (RadioButton) findViewById(R.id.rb_num_cal);//个数
        rb_cny_cal = (RadioButton)findViewById(R.id.rb_cny_cal);//人民币
        tv_allin = (TextView)findViewById(R.id.tv_allin);
        tv_trade_total_num= (TextView) findViewById(R.id.tv_trade_total_num);
        editWatch = new EditWatch();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Stopping the countdown here keeps its callbacks from touching views after the dialog
        // closes; the countdown's own onCompleted also ends up here.
        super.dismiss();
        subscribe.unsubscribe();
    }

    /**
     * Fills the static rows, then chooses between a locked full-order mode and an editable mode,
     * wires the trade and "all" buttons and starts the countdown.
     */
    @SuppressLint("SetTextI18n")
    private void setBottomViewData() {
        String style = mContext.getString(R.string.cny) + "%s";
        // The price is wrapped in an HTML font tag so Html.fromHtml renders it in colour after the
        // CNY label, e.g. price 6.5 gives "￥6.5".
        String content = String.format(style, "<font color=\"#13C672\">" + "￥" + mOrders.price);
        mPrice.setText(Html.fromHtml(content));
        String s=mContext.getString(R.string.trade_total_count)+DataUtils.saveDecimal(mOrders.amount)+" "+mPriceData.getCoinName().toUpperCase();
        tv_trade_total_num.setText(s);
        String tradeUnit;
        final String startBuy;
        if (2 == mType) {
            tradeUnit = mContext.getString(R.string.buy) + mPriceData.getCoinName().toUpperCase();
            rb_num_cal.setText(mContext.getString(R.string.buy_count));//购买数量
            tv_allin.setText(mContext.getString(R.string.buy_all));
            mEtAmount.setHint(R.string.please_input_buy_cny_total_num);
            startBuy = mContext.getString(R.string.fact_buy);
        } else {
            tradeUnit = mContext.getString(R.string.sell) + mPriceData.getCoinName().toUpperCase();
            rb_num_cal.setText(mContext.getString(R.string.sell_count));//卖出数量
            tv_allin.setText(mContext.getString(R.string.sell_all));
            mEtAmount.setHint(R.string.please_input_sell_cny_total_num);
            startBuy = mContext.getString(R.string.fact_sell);
        }
        tvTradeUnit.setText(tradeUnit);
        String format = mContext.getString(R.string.limit_count) + "%s";
        // Limit row shows minAmount to maxAmount in CNY, each formatted with two decimals.
        String limitNum = String.format(format, "<font color=\"#13C672\">" + "￥"
                + DataUtils.saveTwoDecimal(mOrders.minAmount) + "-￥" + DataUtils.saveTwoDecimal(mOrders.maxAmount));
        mLimitNum.setText(Html.fromHtml(limitNum));//限额数量

        // Zero-amount caption kept final so the radio listener can reset the fact row to it.
        final String startStr = startBuy + DataUtils.saveDecimal(0.0) + " " + mPriceData.getCoinName().toUpperCase();
        mFactBuy.setText(startStr);//实际购买数量
        mTotalMoney.setText("￥" + DataUtils.saveThreeDecimal(0.0));//交易总额
        // When the whole order is worth no more than minAmount, no partial amount can meet the
        // limit, so the dialog locks to the full amount. Example: amount 2, price 5, minAmount 10
        // gives 10 ≤ 10, so it locks. No watcher or radio listener is attached in this branch.
        if( mOrders.amount*mOrders.price<=mOrders.minAmount){
            radioGroup.clearCheck();
            rb_num_cal.setChecked(true);
            rb_cny_cal.setEnabled(false);
            mEtAmount.setText(DataUtils.saveDecimal(mOrders.amount));
            mEtAmount.setEnabled(false);
            // BigDecimal.valueOf with toPlainString writes small amounts without exponent
            // notation, e.g. 1.0E-5 becomes 0.000010.
            mAmount=BigDecimal.valueOf(mOrders.amount).toPlainString();
            tv_allin.setEnabled(false);
        }else{
            tv_allin.setEnabled(true);
            rb_cny_cal.setEnabled(true);
            mEtAmount.addTextChangedListener(editWatch);
            mEtAmount.setEnabled(true);
            // Switching mode clears the field. That setText fires EditWatch's empty branch, which
            // also resets mAmount to "0", so no stale amount survives the switch.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    mEtAmount.setText("");
                    mFactBuy.setText(startStr);//实际购买数量
                    mTotalMoney.setText("￥" + DataUtils.saveThreeDecimal(0.0));
                    switch (i){
                        case R.id.rb_cny_cal://计价货币
                            calType=0;
                            if(2==mType){
                                mEtAmount.setHint(R.string.please_input_buy_cny_total_num);
                            }else{
                                mEtAmount.setHint(R.string.please_input_sell_cny_total_num);
                            }
                            break;
                        case R.id.rb_num_cal://交易货币
                            calType=1;
                            mEtAmount.setText("");
                            // Coin mode uses the same hint string for buying and selling.
                            mEtAmount.setHint(R.string.please_input_buy_count);
                            break;
                    }
                }
            });
        }

        trade_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()) {
                    // The button stays disabled until the request observer answers in onNext,
                    // onError or onCompleted.
                    trade_now.setEnabled(false);
                    String substring;
                    try {
                        // Keeps at most six digits after the point, e.g. "0.12345678" gives
                        // substring(0, 8), which is "0.123456". With fewer digits, e.g. "0.5", the
                        // end index passes the length, substring throws, and the catch sends the
                        // whole string.
                        substring = mAmount.contains(".") ? mAmount.substring(0, mAmount.indexOf(".") + 7) : mAmount;
                    }catch(Exception e){
                        substring=mAmount;
                    }
                    if (2 == mType) {//2 买  其他 卖
                        depositOrder(substring, mOrders.id);
                    } else {
                        withdrawOrder(substring, mOrders.id);
                    }
                }
            }
        });
        // Fills in the largest amount for the current mode. The watcher is removed first so these
        // setText calls skip EditWatch's checks and trimming, and this handler sets mAmount
        // itself.
        tv_allin.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                mEtAmount.removeTextChangedListener(editWatch);
                if (2 == mType) {//2 买  其他 卖

                    if(calType==0){//计价货币
                        // The field gets price*amount formatted to two decimals, and mAmount is
                        // that figure divided by price. Rounding in the field therefore carries
                        // into the coin amount, e.g. price 6.5 and amount 3 give 19.5 and then 3.
                        mEtAmount.setText(DataUtils.saveTwoDecimal(mOrders.price*mOrders.amount));
                        mAmount=DataUtils.saveDecimal(Double.parseDouble(mEtAmount.getText().toString()) / mOrders.price);
                        String fact = mContext.getString(R.string.fact_buy) + DataUtils.saveDecimal(Double.parseDouble(mEtAmount.getText().toString()) / mOrders.price) + mPriceData.getCoinName().toUpperCase();
                        mFactBuy.setText(fact);//实际购买数量
                        String total = "￥" + DataUtils.saveThreeDecimal(mOrders.price*mOrders.amount);
                        mTotalMoney.setText(total);//交易总额
                    }else{
                        //可以交易的数量
                        mEtAmount.setText(BigDecimal.valueOf(mOrders.amount).toPlainString());
                        // mAmount takes the field text, which holds mOrders.amount written out
                        // in plain notation.
                        mAmount = mEtAmount.getText().toString();
                        String fact = mContext.getString(R.string.fact_buy) + DataUtils.saveDecimal(mOrders.amount) + mPriceData.getCoinName().toUpperCase();
                        mFactBuy.setText(fact);//实际购买数量
                        String total = "￥" + DataUtils.saveThreeDecimal(mOrders.amount * mOrders.price);
                        mTotalMoney.setText(total);//交易总额
                    }
                } else {
                    if(calType==0){//计价货币
                        // Same as the buy CNY branch: mAmount is derived from the two-decimal
                        // field text divided by price.
                        mEtAmount.setText(DataUtils.saveTwoDecimal(mOrders.price*mOrders.amount));
                        String fact = mContext.getString(R.string.fact_sell) + DataUtils.saveDecimal(Double.parseDouble(mEtAmount.getText().toString()) / mOrders.price) + mPriceData.getCoinName().toUpperCase();
                        mFactBuy.setText(fact);//卖出数量
                        mAmount=DataUtils.saveDecimal(Double.parseDouble(mEtAmount.getText().toString()) / mOrders.price);
                        String total = "￥" + DataUtils.saveThreeDecimal(mOrders.price*mOrders.amount);
                        mTotalMoney.setText(total);
                    }else{
                        mEtAmount.setText(BigDecimal.valueOf(mOrders.amount).toPlainString());
                        // The fact row here concatenates the raw double amount rather than a
                        // saveDecimal-formatted one.
                        String fact = mContext.getString(R.string.fact_sell) + mOrders.amount + mPriceData.getCoinName().toUpperCase();
                        mFactBuy.setText(fact);//卖出数量
                        String total = "￥" + DataUtils.saveThreeDecimal(mOrders.amount * mOrders.price);
                        mTotalMoney.setText(total);//交易总额
                        // In the sell coin mode the raw amount is written in plain notation,
                        // unformatted, and sent as it is.
                        mAmount=mEtAmount.getText().toString();
                    }
                }
                // The cursor goes to the end of the filled text before the watcher is attached
                // again.
                mEtAmount.setSelection(mEtAmount.getText().toString().length());
                mEtAmount.addTextChangedListener(editWatch);
            }
        });
        // doOnSubscribe sets the auto-close label before the first tick, each onNext shows the
        // remaining count, and onCompleted closes the dialog. Errors are ignored.
        subscribe = MyUtils.countdown(30)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        String autoClose = mContext.getString(R.string.auto_dismiss_30mins);
                        autoCancel.setText(autoClose);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        C2CTradeDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        String second = integer + mContext.getString(R.string.auto_dismiss_second);
                        autoCancel.setText(second);
                    }
                });
    }

    /**
     * Checks run in order: a non-empty field and a positive mAmount first, then the locked small
     * order passes at once. In CNY mode the field must lie within minAmount..maxAmount inclusive;
     * in coin mode it must not exceed the order amount, with no lower bound. Example: min 100, max
     * 500 and field "50" in CNY mode shows a toast and returns false.
     */
    private boolean checkData() {
        if (0 == mEtAmount.length() || TextUtils.isEmpty(mAmount) || Double.parseDouble(mAmount) <= 0) {
            ToastUtils.showShortToast(R.string.please_input_buy_count);
            return false;
        }
        // Same condition as the locked branch in setBottomViewData, whose field holds a coin count
        // that the CNY range would not fit.
        if(mOrders.amount*mOrders.price<=mOrders.minAmount){
            return true;
        }
        String str = mEtAmount.getText().toString();
        if(calType == 0){
            if (Double.parseDouble(str)>mOrders.maxAmount||Double.parseDouble(str)<mOrders.minAmount){
                ToastUtils.showShortToast(R.string.account_virtual_input_price);
                return false;
            }
        }else{
            if (Double.parseDouble(str)>mOrders.amount){
                ToastUtils.showShortToast(R.string.account_virtual_input_price);
                return false;
            }
        }
        return true;
    }

    /**
     * 购买
     */
    private void depositOrder(String amount, int orderId) {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(C2CService.class)
                .depositOrder(amount, orderId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<TradeCommonBean>>() {
                    @Override
                    public void onCompleted() {
                        trade_now.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        trade_now.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseModule<TradeCommonBean> module) {
                        trade_now.setEnabled(true);
                        // checkModule runs before the success check, so an auth status can dismiss
                        // the dialog and finish the host activity first.
                        checkModule(module);
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.trade_success);
                            // On status 0 the result is parsed as an integer and passed to the
                            // order-detail screen; buy passes 1 where withdrawOrder passes 2.
                            UiUtils.toOrderDataActivity(mContext, Integer.valueOf(module.getContent().getResult()), 4, 1);
                            dismiss();
                        }
                    }
                });
    }

    /**
     * 卖出
     */
    private void withdrawOrder(String amount, int orderId) {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(C2CService.class)
                .withdrawOrder(amount, orderId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<TradeCommonBean>>() {

                    @Override
                    public void onCompleted() {
                        trade_now.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        trade_now.setEnabled(true);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<TradeCommonBean> module) {
                        trade_now.setEnabled(true);
                        checkModule(module);
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(R.string.trade_success);
                            UiUtils.toOrderDataActivity(mContext, Integer.valueOf(module.getContent().getResult()), 4, 2);
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Status 0 falls through every branch and does nothing here; the callers handle success
     * themselves.
     */
    private void checkModule(BaseModule<TradeCommonBean> module) {
        // 401 and 4004 show a re-login toast before leaving. The other listed codes leave without
        // a toast, and every other non-zero status only shows the server's error message.
        if ((401 == module.getStatusCode()) || (4004 == module.getStatusCode())) {
            ToastUtils.showShortToast(R.string.common_reLogin_again);
            toLoginActivity();
        } else if (100001 == module.getStatusCode() || 100002 == module.getStatusCode()
                || 101001 == module.getStatusCode()) {
            toLoginActivity();
        } else if (0 != module.getStatusCode()) {
            ToastUtils.showShortToast(module.getErrorMessage());
        }
    }

    /**
     * Opens login flagged with isForcequit, then calls App.exitApp, clears the stored token,
     * closes this dialog and finishes the hosting activity.
     */
    private void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isForcequit", true);
        mContext.startActivity(intent);
        App.exitApp();
        App.mToken = "";
        // The dialog is dismissed before the host activity finishes, so its window does not
        // outlive the activity.
        dismiss();
        mContext.finish();
    }

    /**
     * Only afterTextChanged does work. On each edit it handles an empty field or a leading dot,
     * then, per side and mode, enforces the cap, updates the fact and total rows, sets mAmount and
     * trims extra decimals.
     */
    private class EditWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable sb) {
            double max = mOrders.maxAmount;
            String str = "0";
            if (sb.length() > 0) {
                // A leading "." becomes "0.". That setText re-enters this method with "0.", while
                // this outer call goes on with str "0.", which parses as 0.
                if (sb.toString().startsWith(".")) {
                    str = "0.";
                    mEtAmount.setText(str);
                    mEtAmount.setSelection(mEtAmount.getText().toString().length());
                } else {
                    str = sb.toString();
                }
            } else {
                // An empty field resets the total, fact row and mAmount to zero; the length check
                // below then returns.
                str = "0";
                String total = "￥" + DataUtils.saveThreeDecimal(Double.parseDouble(str) * mOrders.price);
                mAmount="0";
                mTotalMoney.setText(total);
                if (2 == mType) {
                    String fact = mContext.getString(R.string.fact_buy) +
                            DataUtils.saveDecimal(Double.parseDouble(str)) + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//实际购买数量
                } else {
                    String fact = mContext.getString(R.string.fact_sell) +
                            DataUtils.saveDecimal(Double.parseDouble(str)) + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//卖出数量
                }
            }

            // Stops after the empty branch, since there is nothing more to compute.
            if (0 == mEtAmount.length()) {
                return;
            }
            if (2 == mType) {//2 买  其他 卖
                // Buy by CNY: the cap is maxAmount, and the field keeps at most two decimals.
                if(calType == 0){
                    // Over the cap, the field is cut to two decimals and a toast is shown, but
                    // mAmount is left unchanged; checkData later rejects the out-of-range field.
                    // Example: max 500 and "600.123" become "600.12".
                    if (Double.parseDouble(str) > max) {
                        if (str.contains(".") && str.indexOf(".") + 3 < str.length()) {
                            str = str.substring(0, str.indexOf(".") + 3);
                            mEtAmount.setText(str);
                        }
                        mEtAmount.setSelection(mEtAmount.length());
                        ToastUtils.showShortToast(R.string.account_virtual_input_price);
                        return;
                    }
                    String fact = mContext.getString(R.string.fact_buy) + DataUtils.saveDecimal(Double.parseDouble(str) / mOrders.price) + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//实际购买数量
                    String total = "￥" + DataUtils.saveThreeDecimal(Double.parseDouble(str));
                    mTotalMoney.setText(total);//交易总额
                    // mAmount is CNY divided by price in plain notation, e.g. "13" at price 6.5
                    // gives "2.0". The trade click later cuts it to six decimals.
                    mAmount = BigDecimal.valueOf(Double.parseDouble(str) / mOrders.price).toPlainString();
                    // The values above use the untrimmed text. The setText here re-enters the
                    // watcher, which then recomputes mAmount and the totals from the two-decimal
                    // text.
                    if (str.contains(".") && str.indexOf(".") + 3 < str.length()) {
                        str = str.substring(0, str.indexOf(".") + 3);
                        mEtAmount.setText(str);
                        mEtAmount.setSelection(mEtAmount.length());
                    }
                }else{
                    // Buy by coin count: the cap is the order amount, and the field keeps at most
                    // six decimals.
                    if (Double.parseDouble(str) > mOrders.amount) {
                        if (str.contains(".") && str.indexOf(".") + 7 < str.length()) {
                            str = str.substring(0, str.indexOf(".") + 7);
                            mEtAmount.setText(str);
                            mEtAmount.setSelection(mEtAmount.length());
                        }
                        ToastUtils.showShortToast(R.string.account_virtual_input_price);
                        return;
                    }
                    String fact = mContext.getString(R.string.fact_buy) + DataUtils.saveDecimal(Double.parseDouble(str)) + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//实际购买数量
                    String total = "￥" + DataUtils.saveThreeDecimal(Double.parseDouble(str) * mOrders.price);
                    // In coin mode the typed text itself becomes mAmount.
                    mAmount = str;
                    mTotalMoney.setText(total);//交易总额
                    if (str.contains(".") && str.indexOf(".") + 7 < str.length()) {
                        str = str.substring(0, str.indexOf(".") + 7);
                        mEtAmount.setText(str);
                        mEtAmount.setSelection(mEtAmount.length());
                    }
                }
            } else {
                // Sell by CNY mirrors the buy branch, but the toast comes before the trimming.
                if(calType == 0){
                    if (Double.parseDouble(str) > max) {
                        ToastUtils.showShortToast(R.string.account_virtual_input_price);
                        if (str.contains(".") && str.indexOf(".") + 3 < str.length()) {
                            str = str.substring(0, str.indexOf(".") + 3);
                            mEtAmount.setText(str);
                        }
                        mEtAmount.setSelection(mEtAmount.length());
                        return;
                    }
                    String fact = mContext.getString(R.string.fact_sell) + DataUtils.saveDecimal(Double.parseDouble(str) / mOrders.price) + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//卖出数量
                    String total = "￥" + DataUtils.saveThreeDecimal(Double.parseDouble(str));
                    mTotalMoney.setText(total);//交易总额
                    // Coin quantity derived from CNY divided by price, written without exponent
                    // notation.
                    mAmount = BigDecimal.valueOf(Double.parseDouble(str) / mOrders.price).toPlainString();
                    if (str.contains(".") && str.indexOf(".") + 3< str.length()) {
                        str = str.substring(0, str.indexOf(".") + 3);
                        mEtAmount.setText(str);
                        mEtAmount.setSelection(mEtAmount.length());
                    }
                }else{
                    // Sell by coin count: the cap is the order amount, with six decimals kept.
                    if (Double.parseDouble(str) > mOrders.amount) {
                        ToastUtils.showShortToast(R.string.account_virtual_input_price);
                        if (str.contains(".") && str.indexOf(".") + 7 < str.length()) {
                            str = str.substring(0, str.indexOf(".") + 7);
                            mEtAmount.setText(str);
                        }
                        mEtAmount.setSelection(mEtAmount.length());
                        return;
                    }
                    // The fact row shows the typed text as it is, not a formatted number.
                    String fact = mContext.getString(R.string.fact_sell) + str + mPriceData.getCoinName().toUpperCase();
                    mFactBuy.setText(fact);//卖出数量
                    String total = "￥" + DataUtils.saveThreeDecimal(Double.parseDouble(str) * mOrders.price);
                    mAmount = str;
                    mTotalMoney.setText(total);//交易总额
                    // Trimming to six decimals re-enters the watcher, which recomputes mAmount
                    // from the shortened text.
                    if (str.contains(".") && str.indexOf(".") + 7 < str.length()) {
                        str = str.substring(0, str.indexOf(".") + 7);
                        mEtAmount.setText(str);
                        mEtAmount.setSelection(mEtAmount.length());
                    }
                }
            }
        }
    }
}
