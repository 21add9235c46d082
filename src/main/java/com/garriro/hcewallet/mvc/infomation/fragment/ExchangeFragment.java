/*
 * Shows a coin exchange screen whose pair comes from the "title" argument: "1" to "4" select USDT
 * to QC, QC to USDT, QC to UC and UC to QC. init sets the labels, hides the fee row for every pair
 * except "2", and wires the amount field, the "all" button, the confirm button and
 * pull-to-refresh. loadData requests the balance, fee rate and rate price for the pair and stores
 * the rate in reateprice. The text watcher reads that rate to show an estimate, and the confirm
 * dialog's callback calls loadData again so the balance shown matches the server after an
 * exchange.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.dialog.ExChangePasswordDialog;
import com.garriro.hcewallet.mvc.model.ChangeCoinBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExchangeFragment extends BaseFragment {
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.tv_coin_to_name)
    TextView tv_coin_to_name;
    @BindView(R.id.tv_availableBalance)
    TextView tv_availableBalance;
    @BindView(R.id.tv_feeRate)
    TextView tv_feeRate;
    @BindView(R.id.tv_ratePrice)
    TextView tv_ratePrice;
    @BindView(R.id.ll_feeRate)
    LinearLayout ll_feeRate;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_confirm_duih)
    TextView tv_confirm_duih;
    @BindView(R.id.tv_avli_money_name)
    TextView tv_avli_money_name;
    @BindView(R.id.ed_count)
    EditText ed_count;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Rate price from the last successful response; it stays 0.0 until one arrives, so early
     * estimates read "≈0.0".
     */
    private double reateprice;


    /**
     * Pair code read in init; loadData and the confirm handler both read it, so init has to run
     * before either.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void init() {
//        获取参数值
        title = getArguments().getString("title");
        // Any value other than "1" to "4" leaves the labels as the layout defines them, and
        // loadData then sends no request.
        if (title.equals("1")) {//USDT兑换QC

            tv_coin_name.setText("USDT");
            tv_coin_to_name.setText("QC");
            tv_avli_money_name.setText("USDT");
            // Pair "2" is the only one that keeps the fee row visible.
            ll_feeRate.setVisibility(View.GONE);
        } else if (title.equals("2")) {//QC兑换USDT
            tv_coin_name.setText("QC");
            tv_coin_to_name.setText("USDT");
            tv_avli_money_name.setText("QC");
        } else if (title.equals("3")) {//QC兑换UC
            tv_coin_name.setText("QC");
            tv_coin_to_name.setText("UC");
            tv_avli_money_name.setText("QC");
            ll_feeRate.setVisibility(View.GONE);
        } else if (title.equals("4")) {//UC兑换QC
            tv_coin_name.setText("UC");
            tv_coin_to_name.setText("QC");
            tv_avli_money_name.setText("UC");
            ll_feeRate.setVisibility(View.GONE);
        }

        //输入监听
        ed_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is emptied nothing is updated, so the previous estimate stays on
                // screen.
                if (!TextUtils.isEmpty(s)) {
                    String one_count = ed_count.getText().toString().trim();
                    double one_parse;
                    try {
                        // Partial input such as "." fails to parse and returns early, again
                        // keeping the old estimate.
                        one_parse = Double.valueOf(one_count);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double two_parse = reateprice;
                    double mul = one_parse * two_parse;
                    // The estimate is amount times rate with default double formatting, e.g. 10 at
                    // a rate of 6.5 shows "≈65.0".
                    tv_ratePrice.setText("≈" + mul);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ClickUtil.sigleClick(tv_all)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copies the balance text exactly as shown; setting it on ed_count fires
                        // the watcher, so the estimate recalculates for the full balance.
                        String trim = tv_availableBalance.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            ToastUtils.showShortToast("可用余额为空");
                            return;
                        }
                        ed_count.setText(trim);
                    }
                });
//        确认兑换
        ClickUtil.sigleClick(tv_confirm_duih)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String trim = ed_count.getText().toString().trim();
                        // Only blank input is rejected here; non-numeric text passes this check.
                        if (trim == null || trim.length() <= 0) {
                            ToastUtils.showShortToast("兑换数量不能为空");
                            return;
                        }

                        // There is no catch around this parse, so text that is not a number, such
                        // as ".", makes Double.valueOf throw here.
                        Double aDouble = Double.valueOf(trim);
                        // The dialog receives the amount and the numeric pair code; its callback
                        // reloads the data so the balance updates after an exchange.
                        ExChangePasswordDialog exChangePasswordDialog = new ExChangePasswordDialog(getActivity(), R.style.dialog, aDouble, Integer.valueOf(title), new ExChangePasswordDialog.Callback() {
                            @Override
                            public void setCallback() {
                                loadData();
                            }
                        });
                        exChangePasswordDialog.show();


                    }
                });

//        初始化刷新控件
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        // loadData only starts an asynchronous request, so finishRefresh stops the spinner before
        // the response arrives.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                smart_refresh.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
//        请求数据
        if (title.equals("1")) {//USDT兑换QC
            // The amountType sent to the server is the same number as the title code.
            getChangeCoindatas(1);
        } else if (title.equals("2")) {//QC兑换USDT
            getChangeCoindatas(2);
        } else if (title.equals("3")) {//QC兑换UC
            getChangeCoindatas(3);
        } else if (title.equals("4")) {//UC兑换QC
            getChangeCoindatas(4);
        }
    }

    /**
     * 请求兑换后的币种信息
     */
    private void getChangeCoindatas(int amountType) {
        // The request runs on the io scheduler and results are observed on the main thread, which
        // onNext needs because it sets view text.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getChangeCoindatas(amountType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<ChangeCoinBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Empty handler, so a failed request shows nothing and leaves the previous
                    // balance, fee and rate in place.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<ChangeCoinBean> changeCoinBeanBaseModule) {
                        ChangeCoinBean changeCoinBean = checkMoudle(changeCoinBeanBaseModule);
                        // Only status code 0 updates the views and the rate; any other code shows
                        // the server's error message and keeps the old rate.
                        if (changeCoinBeanBaseModule.getStatusCode() == 0) {
                            // String concatenation prints the double with default formatting, e.g.
                            // 12.5 becomes "12.5".
                            tv_availableBalance.setText("" + changeCoinBean.getAvailableBalance());
                            tv_feeRate.setText("" + changeCoinBean.getFeeRate());
                            reateprice = changeCoinBean.getRatePrice();

                        } else {
                            ToastUtils.showShortToast(changeCoinBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }



}
