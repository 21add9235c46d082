/*
 * Second-level page for one trade direction. init reads type from the arguments, with a default of
 * 1. loadData asks C2CService.marketPrice for reference prices on an io thread and handles the
 * reply on the main thread. Each price entry becomes a tab titled with its coin name, backed by a
 * C2CTabFragment that receives the type, the coin name and the entry itself. The last prices feed
 * MyTabProvider for the tab views. The subscription is kept so that onDestroyView can cancel a
 * request still in flight.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.MyTabProvider;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe : 第二层的fragment
 */
public class C2CDealFragment extends LazyFragment {

    @BindView(R.id.fragment_c2c_deal_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_c2c_deal_viewpager)
    ViewPager mViewPager;

    /**
     * Either 1 or 2, as set by C2CFragment: 2 under the buy tab and 1 under sell. It is passed
     * unchanged to every child tab.
     */
    private int mType;
    /**
     * Parallel arrays built in onNext: mTab[i] is the coin name and mPrice[i] the last price of
     * the i-th market entry.
     */
    private String[] mTab;
    private double[] mPrice;
    private Subscription mSubscription;

    @Override
    protected void init() {
        mType = getArguments().getInt("type", 1);
    }

    @Override
    protected void loadData() {
        mSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .marketPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<ReferencePriceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<ReferencePriceBean>> listBaseModule) {
                        List<ReferencePriceBean> list = listBaseModule.getContent();
                        // Null or empty content leaves the pager without an adapter, so no tabs
                        // appear.
                        if (list != null && list.size() > 0) {
                            mTab = new String[list.size()];
                            mPrice = new double[list.size()];
                            for (int i = 0; i < list.size(); i ++) {
                                mTab[i] = list.get(i).getCoinName();
                                mPrice[i] = list.get(i).getLastPrice();
                            }

                            // One page per coin. For example, two entries give two C2CTabFragment
                            // pages whose arguments carry the same type but a different name and
                            // bean.
                            FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
                            for (int i = 0; i < list.size(); i ++) {
                                final Bundler bundler = new Bundler();
                                bundler.putInt("type", mType);
                                bundler.putString("name", mTab[i]);
                                // The entry travels as a Serializable, and C2CTabFragment casts it
                                // back to ReferencePriceBean.
                                bundler.putSerializable("bean", list.get(i));
                                creator.add(mTab[i], C2CTabFragment.class, bundler.get());
                            }

                            MyTabProvider myTabProvider = new MyTabProvider(getContext(),mPrice);
                            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                                    getChildFragmentManager(), creator.create());
                            mViewPager.setAdapter(adapter);
                            // The limit equals the tab count, so no coin page is destroyed when
                            // the user swipes away from it.
                            mViewPager.setOffscreenPageLimit(mTab.length);
                            mSmartTabLayout.setCustomTabView(myTabProvider);
                            mSmartTabLayout.setViewPager(mViewPager);
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c2c_deal;
    }

    @Override
    public void onDestroyView() {
        // Checks for null, which means loadData has not run, and for an already finished
        // subscription. Unsubscribing stops a late reply from reaching onNext after the views are
        // released.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

}
