/*
 * Recharge screen. Once data loads, it fetches a list of rate entries from the server and turns
 * them into tappable rows in a bottom sheet. Picking a row records its index in moneyTypeFlag and
 * typeCur and clears the amount field. Each edit of the amount divides it by the chosen entry's
 * NewtonSell rate and shows the result. The next button checks a stored verification flag and an
 * amount range of 100 to 10000, then opens ChooseCloudShopActivity with the symbol, amount,
 * paytype and remark.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.callback.LimitNumberTextWatcher;
import com.garriro.hcewallet.mvc.account.activity.ChooseCloudShopActivity;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.model.NewtonRateData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值
 */
public class MoneyInFragment extends LazyFragment {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_money_in_nums)
    EditText etMoneyInNums;
    @BindView(R.id.tv_money_select)
    TextView tvMoneySelect;
    @BindView(R.id.ll_money_select)
    LinearLayout llMoneySelect;
    @BindView(R.id.tv_exchange_newton)
    TextView tvExchangeNewton;
    @BindView(R.id.img_domestic_transfer)
    ImageView imgDomesticTransfer;
    @BindView(R.id.img_international_transfer)
    ImageView imgInternationalTransfer;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    SPUtils mSPUtils;
    private static final String TAG = "MoneyInFragment";
    @BindView(R.id.ll_bankcard_transfer)
    LinearLayout mLlBankcardTransfer;
    @BindView(R.id.ll_alipay_transfer)
    LinearLayout mLlAlipayTransfer;
    @BindView(R.id.et_money_Notes)
    EditText mEtMoneyNotes;
    @BindView(R.id.tv_type_banktext)
    TextView mTvTypeBanktext;
    @BindView(R.id.tv_type_aplipaytext)
    TextView mTvTypeAplipaytext;

    /**
     * Rate entries from the last successful fetch; each entry's list index is also the view id of
     * its row in the bottom sheet.
     */
    private ArrayList<NewtonRateData> moneyTypes = new ArrayList<NewtonRateData>();
    /**
     * -1 until the first entry is selected; while it is -1, calculateExchangeNewton and recharge
     * return without doing anything.
     */
    private int moneyTypeFlag = -1;
    /**
     * Rows of the bottom sheet, parallel to moneyTypes; setMoneyType sizes it and setBottomItems
     * fills it.
     */
    private TextView[] tvs;
    private LinearLayout llBottomMain;
    private BottomView bottomView;
    /**
     * Result of the last calculation; it is 0 whenever the amount or the rate fails to parse.
     */
    private double exchangeNum = 0;
    /**
     * Kept so that onDestroyView can cancel a rate request that is still running.
     */
    private Subscription rateSubscription;
    /**
     * Index into types; the symbol sent to the next screen comes from types[typeCur], not from the
     * rate entry's own symbol, so index 1 sends "USD".
     */
    private int typeCur = 0;
    private String[] types = new String[]{"CNY", "USD"};

    /**
     * 1 for the bank card row and 2 for the Alipay row, as set by their click listeners; the
     * default 1 matches the bank text being selected in init.
     */
    private int paytype = 1;

    @Override
    protected void init() {
        mSPUtils = new SPUtils();
        // Starts with the bank card option marked, matching the default paytype.
        mTvTypeBanktext.setSelected(true);
        initListener();
    }


    private void initListener() {
        mLlBankcardTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytype = 1;
                imgDomesticTransfer.setBackgroundResource(R.drawable.check_box_press);
                imgZfb.setBackgroundResource(R.drawable.check_box_normal);
                mTvTypeBanktext.setSelected(true);
                mTvTypeAplipaytext.setSelected(false);
            }
        });

        mLlAlipayTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytype = 2;
                imgDomesticTransfer.setBackgroundResource(R.drawable.check_box_normal);
                imgZfb.setBackgroundResource(R.drawable.check_box_press);
                mTvTypeBanktext.setSelected(false);
                mTvTypeAplipaytext.setSelected(true);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isC2Authenticated()) {
                    recharge(types[typeCur]);
                }
            }
        });

        llMoneySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomView != null) {
                    bottomView.show();
                }
            }
        });


        // Because afterTextChanged is overridden, the converted figure is recomputed on every
        // edit, including the clear done by setSelect.
        etMoneyInNums.addTextChangedListener(new LimitNumberTextWatcher(etMoneyInNums, 10, 2) {
            @Override
            public void afterTextChanged(Editable s) {
                calculateExchangeNewton(s.toString());
            }
        });
    }

    /**
     * c2是否被认证
     */
    private boolean isC2Authenticated() {

        // A missing key counts as not verified, so the user sees a toast and recharge is never
        // reached.
        if (!mSPUtils.getBoolean("is_c2_verify", false)) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        getRateDatas();
    }


    /**
     * 获取汇率数据
     */
    private void getRateDatas() {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onNext can update views. On error nothing changes: bottomView stays null and tapping the
        // currency selector does nothing.
        rateSubscription = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .queryNewtonRateDatas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<NewtonRateData>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<NewtonRateData>> baseModule) {
                        // A null or empty result leaves the earlier list, rows and selection
                        // untouched.
                        List<NewtonRateData> data = checkMoudle(baseModule);

                        if (data != null && data.size() > 0) {
                            setMoneyType(data);
                        }
                    }
                });
    }

    /**
     * 设置兑换货币类型
     */
    private void setMoneyType(List<NewtonRateData> data) {

        // Replaces the list rather than appending, so a repeated load does not duplicate entries.
        moneyTypes.clear();
        moneyTypes.addAll(data);

        if (moneyTypes != null && moneyTypes.size() > 0) {
            tvs = new TextView[moneyTypes.size()];
        }

        // A new sheet and a new row array are built each time data arrives.
        bottomView = new BottomView(getActivity(), R.layout.view_account_money_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);

        setBottomItems();
        // Selects the first row (id 0), so after the first load moneyTypeFlag is 0 and the amount
        // field is cleared.
        setSelect(tvs[0].getId());
    }

    /**
     * 动态在BottomView中添加内容
     */
    private void setBottomItems() {

        if (moneyTypes != null && moneyTypes.size() > 0) {
            for (int i = 0; i < moneyTypes.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setText(moneyTypes.get(i).getSymbol());
                // The id equals the list index; setSelect relies on this when it calls
                // moneyTypes.get(id).
                textView.setId(i);
                textView.setTextColor(getResources().getColor(R.color.common_textcolor_33black));
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.selector_dialog_moneyin_firstitem);
                } else {
                    textView.setBackgroundResource(R.drawable.selector_dialog_moneyin);
                }
                // Each row is the full width and 40dp high, converted to pixels for the current
                // screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getActivity(), 40));
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(coinSelectListener);
                tvs[i] = textView;
                llBottomMain.addView(textView);

                // Dividers go only between rows, so 3 entries give 3 rows and 2 dividers.
                if (i != moneyTypes.size() - 1) {
                    //线
                    View view = new View(getActivity());
                    view.setBackgroundResource(R.color.common_listview_line_new);
                    LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(getActivity(), 0.8f));
                    view.setLayoutParams(layoutParamss);
                    llBottomMain.addView(view);
                }
            }
        }


    }

    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected skips setSelect, so the typed amount is
            // kept. The sheet closes either way.
            if (moneyTypeFlag != v.getId()) {
                setSelect(v.getId());
            }

            bottomView.dismiss();
        }
    };

    /**
     * 选择并设置选中
     */
    private void setSelect(int id) {
        moneyTypeFlag = id;

        // Because row ids equal list indexes, the matching row is at position id, and typeCur ends
        // up equal to id.
        for (int i = 0; i < moneyTypes.size(); i++) {
            if (id == tvs[i].getId()) {
                typeCur = i;
            }
        }

        tvMoneySelect.setText(moneyTypes.get(id).getSymbol());
        // Clearing the field fires the text watcher; parsing "" fails, so the converted figure
        // shows 0.
        etMoneyInNums.setText("");
    }

    /**
     * 计算兑换牛顿的数量
     */
    private void calculateExchangeNewton(String numStr) {

        if (moneyTypeFlag == -1) {
            return;
        }

        // Worked example: amount "100" with NewtonSell "6.5" gives 100 / 6.5 ≈ 15.38, which
        // formatNumber then formats for display.
        NewtonRateData data = moneyTypes.get(moneyTypeFlag);

        String cruRate = data.getNewtonSell();
        // Any parse failure, such as empty text, a non-numeric rate or a null rate, is caught here
        // and gives 0.
        try {
            double rate = Double.valueOf(cruRate);
            double num = Double.valueOf(numStr);
            exchangeNum = num / rate;
        } catch (Exception e) {
            exchangeNum = 0;
        }
        setExchangeNewtonText(exchangeNum);
    }


    /**
     * 设置显示换取的牛顿数量
     */
    private void setExchangeNewtonText(double num) {
        tvExchangeNewton.setText(StringCheckUtils.formatNumber(num));
    }

    /**
     * 充值
     */
    private void recharge(String symbol) {

        if (TextUtils.isEmpty(etMoneyInNums.getText())) {
            ToastUtils.showShortToast(R.string.account_money_empty);
            return;
        }
        // This returns when no entry has been selected yet.
        if (moneyTypeFlag == -1 || moneyTypes == null || moneyTypes.size() < 0) {
            return;
        }

        String amount = etMoneyInNums.getText().toString().trim();

        tvExchangeNewton.getText().toString();
        String remake = mEtMoneyNotes.getText().toString();

        Double mDouble = Double.valueOf(amount);
        // Both bounds are inclusive: 100 and 10000 are accepted, while 99.99 and 10000.01 show the
        // range error.
        if (mDouble >= 100 && mDouble <= 10000) {
            chooseCloudShop(amount, remake);
        } else {
            ToastUtils.showShortToast(getString(R.string.recharge_moneyinput_error));
            return;
        }
    }

    /**
     * Passes the order details to ChooseCloudShopActivity as extras; startType is always 1 from
     * this screen.
     */
    private void chooseCloudShop(String amount, String remake) {
        Intent intent = new Intent(getActivity(), ChooseCloudShopActivity.class);
        intent.putExtra("symbol", types[typeCur]);
        intent.putExtra("amount", amount);
        intent.putExtra("paytype", paytype);
        intent.putExtra("remake", remake);
        intent.putExtra("startType", 1);
        startActivity(intent);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from LazyFragment's onCreateView and is then bound so the annotated
        // fields get their views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is cancelled before unbinding so that a late onNext cannot reach views
        // whose fields have just been set to null.
        if (rateSubscription != null) {
            rateSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // Layout resource that holds every view id bound by the annotations above.
        return R.layout.layout_account_money_in;
    }

}
