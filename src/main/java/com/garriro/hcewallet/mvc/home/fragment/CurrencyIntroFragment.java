/*
 * Shows the name, symbol and description of one coin, fetched from the server for a symbol taken
 * from the fragment arguments. init reads the starting symbol and subscribes to
 * CoinSymbolChangeEvent on the RxBus. Each event replaces mSymbol and calls loadData again, so the
 * same two TextViews are refreshed for the new coin. Both streams are composed with
 * bindToLifecycle and deliver their results on the main thread, where the views are written.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CoinIntroduce;
import com.garriro.hcewallet.rxevent.CoinSymbolChangeEvent;
import com.garriro.hcewallet.service.HomeService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CurrencyIntroFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private Subscription mSubscribe;
    private String mSymbol;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // Falls back to ltc when the arguments hold no symbol key.
        mSymbol = bundle.getString("symbol","ltc");
        RxBus.getInstance().toObservable(CoinSymbolChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CoinSymbolChangeEvent>bindToLifecycle())
                .subscribe(new Action1<CoinSymbolChangeEvent>() {
                    @Override
                    public void call(CoinSymbolChangeEvent coinSymbolChangeEvent) {
                        // mSymbol is shared with loadData, so it must be set before the reload
                        // reads it.
                        mSymbol = coinSymbolChangeEvent.getSymbol();
                        loadData();
                    }
                });
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(HomeService.class)
                .coinsIntroduce(mSymbol)
                .compose(this.<BaseModule<CoinIntroduce>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinIntroduce>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error message as a short toast; the
                        // views keep their earlier text.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CoinIntroduce> coinIntroduceBaseModule) {
                        // Views are filled only when checkMoudle returns content; with null the
                        // previous coin's text stays.
                        CoinIntroduce content = checkMoudle(coinIntroduceBaseModule);
                        if (content != null){
                            // The title is the name followed by the symbol in brackets, e.g. name
                            // Foo and symbol FOO give Foo(FOO).
                            mTvTitle.setText(content.getName()+"("+content.getSymbol()+")");
                            // Two full-width spaces indent the first line of the description.
                            mTvContent.setText("　　"+content.getJsSm());
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_intro_symbol;
    }
}
