/*
 * Lists the transaction records for the coin named in the "coinName" extra. init prepares the list
 * and its adapter and reads the coin name. loadData then asks the server for one page of records,
 * and the reply replaces the adapter's data on the main thread.
 */
package com.garriro.hcewallet.mvc.zc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.model.RechargeHistoryBean;
import com.garriro.hcewallet.mvc.zc.adapter.ZcWalletItemDetailsRecordAdapter;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZcWalletItemDetailsRecordActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ZcWalletItemDetailsRecordAdapter zcWalletItemDetailsRecordAdapter;
    /**
     * Neither value changes anywhere in this class, so the screen only ever requests page 1 with
     * 30 records.
     */
    private int mPage = 1;
    private int mSize = 30;
    private String mCoinName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zc_wallet_item_details_record;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        setRes();
        //获取币种名字
        mCoinName = getIntent().getStringExtra("coinName");
    }

    private void setRes() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        // The adapter is created and attached only once, so a repeated setRes call keeps the
        // existing adapter and its data.
        if (zcWalletItemDetailsRecordAdapter == null) {
            zcWalletItemDetailsRecordAdapter = new ZcWalletItemDetailsRecordAdapter(R.layout.adapter_zc_wallet_item_details_record);
            recyclerview.setAdapter(zcWalletItemDetailsRecordAdapter);
        }

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        queryRecordList();
    }

    private void queryRecordList() {

        // The coin name is upper-cased before the request, so a title such as "usdt" queries the
        // same records as "USDT".
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .getRechargeHistory(mCoinName.toUpperCase(),mPage,mSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RechargeHistoryBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError","onError: "+e.toString());
                        // On failure the list keeps whatever it showed before, and the user sees
                        // the error message as a short toast.
                        ToastUtils.showShortToast(e.getMessage());

                    }

                    @Override
                    public void onNext(RechargeHistoryBean bean) {
                        Log.d("onNext","onNext: "+bean.getErrorMessage());
                        // setNewData replaces the list contents with this page rather than
                        // appending.
                        zcWalletItemDetailsRecordAdapter.setNewData(bean.getContent());
                    }
                });
    }
}
