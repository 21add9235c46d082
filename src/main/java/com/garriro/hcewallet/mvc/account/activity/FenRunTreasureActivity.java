/*
 * Shows yesterday's profit figures for a savings product in a two-column grid and lets the user
 * move coins in or out through a popup. loadData requests the profit summary. Its callback writes
 * the total balance to the header text, appends six labelled rows to the list handed to the
 * adapter, and then refreshes the grid. The two buttons open one reused popup in out or in mode.
 * The popup's confirm callback calls the withdraw or save request, and either request closes the
 * popup and toasts only when the server reports success. A network error in any of the three
 * requests shows a retry toast.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.FenRunTreasureAdapter;
import com.garriro.hcewallet.mvc.account.ui.FenRunDealPopWindow;
import com.garriro.hcewallet.mvc.model.FenRunTreasureItemBean;
import com.garriro.hcewallet.mvc.model.YesterdayProfitBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenRunTreasureActivity extends BaseActivity {
    @BindView(R.id.rvFenRun)
    RecyclerView rvFenRun;
    @BindView(R.id.tvFenRunTotalNum)
    TextView tvFenRunTotalNum;
    @BindView(R.id.tvRollOut)
    TextView tvRollOut;
    @BindView(R.id.tvRollIn)
    TextView tvRollIn;
    private FenRunDealPopWindow fenRunDealPopWindow;
    /**
     * The profit callback appends its rows to this list, which was passed to the adapter at
     * creation, and then calls notifyDataSetChanged.
     */
    private List<FenRunTreasureItemBean> fenRunTreasureItemBeanList = new ArrayList<>();
    private FenRunTreasureAdapter fenRunTreasureAdapter;

    @Override
    protected void init() {
        setTitle(R.string.FenRun_treasure);
        mTitleLine.setVisibility(View.GONE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two columns, so the six profit rows lay out as three rows of two cells.
        rvFenRun.setLayoutManager(new GridLayoutManager(this, 2));
        fenRunTreasureAdapter = new FenRunTreasureAdapter(R.layout.adapter_fen_run_treasure, fenRunTreasureItemBeanList);
        rvFenRun.setAdapter(fenRunTreasureAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fen_run_treasure;
    }

    @Override
    protected void loadData() {
        yesterdayProfit();
    }

    /**
     * Roll-out opens the popup with true (transfer out), and roll-in opens it with false (transfer
     * in).
     */
    @OnClick({R.id.tvRollOut, R.id.tvRollIn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRollOut:
                showFenRunTreasurePop(true);
                break;
            case R.id.tvRollIn:
                showFenRunTreasurePop(false);
                break;
            default:
                break;
        }
    }

    /**
     * The popup is created on first use and reused afterwards. The confirm listener is set again
     * on every open and replaces the previous one. In both modes the popup is anchored to the
     * roll-out view.
     */
    private void showFenRunTreasurePop(boolean transfer_out) {
        if (fenRunDealPopWindow == null) {
            fenRunDealPopWindow = new FenRunDealPopWindow(this);
        }

        fenRunDealPopWindow.setOnSureClickListener(new FenRunDealPopWindow.OnSureClickListener() {
            @Override
            public void onSureClickListener(double amount, boolean transfer_out) {
                Log.d("", "");
                if (transfer_out)
                    withdrawPlatCoin(amount);
                else
                    savePlatCoin(amount);
            }
        });

        fenRunDealPopWindow.showPopupWindow(tvRollOut, transfer_out);
    }

    /**
     * 昨日分润宝收益
     */
    private void yesterdayProfit() {
        // The request runs on an IO thread and results arrive on the main thread, so these
        // callbacks can write to views directly.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .yesterdayProfit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<YesterdayProfitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The header and grid keep their current contents when the request fails.
                        ToastUtils.showShortToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModule<YesterdayProfitBean> yesterdayProfitBeanBaseModule) {
                        YesterdayProfitBean yesterdayProfitBean = checkMoudle(yesterdayProfitBeanBaseModule);
                        // When checkMoudle yields null, the callback stops and no view or row is
                        // touched.
                        if (yesterdayProfitBean == null) return;
                        tvFenRunTotalNum.setText(StringCheckUtils.formatEightNumber(yesterdayProfitBean.getTotalBalance()));
                        // Rows are added in this fixed order, and each carries the same unit
                        // label.
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日分润宝分润", yesterdayProfitBean.getSavingProfit(), "ETEX"));
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日交易额", yesterdayProfitBean.getUsdtGetAmount(), "ETEX"));
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日手续费", yesterdayProfitBean.getUsdtTotalFee(), "ETEX"));
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日交易挖矿奖励", yesterdayProfitBean.getTradeRewardUks(), "ETEX"));
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日团队交易总额", yesterdayProfitBean.getUsdtTeamGetAmount(), "ETEX"));
                        fenRunTreasureItemBeanList.add(new FenRunTreasureItemBean("昨日超级节点分润", yesterdayProfitBean.getSuperNodeProfit(), "ETEX"));
                        fenRunTreasureAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 分润宝存币
     */
    private void savePlatCoin(double amount) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .savePlatCoin(amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModule<Object> moudle) {
                        // The popup closes and the toast shows only on success; a failure shows
                        // the server's message and leaves the popup open.
                        if (UiUtils.requestResultSucceed(moudle, FenRunTreasureActivity.this)) {
                            if (fenRunDealPopWindow != null)
                                fenRunDealPopWindow.dismiss();
                            ToastUtils.showShortToast("操作成功");
                        }
                    }
                });
    }

    /**
     * 分润宝取回
     */
    private void withdrawPlatCoin(double amount) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .withdrawPlatCoin(amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModule<Object> moudle) {
                        // This is the same handling as a save: success closes the popup and
                        // toasts, and any other result leaves the popup open.
                        if (UiUtils.requestResultSucceed(moudle, FenRunTreasureActivity.this)) {
                            if (fenRunDealPopWindow != null)
                                fenRunDealPopWindow.dismiss();
                            ToastUtils.showShortToast("操作成功");
                        }
                    }
                });
    }
}
