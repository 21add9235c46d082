/*
 * Runs a withdrawal screen. On load it fetches the account balance and a list of exchange rates in
 * parallel, fills a bottom sheet with one choice per rate, and recomputes an estimated payout each
 * time the amount changes. The chosen rate is held in moneyTypeFlag and paytype; setSelect writes
 * both, and the estimate, the send-code path and the withdraw path read them. Sending a code and
 * confirming run the same local checks, in order: amount, balance, multiple of 100, pay-password
 * flag, card, rate. Confirming then checks the password and code on the server and, on success,
 * hands everything to ChooseCloudShopActivity. The payout card comes back from
 * MoneyOutTypeActivity through onActivityResult.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.callback.LimitNumberTextWatcher;
import com.garriro.hcewallet.mvc.account.activity.ChooseCloudShopActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyOutTypeActivity;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.ui.TransferResultDialog;
import com.garriro.hcewallet.mvc.account.utils.PayPwTipsUtil;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.mvc.model.NewtonRateData;
import com.garriro.hcewallet.mvc.model.VirtualCoinBalance;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 提现页面
 */
public class MoneyOutFragment extends LazyFragment {

    /**
     * Shows the formatted balance from getBalance; validateBalance parses this text back as the
     * upper limit for any amount.
     */
    @BindView(R.id.tv_usable_nums)
    TextView tvUsableNums;
    @BindView(R.id.et_out_nums)
    EditText etOutNums;
    @BindView(R.id.et_t_pw)
    EditText etTPw;
    @BindView(R.id.tv_out_account)
    TextView tvOutAccount;
    @BindView(R.id.rl_out_account)
    RelativeLayout rlOutAccount;
    @BindView(R.id.btn_verify_code)
    Button btnVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_code_tips)
    TextView tvVerifyCodeTips;
    @BindView(R.id.btn_out_ok)
    Button btnOutOk;
    /**
     * One spinner shared by the balance and rate requests; each request shows it on start and
     * hides it when it ends.
     */
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.tv_money_select)
    TextView tvMoneySelect;
    @BindView(R.id.ll_money_select)
    LinearLayout llMoneySelect;
    @BindView(R.id.tv_withdraw_estimate_money)
    TextView tvWithdrawEstimateMoney;

    private Subscription subscribe;
    private TransferResultDialog mTransferResultDialog;
    /**
     * Payout card picked in MoneyOutTypeActivity; stays null until one is chosen, and both submit
     * paths stop while it is null.
     */
    private BankCardData mBankCardInfo = null;
    /**
     * Rates from the server, in server order; a position in this list equals the view id of its
     * bottom-sheet item.
     */
    private ArrayList<NewtonRateData> moneyTypes = new ArrayList<>();
    private BottomView bottomView;
    private LinearLayout llBottomMain;
    /**
     * Bottom-sheet items, indexed the same as moneyTypes.
     */
    private TextView[] tvs;

    private final static int MONEY_OUT_TYPE_SELECT = 1;
    /**
     * Index of the selected rate in moneyTypes; -1 means none yet, which skips the estimate and
     * both submit paths.
     */
    private int moneyTypeFlag = -1;
    private double exchangeNum = 0;
    private SPUtils mSPUtils;
    /**
     * Symbol sent to ChooseCloudShopActivity, chosen by paytype.
     */
    private String types[] = {"CNY", "USD"};
    /**
     * Index of the selected rate; 0 shows a "¥" estimate, any other value shows "$", and it also
     * indexes types.
     */
    private int paytype = 0;

    @Override
    protected void init() {
        // Created before initListener because the listeners it installs read flags through
        // mSPUtils.
        mSPUtils = new SPUtils();
        initListener();
    }

    @Override
    protected void lifeCycleMethod() {
        // The send-code clicks go through ClickUtil.sigleClick, and bindToLifecycle ends that
        // subscription together with the fragment.
        super.lifeCycleMethod();
        //是否点击发送验证码
        ClickUtil.sigleClick(btnVerifyCode)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isC2Authenticated())
                            getSms();
                    }
                });
    }

    private void initListener() {
        // Passes the current card id, when there is one, so the picker gets the present choice;
        // the result comes back under MONEY_OUT_TYPE_SELECT.
        rlOutAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MoneyOutTypeActivity.class);
                if (mBankCardInfo != null)
                    intent.putExtra("card_id", mBankCardInfo.getId());
                startActivityForResult(intent, MONEY_OUT_TYPE_SELECT);
            }
        });

        llMoneySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bottomView exists only after the rate list has loaded, so a tap before that does
                // nothing.
                if (bottomView != null) {
                    bottomView.show();
                }
            }
        });


        etOutNums.addTextChangedListener(new LimitNumberTextWatcher(etOutNums, 9, 9) {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including the clear done by setSelect, updates the estimate and
                // re-runs the balance check.
                if (s.length() <= 9)
                    calculateExchangeMoney(s.toString());
            }
        });

        btnOutOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isC2Authenticated())
                    withDraw();
            }
        });
    }

    /**
     * Reads the locally stored "is_c2_verify" flag and shows a toast when it is missing; both
     * send-code and confirm are guarded by this.
     */
    private boolean isC2Authenticated() {
        boolean iscertified = mSPUtils.getBoolean("is_c2_verify", false);
        if (!iscertified) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
        }
        return iscertified;
    }
    /**
     * Starts the next step with the amount, code, password, card id (sent as "type") and raw
     * amount text (sent as "remake"). The currency symbol comes from types[paytype].
     */
    private void chooseCloudShop(int bankCardId, String amount, String verifyCode, String tpw, String remake) {
        Intent intent = new Intent(getActivity(),ChooseCloudShopActivity.class);
        intent.putExtra("symbol",types[paytype]);
        intent.putExtra("amount",amount);
        intent.putExtra("validCode",verifyCode);
        intent.putExtra("paypassword",tpw);
        intent.putExtra("type",bankCardId);
        intent.putExtra("remake",remake);
        intent.putExtra("startType",2);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and each failure shows a toast and stops. The payment password
     * and code are checked on the server before anything is handed on.
     */
    private void withDraw() {
        String amount = etOutNums.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortToast(R.string.account_money_empty);
            return;
        }
        Double money = Double.valueOf(amount);
        if (!validateBalance(money)) {
            return;
        }

        //提现金额须不少于100且为100的整数倍
        if (money < 100 || money % 100 != 0) {
            ToastUtils.showShortToast(getString(R.string.withdraw_moneyinput_error1));
            return;
        }

        // If no payment password has been set, a dialog from PayPwTipsUtil is shown instead of
        // continuing.
        if (!mSPUtils.getBoolean("is_set_pay_pw", false)) {
            PayPwTipsUtil.showDeleteDialog(getActivity());
            return;
        }
        if (mBankCardInfo == null) {
            ToastUtils.showShortToast(R.string.account_select_withdraw_mothod);
            return;
        }

        if (moneyTypeFlag != -1 && moneyTypes != null && moneyTypes.size() >= 0) {
            int bankCardId = mBankCardInfo.getId();
            String value = tvWithdrawEstimateMoney.getText().toString();
            if (value.startsWith("¥") || value.startsWith("$"))
                value = value.substring(1);

            final String tpw = etTPw.getText().toString().trim();
            final String verifyCode = etVerifyCode.getText().toString().trim();

            final String remake = etOutNums.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showShortToast(R.string.account_money_empty);
                return;
            }
            if (TextUtils.isEmpty(tpw)) {
                ToastUtils.showShortToast(R.string.account_trade_password_empty);
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showShortToast(R.string.account_code_empty);
                return;
            }
            //先校验支付密码和验证码
            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                    .checkPwAndCode(verifyCode, MD5Util.encode(tpw))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseModule<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                        }

                        @Override
                        public void onNext(BaseModule<String> module) {
                            String moudle = checkMoudle(module);
                            // Only status code 0 moves on; any other status stops here after
                            // checkMoudle has handled the response.
                            if (module.getStatusCode() == 0) {
                                chooseCloudShop(bankCardId,amount,verifyCode,tpw,remake);
                            }
                        }
                    });
        }
    }

    @Override
    protected void loadData() {
        // Both requests start at once and share the progress spinner.
        this.getBalance();
        this.getRateDatas();

    }

    private void getBalance() {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);

        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getUsdtBalance("KC")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<VirtualCoinBalance>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(BaseModule<VirtualCoinBalance> module) {
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                        VirtualCoinBalance moudle = checkMoudle(module);
                        if (moudle != null)
                            tvUsableNums.setText(StringCheckUtils.formatNumber(moudle.getBalance()));
                    }
                });
    }

    private void getRateDatas() {
        //正在请求显示圈圈
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .queryNewtonRateDatas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<NewtonRateData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //不显示请求圈圈
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(BaseModule<List<NewtonRateData>> module) {
                        //不显示请求圈圈
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                        List<NewtonRateData> moudle = checkMoudle(module);
                        // An empty or missing list leaves the selector unbuilt, so no rate gets
                        // selected and moneyTypeFlag stays -1.
                        if (moudle != null && moudle.size() > 0)
                            setMoneyType(moudle);
                    }
                });
    }

    /**
     * 账户类型选择
     *
     * @param newtonRateDatas
     */
    private void setMoneyType(List<NewtonRateData> newtonRateDatas) {
        // Replaces the old list so that item positions keep matching the new bottom-sheet views.
        moneyTypes.clear();
        moneyTypes.addAll(newtonRateDatas);
        if (moneyTypes != null && moneyTypes.size() > 0)
            tvs = new TextView[moneyTypes.size()];
        // A new sheet is built on each load, and its ll_bottom_main container receives the items.
        bottomView = new BottomView(getActivity(), R.layout.view_account_money_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        setBottomItems();
        // Callers pass a non-empty list, so tvs[0] exists; selecting it makes the first rate the
        // default.
        setSelect(tvs[0].getId());
    }

    /**
     * 设置底部货币类型选项
     */
    private void setBottomItems() {
        if (moneyTypes != null && moneyTypes.size() > 0) {
            for (int i = 0; i < moneyTypes.size(); i++) {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(13);
                tv.setText(moneyTypes.get(i).getSymbol());
                // The id is the list position, so a click handler can use v.getId() directly as an
                // index into moneyTypes and tvs.
                tv.setId(i);
                tv.setTextColor(getResources().getColor(R.color.common_textcolor_33black));
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.selector_dialog_moneyin_firstitem);
                } else {
                    tv.setBackgroundResource(R.drawable.selector_dialog_moneyin);
                }
                // Each row fills the width and is 40dp tall, converted to pixels for the device.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 40));
                tv.setLayoutParams(params);
                tv.setOnClickListener(coinSelectListener);
                tvs[i] = tv;
                llBottomMain.addView(tv);
                // Puts a 1px divider between rows but none after the last one.
                if (i != moneyTypes.size() - 1) {
                    View view = new View(getActivity());
                    view.setBackgroundResource(R.color.common_listview_line_new);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    view.setLayoutParams(param);
                    llBottomMain.addView(view);
                }
            }
        }
    }

    private View.OnClickListener coinSelectListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tapping the current choice only closes the sheet, so the typed amount is not
            // cleared.
            if (moneyTypeFlag != v.getId()) {//不是刚才选择的才需要刷新
                setSelect(v.getId());
            }
            bottomView.dismiss();
        }
    };

    /**
     * 设置选择的货币类型
     *
     * @param id
     */
    private void setSelect(int id) {
        // The flag is stored before the text is cleared, so the recalculation triggered by the
        // clear already uses the new rate and symbol.
        moneyTypeFlag = id;
        for (int i = 0; i < moneyTypes.size(); i++) {
            if (id == tvs[i].getId()) {
                paytype = i;
            }
        }
        tvMoneySelect.setText(moneyTypes.get(id).getSymbol());
        // Clearing the field fires the text watcher, which resets the estimate to 0 in the new
        // currency.
        etOutNums.setText("");
    }


    /**
     * 计算出本次兑换的金额
     *
     * @param out_nums
     */
    private void calculateExchangeMoney(String out_nums) {
        // Text that cannot be parsed, such as an empty field, counts as 0.
        double out = 0d;
        try {
            out = Double.parseDouble(out_nums);
        } catch (Exception e) {

        }
        validateBalance(out);
        if (moneyTypes.size() <= 0 || moneyTypeFlag == -1) return;
        // Example: an amount of 200 with a buy rate of 6.5 gives 200 × 6.5 = 1300. A rate that
        // cannot be parsed makes the estimate 0.
        NewtonRateData rateData = moneyTypes.get(moneyTypeFlag);
        try {
            exchangeNum = out * Double.parseDouble(rateData.getNewtonBuy());
        } catch (Exception e) {
            exchangeNum = 0d;
        }
        setExchangeMoneyText(exchangeNum);
    }

    /**
     * 判断可用余额是否足够
     *
     * @param money
     */
    private boolean validateBalance(double money) {
        // If the balance text cannot be parsed, the limit is 0 and any positive amount is refused.
        // Example: with a balance of 500, 600 is refused and 500 passes.
        String free = tvUsableNums.getText().toString();
        double dfree = 0d;
        try {
            dfree = Double.parseDouble(free);
        } catch (Exception e) {

        }
        if (money > dfree) {
            ToastUtils.showShortToast(R.string.account_withdraw_num_notenough);
            return false;
        }
        return true;
    }

    /**
     * 显示预计到账金额
     *
     * @param exchangeNum
     */
    private void setExchangeMoneyText(double exchangeNum) {
        String flag = "¥";
        if (paytype != 0) {
            //美元
            flag = "$";
        }

        // Example: paytype 0 and 1300 show "¥" before the formatted 1300.
        String money = flag + StringCheckUtils.formatNumber(exchangeNum);
        tvWithdrawEstimateMoney.setText(money);
    }

    /**
     * 请求发送验证码
     */
    private void getSms() {
        String amount = etOutNums.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortToast(R.string.account_money_empty);
            return;
        }
        Double money = Double.valueOf(amount);
        if (!validateBalance(money)) {
            return;
        }
        //提现金额须不少于100且为100的整数倍
        if (money < 100 || money % 100 != 0) {
            ToastUtils.showShortToast(getString(R.string.withdraw_moneyinput_error1));
            return;
        }

        if (!mSPUtils.getBoolean("is_set_pay_pw", false)) {
            PayPwTipsUtil.showDeleteDialog(getActivity());
            return;
        }
        if (mBankCardInfo == null) {
            ToastUtils.showShortToast(R.string.account_select_withdraw_mothod);
            return;
        }

        if (moneyTypeFlag != -1 && moneyTypes != null && moneyTypes.size() >= 0) {
            int bankCardId = mBankCardInfo.getId();
            String value = tvWithdrawEstimateMoney.getText().toString();
            if (value.startsWith("¥") || value.startsWith("$"))
                value = value.substring(1);

            String tpw = etTPw.getText().toString().trim();
            String verifyCode = etVerifyCode.getText().toString().trim();

            String remake = etOutNums.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showShortToast(R.string.account_money_empty);
                return;
            }
            if (TextUtils.isEmpty(tpw)) {
                ToastUtils.showShortToast(R.string.account_trade_password_empty);
                return;
            }
            //请求发送验证码
            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                    .getVeriCode("", mSPUtils.getString("login_phone", ""), 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseModule<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseModule<String> module) {
                            checkMoudle(module);
                            if (module.getStatusCode() == 0) {
                                ToastUtils.showShortToast(R.string.account_code_send);
                            }
                        }
                    });

            //倒计时60秒，期间按钮不可点击
            MyUtils.countdown(60)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The button is disabled as the countdown subscribes, and only
                            // onCompleted enables it again.
                            btnVerifyCode.setClickable(false);
                            btnVerifyCode.setText("60s");
                        }
                    }).compose(this.<Integer>bindToLifecycle())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            btnVerifyCode.setText(R.string.account_code_re_send);
                            btnVerifyCode.setClickable(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer aLong) {
                            btnVerifyCode.setText(aLong + "s");
                        }
                    });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_account_money_out;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择了提现类型
                case MONEY_OUT_TYPE_SELECT:
                    // Only a RESULT_OK return with a "BankCardData" extra replaces the current
                    // card.
                    if (data == null) return;
                    if (data.getExtras().get("BankCardData") != null) {
                        BankCardData bankCardData = (BankCardData) data.getExtras().get("BankCardData");
                        refreshCardInfo(bankCardData);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * For Alipay the label shows the full account text in brackets; for a bank it shows the bank
     * name and the last four characters. Example: "6222021234567890" shows "7890", while a number
     * shorter than 4 characters shows no digits.
     */
    private void refreshCardInfo(BankCardData bankCardData) {
        mBankCardInfo = bankCardData;
        String bank = mBankCardInfo.getBank();
        String bankcard = mBankCardInfo.getBankcard();
        //是否是支付宝
        if (bank.equals(getString(R.string.account_pay_alipay))) {
            tvOutAccount.setText(getString(R.string.account_pay_alipay) + "(" + bankcard + ")");
        } else {
            //银行卡的后4位
            String substring = "";
            try {
                substring = bankcard.substring(bankcard.length() - 4, bankcard.length());
            } catch (Exception e) {

            }
            tvOutAccount.setText(bank + getString(R.string.account_tail_number) + substring + ")");
        }
    }

    private void showTransferResultDialog(String title, boolean isSuccess) {
        mTransferResultDialog = new TransferResultDialog(getActivity(), title, isSuccess);
        mTransferResultDialog.show();
    }

}
