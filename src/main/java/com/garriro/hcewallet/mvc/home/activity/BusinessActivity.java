/*
 * Hosts the trading fragment on its own screen. It forwards the tab, currency, coin name and coin
 * symbol from the intent to the fragment. It also keeps a quote subscription on the socket client,
 * keyed by coin symbol plus currency, open only while the screen is resumed. It opens the
 * subscription in onResume and closes it in onPause. A currency-change event closes the old key,
 * replaces the coin symbol and opens the new key.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.deal.fragment.BusinessFragment2;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.rxevent.CurrencyChangeEvent;
import com.garriro.hcewallet.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：交易界面
 */

public class BusinessActivity extends BaseActivity {

    private SocketClient mSocketClient;
    /**
     * Overwritten in init by the intent extra, which is null if the extra is absent.
     */
    private String mCurrency = App.CURRENCY;
    private String mCoinName;
    private String mCoinSymbol;

    @Override
    protected void init() {
        mSocketClient = SocketClient.getInstance();

        setTitle(R.string.main_tab_trade);
        // The toolbar container is hidden; the screen shows only the fragment.
        mRlToolbarContainer.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Tab index for the fragment, 0 when the extra is absent.
        int tabID = intent.getIntExtra("tab", 0);
        mCurrency = intent.getStringExtra("currency");
        mCoinName = intent.getStringExtra("coinname");
        mCoinSymbol = intent.getStringExtra("coinsymbol");

        BusinessFragment2 fragment = new BusinessFragment2();
        fragment.setLazyEnable(false);
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tabID);
        bundle.putString("currency", mCurrency);
        bundle.putString("coinname", mCoinName);
        bundle.putString("coinsymbol", mCoinSymbol);
        bundle.putBoolean("BusinessActivity", true);

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();


        RxBus.getInstance()
                .toObservable(CurrencyChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CurrencyChangeEvent>bindToLifecycle())
                .subscribe(new Action1<CurrencyChangeEvent>() {
                    @Override
                    public void call(CurrencyChangeEvent event) {
                        // The old key is closed before mCoinSymbol changes, because the key is
                        // rebuilt from that field; the event's currency value replaces the coin
                        // symbol, not mCurrency.
                        mSocketClient.closeQuoteSymbol(mCoinSymbol + mCurrency);
                        mCoinSymbol = event.getCurrency();
                        mSocketClient.quoteSymbol(mCoinSymbol + mCurrency);
                    }
                });
    }

    /**
     * No data loading here; the fragment and the socket quote supply the content.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_business_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Symbol and currency are joined with no separator to form the quote key, so the same
        // string must be used when closing it.
        mSocketClient.quoteSymbol(mCoinSymbol + mCurrency);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops quotes while the screen is not visible; onResume subscribes again.
        mSocketClient.closeQuoteSymbol(mCoinSymbol + mCurrency);
    }
}
