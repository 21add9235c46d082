/*
 * Shows a list of StatsListBean markets and returns the tapped one to the hosting activity.
 * onAttach reads the "coin" and "market" arguments, and init attaches MarketSelectListAdapter over
 * mData to the bound ListView. loadData installs the click handler, which packs the chosen bean
 * under "homemarket", sets RESULT_OK and finishes the activity. A CoinSummaryEvent subscription is
 * opened in onResume and released in onDestroy.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.adapter.MarketSelectListAdapter;
import com.garriro.hcewallet.rxevent.CoinSummaryEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 市场选择界面
 */
public class MarketFavSelectFragment extends LazyFragment {

    /**
     * Set by MarketFavSelectFragment_ViewBinding from id_bottomview and nulled again by its
     * unbind.
     */
    @BindView(R.id.id_bottomview)
    ListView idBottomview;
    /**
     * Shared by reference with the adapter, so its contents must change in place and be followed
     * by notifyDataSetChanged.
     */
    private List<StatsListBean> mData = new ArrayList<>();
    private MarketSelectListAdapter mAdapter;
    private String coin = ""; // 币种必须传进来
    private String curCoinMarket = ""; // 当前的市场
    private Subscription mRefreshSubscribe;


    @Override
    protected void init() {
        // 适配器
        mAdapter = new MarketSelectListAdapter(getContext(), mData);
        idBottomview.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Arguments must be set before the fragment is attached, since they are read here without
        // a null check.
        coin = getArguments().getString("coin");
        curCoinMarket = getArguments().getString("market");
    }

    @Override
    protected void loadData() {
        idBottomview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes mData directly, so the rows shown and mData must match. The
                // size check stops a tap on an empty list from reaching get.
                if (mData != null && mData.size() > 0) {
                    StatsListBean statsListBean = mData.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // putSerializable requires StatsListBean to be Serializable.
                    bundle.putSerializable("homemarket", statsListBean);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

    }

    private void initRefresh() {
        // The null check keeps a single subscription even though onResume runs on every return to
        // the fragment.
        if (mRefreshSubscribe == null) {
            mRefreshSubscribe = RxBus.getInstance().toObservable(CoinSummaryEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<CoinSummaryEvent>() {
                        @Override
                        public void call(CoinSummaryEvent coinAttentionEvent) {
                        }
                    });
        }
    }

    private void finishRefresh() {
        if (mRefreshSubscribe != null) {
            mRefreshSubscribe.unsubscribe();
            // Resetting to null lets initRefresh subscribe again on a later call.
            mRefreshSubscribe = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_child;
    }
}
