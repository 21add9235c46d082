/*
 * Detail screen for one ContractMachineListBean, which arrives as the "bean" intent extra. It
 * shows the item's fields and lets the user pick one of two payment options. Each option splits
 * the leasing price into a USDT part and an HCE part. The screen also shows the user's available
 * USDT and HCE balances. loadData reads the extra and then fetches the balances; pull-to-refresh
 * and the confirm dialog's callback both run loadData again. The chosen proportion is kept in
 * usdtProportion, and confirming is refused while it is still 0.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.dialog.ConfirmZlDialog;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.ContractMachineListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DoubleArith;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KjzlItemDetailsActivity extends BaseActivity {
    /**
     * Set by getData from the intent on every loadData; the payment and confirm branches of
     * onClick read it.
     */
    private ContractMachineListBean bean;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_confirm_zl)
    TextView tv_confirm_zl;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_leasingPrice)
    TextView tv_leasingPrice;
    @BindView(R.id.tv_dayIncome)
    TextView tv_dayIncome;
    @BindView(R.id.tv_productMsg)
    TextView tv_productMsg;
    @BindView(R.id.tv_optionOne)
    TextView tv_optionOne;
    @BindView(R.id.tv_optionTwo)
    TextView tv_optionTwo;

    @BindView(R.id.tv_sx_usdt)
    TextView tv_sx_usdt;
    @BindView(R.id.tv_sx_hce)
    TextView tv_sx_hce;

    @BindView(R.id.ll_pay_1)
    LinearLayout ll_pay_1;
    @BindView(R.id.ll_pay_2)
    LinearLayout ll_pay_2;

    @BindView(R.id.tv_ky_usdt)
    TextView tv_ky_usdt;
    @BindView(R.id.tv_ky_hce)
    TextView tv_ky_hce;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Created in init with the pattern 0.00, so an amount such as 12.5 shows as 12.50; the option
     * and balance code both format with it.
     */
    private DecimalFormat format;


    /**
     * Stays 0 until an option with a positive proportion is clicked; tv_confirm_zl treats 0 as "no
     * payment method chosen".
     */
    private double usdtProportion = 0D;
    /**
     * The USDT part and the HCE part of the leasing price, as last computed for the chosen option.
     */
    private double sxUsdt;
    private double sxHce;

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);

        // Only pull-to-refresh is used; load-more is turned off because this screen has no paged
        // list.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes when the balance request completes or fails.
                loadData();
            }
        });

        format = new DecimalFormat("0.00");
    }

    @OnClick({R.id.back, R.id.tv_confirm_zl, R.id.ll_pay_1, R.id.ll_pay_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_pay_1:
                ll_pay_1.setSelected(true);
                ll_pay_2.setSelected(false);
                tv_optionOne.setSelected(true);
                tv_optionTwo.setSelected(false);

                // A non-positive proportion changes only the highlight and keeps the previous
                // usdtProportion and amounts.
                if (bean.getUsdtProportionOne() > 0) {
                    usdtProportion = bean.getUsdtProportionOne();

                    // The remainder not paid in USDT is converted to HCE at the latest price. If
                    // mul and div give the product and quotient, a price of 100, a proportion of
                    // 0.6 and a latest price of 2 give syUsdt 40, sxHce 20.00 and sxUsdt 60.00.
                    double syUsdt = bean.getLeasingPrice() - DoubleArith.mul(bean.getLeasingPrice(), usdtProportion);
                    // When syUsdt is not above 0 (for example a proportion of 1) or there is no
                    // positive latest price, both amount texts keep their old values, but
                    // usdtProportion already holds the new choice.
                    if (syUsdt > 0 && bean.getLatestPrice() > 0) {
                        sxHce = DoubleArith.div(syUsdt, bean.getLatestPrice());
                        tv_sx_hce.setText(format.format(sxHce) + "");

                        sxUsdt = DoubleArith.mul(bean.getLeasingPrice(), usdtProportion);
                        tv_sx_usdt.setText(format.format(sxUsdt) + "");
                    }
                }


                break;

            case R.id.ll_pay_2:
                ll_pay_1.setSelected(false);
                ll_pay_2.setSelected(true);
                tv_optionOne.setSelected(false);
                tv_optionTwo.setSelected(true);
                // Same calculation as the first option, using the second proportion.
                if (bean.getUsdtProportionTwo() > 0) {
                    usdtProportion = bean.getUsdtProportionTwo();

                    double syUsdt = bean.getLeasingPrice() - DoubleArith.mul(bean.getLeasingPrice(), usdtProportion);
                    if (syUsdt > 0 && bean.getLatestPrice() > 0) {
                        sxHce = DoubleArith.div(syUsdt, bean.getLatestPrice());
                        tv_sx_hce.setText(format.format(sxHce) + "");

                        sxUsdt = DoubleArith.mul(bean.getLeasingPrice(), usdtProportion);
                        tv_sx_usdt.setText(format.format(sxUsdt) + "");
                    }
                }
                break;
            case R.id.tv_confirm_zl:
                // Compares against the initial 0, so the dialog opens only after an option with a
                // positive proportion has been clicked.
                if (usdtProportion == 0) {
                    ToastUtils.showLongToast("请选择支付方式");
                    return;
                }

                // The dialog receives the item id and the chosen proportion; when it calls back,
                // loadData reloads both the details and the balances.
                ConfirmZlDialog confirmZlDialog = new ConfirmZlDialog(this, R.style.dialog, bean.getId(), usdtProportion, new ConfirmZlDialog.CallBack1() {
                    @Override
                    public void callBack1() {
                        loadData();
                    }
                });
                confirmZlDialog.show();
                break;
        }
    }

    private void getData() {
        // Re-read on each loadData; if the extra is missing, the text views keep whatever the
        // layout set.
        bean = (ContractMachineListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tv_name.setText(bean.getProductName());
            tv_name2.setText(bean.getProductName());
            // Concatenating with "" turns the number into a string, so it is shown as text rather
            // than passed to setText as an int resource id.
            tv_period.setText(bean.getMultiple() + "");
            tv_leasingPrice.setText(bean.getLeasingPrice() + "USDT");
            tv_dayIncome.setText(bean.getDayIncome() + "%");
            tv_productMsg.setText(bean.getProductMsg());

            tv_optionOne.setText(bean.getOptionOne());
            tv_optionTwo.setText(bean.getOptionTwo());
        }
    }

    @Override
    protected void loadData() {
        // getData runs first so that bean is set before the balance request starts.
        getData();
        getUserBalance();
    }

    private void getUserBalance() {
        RetrofitControllerService controllerService = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
        // Work runs on the io scheduler, and callbacks come back on the main thread, where the
        // views and the refresh layout are touched.
        controllerService.getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh indicator after a successful stream, whatever status
                        // code the response carried.
                        smart_refresh.finishRefresh();
                    }

                    // A failure leaves the balances as they were and shows a message.
                    @Override
                    public void onError(Throwable e) {
                        smart_refresh.finishRefresh(false);
                        ToastUtils.showLongToast("获取余额失败");
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> baseModule) {
                        if (baseModule.getStatusCode() == 0) {
                            // Coin names are upper-cased before comparison, so "usdt" and "Usdt"
                            // also match; entries for other coins are skipped.
                            for (AccountWalletHouseData accountWalletHouseData : baseModule.getContent()) {
                                if (accountWalletHouseData.getCoinName().toUpperCase().equals("USDT")) {
                                    double byKvailableBalance = accountWalletHouseData.getAvailableBalance();
                                    // Negative balances are not shown, and the previous text
                                    // stays.
                                    if (byKvailableBalance >= 0) {
                                        tv_ky_usdt.setText(format.format(byKvailableBalance) + "");
                                    }
                                }
                                if (accountWalletHouseData.getCoinName().toUpperCase().equals("HCE")) {
                                    double byKvailableBalance = accountWalletHouseData.getAvailableBalance();
                                    if (byKvailableBalance >= 0) {
                                        tv_ky_hce.setText(format.format(byKvailableBalance) + "");
                                    }
                                }
                            }
                        } else {
                            // A non-zero status code leaves both balances unchanged and shows the
                            // server's error message.
                            ToastUtils.showLongToast(baseModule.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kjzl_item_details;
    }
}
