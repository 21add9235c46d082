/*
 * Shows a list of recent trade orders for one currency and symbol pair in a RecyclerView. init
 * reads both values from the arguments, builds the adapter on the mBuyData list, then sends a
 * single tradeOrderList request. Its reply replaces the list contents and refreshes the adapter.
 * The request runs on an io thread with results on the main thread, and its Subscription is kept
 * so onDestroyView can cancel it.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.bean.TradeOrderBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealFragment extends BaseFragment {
    @BindView(R.id.ll_deal)
    LinearLayout mLlDeal;

    @BindView(R.id.rv_buy)
    RecyclerView mRvBuy;

    /**
     * Built over mBuyData, so that list is changed in place rather than reassigned.
     */
    private BaseQuickAdapter<TradeOrderBean.Bean,BaseViewHolder> mBuyAdapter;
    private LinearLayoutManager mSellManager;
    private List<TradeOrderBean.Bean> mBuyData = new ArrayList<>();

    private String mCurrency,mSymbol;
    private Subscription mSubscription;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        mCurrency = bundle.getString("currency");
        mSymbol = bundle.getString("symbol");
        initRecyclerView();
        gainTradeLogList();
    }

    private void initRecyclerView() {
        mBuyAdapter = new BaseQuickAdapter<TradeOrderBean.Bean, BaseViewHolder>(R.layout.item_deal_symbol,mBuyData) {
            @Override
            protected void convert(BaseViewHolder helper, TradeOrderBean.Bean item) {
                // Shows only the text after the last space of createTime, e.g. a date followed by
                // 12:30:05 shows 12:30:05; with no space the whole value is shown.
                String[] split = item.createTime.split(" ");
                // split returns an empty array when createTime is only spaces, so the guard avoids
                // indexing below zero.
                if (split.length > 0 ){
                    helper.setText(R.id.tv_time,split[split.length-1]);
                }
                helper.setText(R.id.tv_price,StringCheckUtils.formatNumber(item.price));
                helper.setText(R.id.tv_num,StringCheckUtils.formatNumber(item.amount));
            }
        };
        mSellManager = new LinearLayoutManager(getActivity());
        mSellManager.setAutoMeasureEnabled(true);
        mRvBuy.setLayoutManager(mSellManager);
        mRvBuy.setAdapter(mBuyAdapter);
    }

    private void gainTradeLogList(){
        // With either argument missing no request is sent and the list stays empty.
        if (mCurrency != null && mSymbol != null){
            if (mCurrency.contains("_")){
                // Keeps only what follows the first underscore, e.g. abc_usdt becomes usdt.
                mCurrency = mCurrency.substring(mCurrency.indexOf("_")+1,mCurrency.length());
            }
            mSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                    .tradeOrderList(mCurrency,mSymbol)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<TradeOrderBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // onError does nothing, so a failed request leaves the current rows on
                        // screen.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseModule<TradeOrderBean> baseModule) {
                            if (UiUtils.requestResultSucceed(baseModule,getActivity())){
                                // Old rows are cleared first, so a successful reply with an empty
                                // or null tradeLogList leaves the list empty.
                                if (mBuyData != null && mBuyData.size() > 0){
                                    mBuyData.clear();
                                }
                                if (baseModule.getContent().tradeLogList != null && baseModule.getContent().tradeLogList.size() > 0){
                                    mBuyData.addAll(baseModule.getContent().tradeLogList);
                                }
                                if (mBuyAdapter != null){
                                    mBuyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight before the view goes away, so onNext does not write to
        // a destroyed view.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Left empty: the data is loaded once, from init.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_deal_symbol;
    }
}
