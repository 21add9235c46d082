/*
 * Shows the user's holding for one coin symbol, with quantity, amount and average, fetched from
 * HomeService.coinsPositions. init reads the starting symbol and listens for
 * CoinSymbolChangeEvent, which swaps mSymbol and calls loadData again. loadData fetches once and
 * then, depending on App.sRefreshType, keeps refetching every five seconds. The event listener,
 * the polling and each request are composed with bindToLifecycle, which ties them to the
 * fragment's lifecycle.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CoinPositions;
import com.garriro.hcewallet.rxevent.CoinSymbolChangeEvent;
import com.garriro.hcewallet.service.HomeService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.NetUtil;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PositionsFragment extends BaseFragment {
    @BindView(R.id.tv_act)
    TextView mTvAct;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_average)
    TextView mTvAverage;
    private Subscription mSubscribe;

    private String mSymbol;

    @Override
    protected void init() {
        // Falls back to "ltc" when the arguments lack a symbol; the arguments bundle itself must
        // be set.
        mSymbol = getArguments().getString("symbol", "ltc");

        RxBus.getInstance().toObservable(CoinSymbolChangeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CoinSymbolChangeEvent>bindToLifecycle())
                .subscribe(new Action1<CoinSymbolChangeEvent>() {
                    @Override
                    public void call(CoinSymbolChangeEvent symbolChangeEvent) {
                        // The new symbol is stored before loadData so that the next request uses
                        // it.
                        mSymbol = symbolChangeEvent.getSymbol();
                        loadData();
                    }
                });
    }

    @Override
    protected void loadData() {
        getCoinsPosition();
        // sRefreshType 1 always polls, and 2 polls only when Wi-Fi is not connected at the moment
        // loadData runs. Any other value leaves just the single fetch above.
        switch (App.sRefreshType) {
            case 1:
                // interval(0, 5, SECONDS) emits its first tick at once and then one every five
                // seconds, each tick triggering a fetch.
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .compose(this.<Long>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long tick) {
                        getCoinsPosition();

                    }
                });
                break;
            case 2:
                // The network type is checked only once here, so switching to or from Wi-Fi later
                // neither starts nor stops this polling.
                if (!NetUtil.isWifiConnected(getContext())) {
                    Observable.interval(0, 5, TimeUnit.SECONDS)
                            .compose(this.<Long>bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Long tick) {
                            getCoinsPosition();

                        }
                    });

                }
                break;
        }


    }

    private void getCoinsPosition() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(HomeService.class)
                .coinsPositions(mSymbol)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinPositions>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is only reported as a short toast with the exception message,
                        // and the figures on screen stay unchanged.
                        ToastUtils.showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinPositions> coinPositionsBaseModule) {
                        // checkMoudle yields the content or null, and null leaves the three text
                        // views as they were. Otherwise each figure is passed through
                        // StringCheckUtils.formatMoney before display.
                        CoinPositions content = checkMoudle(coinPositionsBaseModule);
                        if (content != null) {
                            mTvAct.setText(StringCheckUtils.formatMoney(content.getNum()));
                            mTvAmount.setText(StringCheckUtils.formatMoney(content.getAmount()));
                            mTvAverage.setText(StringCheckUtils.formatMoney(content.getAverage()));
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_positions_symbol;
    }
}
