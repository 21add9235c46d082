/*
 * Shows the buy and sell order lists for one currency and symbol pair, each in its own
 * RecyclerView with an amount and a price on every row. init reads the currency and symbol from
 * the fragment arguments. initRecyclerView then builds the two adapters over the shared mBuyData
 * and mSellData lists and calls gainEntrust straight away. gainEntrust fetches a QuoteSymbolNew
 * through RetrofitManager on an IO thread and refills both lists on the main thread. loadData
 * separately starts a five-second, lifecycle-bound interval, chosen by App.sRefreshType and the
 * network state.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.QuoteSymbol;
import com.garriro.hcewallet.mvc.model.QuoteSymbolNew;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.httpmanager.NetUtil;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuoteFragment extends BaseFragment {


    @BindView(R.id.quote_buy)
    TextView mQuoteBuy;
    @BindView(R.id.quote_sell)
    TextView mQuoteSell;
    @BindView(R.id.ll_quote)
    LinearLayout mLlQuote;
    @BindView(R.id.ll_deal)
    LinearLayout mLlDeal;

    @BindView(R.id.rv_buy)
    RecyclerView mRvBuy;
    @BindView(R.id.rv_sell)
    RecyclerView mRvSell;
    private QuoteSymbol mQuoteSymbol;

    /**
     * Backing list for the buy adapter, handed to it at construction, so gainEntrust clears and
     * refills this same object rather than assigning a new one, then notifies the adapter.
     */
    private List<QuoteSymbolNew.BuyTradeListBean> mBuyData = new ArrayList<>();

    /**
     * Same role as mBuyData for the sell entries shown in mRvSell.
     */
    private List<QuoteSymbolNew.SellTradeListBean> mSellData = new ArrayList<>();
    private BaseQuickAdapter<QuoteSymbolNew.BuyTradeListBean, BaseViewHolder> mBuyAdapter;
    private BaseQuickAdapter<QuoteSymbolNew.SellTradeListBean, BaseViewHolder> mSellAdapter;
    private LinearLayoutManager mBuyManager;
    private LinearLayoutManager mSellManager;
    /**
     * Taken from the "currency" argument; gainEntrust may shorten it in place to the text after
     * its first underscore, so later reads see the shortened value.
     */
    private String mCurrency;
    private String mSymbol;


    @Override
    protected void init() {
        // Expects arguments holding "currency" and "symbol" strings; if either key is absent
        // getString yields null and gainEntrust later skips the request.
        Bundle arguments = getArguments();
        mCurrency = arguments.getString("currency");
        mSymbol = arguments.getString("symbol");
        // Runs only after both fields are set, because initRecyclerView ends by calling
        // gainEntrust, which reads them.
        initRecyclerView();
    }

    /**
     * Needs mRvBuy and mRvSell already bound. The adapters and layout managers are set up before
     * gainEntrust fires, so the response finds adapters to notify.
     */
    private void initRecyclerView() {
        mBuyAdapter = new BaseQuickAdapter<QuoteSymbolNew.BuyTradeListBean, BaseViewHolder>(R.layout.item_symbol, mBuyData) {
            @Override
            protected void convert(BaseViewHolder helper, QuoteSymbolNew.BuyTradeListBean item) {
                // Each buy row shows the formatted amount in tv_in and the formatted price in
                // tv_out, with the price tinted sellout_color; the sell adapter below mirrors this
                // with its own layout and buyin_color.
                helper.setText(R.id.tv_in, StringCheckUtils.formatNumber(item.getAmount()));
                helper.setText(R.id.tv_out, StringCheckUtils.formatNumber(item.getPrice()));
                helper.setTextColor(R.id.tv_out, getResources().getColor(R.color.sellout_color));

            }
        };
        mSellAdapter = new BaseQuickAdapter<QuoteSymbolNew.SellTradeListBean, BaseViewHolder>(R.layout.item_symbol_sell, mSellData) {
            @Override
            protected void convert(BaseViewHolder helper, QuoteSymbolNew.SellTradeListBean item) {
                helper.setText(R.id.tv_in, StringCheckUtils.formatNumber(item.getAmount()));
                helper.setText(R.id.tv_out, StringCheckUtils.formatNumber(item.getPrice()));
                helper.setTextColor(R.id.tv_out, getResources().getColor(R.color.buyin_color));
            }
        };
        mBuyManager = new LinearLayoutManager(getActivity());
        // Auto-measure lets the RecyclerView take its height from its items when its own size is
        // wrap_content.
        mBuyManager.setAutoMeasureEnabled(true);
        mSellManager = new LinearLayoutManager(getActivity());
        mSellManager.setAutoMeasureEnabled(true);
        mRvBuy.setLayoutManager(mBuyManager);
        mRvBuy.setAdapter(mBuyAdapter);
        mRvSell.setLayoutManager(mSellManager);
        mRvSell.setAdapter(mSellAdapter);
        gainEntrust();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_symbol;
    }

    @Override
    protected void loadData() {
        // A refresh type of 1 always starts the interval, 2 starts it only when Wi-Fi is not
        // connected, and any other value starts nothing.
        switch (App.sRefreshType) {
            case 1:
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .compose(this.<Long>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long along) {
                            }
                        });

                break;
            case 2:
                if (!NetUtil.isWifiConnected(getContext())) {
                    Observable.interval(0, 5, TimeUnit.SECONDS)
                            .compose(this.<Long>bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long along) {
                                }
                            });
                }
                break;
        }
    }

    private void gainEntrust() {
        // Without both values no request is sent and both lists stay empty.
        if (mCurrency == null || mSymbol == null) {
            return;
        }
        // keep only the part after the first underscore
        if (mCurrency.contains("_")) {
            // Example: "x_y" becomes "y"; with two underscores, "a_b_c" becomes "b_c", because
            // indexOf finds the first one.
            mCurrency = mCurrency.substring(mCurrency.indexOf("_") + 1, mCurrency.length());
        }
        // The request runs on an IO thread and the result arrives on the main thread, so onNext
        // can touch the adapters; bindToLifecycle ties the subscription to the fragment's
        // lifecycle.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .quoteSymbol(mCurrency, mSymbol)
                .compose(this.<BaseModule<QuoteSymbolNew>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<QuoteSymbolNew>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<QuoteSymbolNew> quoteSymbol) {
                        List<QuoteSymbolNew.BuyTradeListBean> buyTradeListBeans = quoteSymbol.getContent().getBuyTradeList();//买入记录集合
                        // Clearing before the null and size check means an empty or absent buy
                        // list from the server blanks the buy side rather than leaving old rows.
                        mBuyData.clear();
                        if (buyTradeListBeans != null && buyTradeListBeans.size() > 0) {
                            mBuyData.addAll(buyTradeListBeans);
                        }
                        if (mBuyAdapter != null) {
                            mBuyAdapter.notifyDataSetChanged();
                        }
                        // Same clear-then-fill step for the sell side, notified separately.
                        mSellData.clear();
                        List<QuoteSymbolNew.SellTradeListBean> sellTradeListBeans = quoteSymbol.getContent().getSellTradeList();//卖出记录集合
                        if (sellTradeListBeans != null && sellTradeListBeans.size() > 0) {
                            mSellData.addAll(sellTradeListBeans);
                        }
                        if (mSellAdapter != null) {
                            mSellAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
