/*
 * Lets the user pick a market for a coin from the app-wide App.coinMap_new list and returns the
 * chosen StatsListBean to the host activity. init points mData and MarketSelectListAdapter at that
 * shared list. loadData installs the click handler, which sets RESULT_OK with the bean under
 * "homemarket" and finishes the activity. While the fragment is resumed, a CoinSummaryEvent
 * subscription redraws the list when an event addressed to this coin arrives.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.adapter.MarketSelectListAdapter;
import com.garriro.hcewallet.rxevent.CoinSummaryEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 市场选择界面
 */
public class MarketSelectFragment extends LazyFragment {

    @BindView(R.id.id_bottomview)
    ListView idBottomview;
    /**
     * After init this is the same list object as App.coinMap_new, so changes made to that list
     * elsewhere appear here on the next notifyDataSetChanged.
     */
    private List<StatsListBean> mData;
    private MarketSelectListAdapter mAdapter;
    private String coin = ""; // 币种必须传进来
    private String curCoinMarket = ""; // 当前的市场
    private Subscription mRefreshSubscribe;


    @Override
    protected void init() {
        // 全局变量内存地址引用，不会占用大量内存
        mData = App.coinMap_new;
        // 适配器
        mAdapter = new MarketSelectListAdapter(getContext(), mData);
        idBottomview.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Arguments must be present before attach; coin is later used to match refresh events.
        coin = getArguments().getString("coin");
        curCoinMarket = getArguments().getString("market");
    }

    @Override
    protected void loadData() {
        idBottomview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A null or empty list ignores the tap; otherwise position indexes the shared
                // list, which is the same list the adapter draws.
                if(mData!=null&&mData.size()>0){
                    StatsListBean statsListBean = mData.get(position);
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("homemarket",statsListBean);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

    }

    private void initRefresh(){
        // Guarded so that repeated onResume calls keep one subscription.
        if(mRefreshSubscribe==null){
            mRefreshSubscribe = RxBus.getInstance().toObservable(CoinSummaryEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<CoinSummaryEvent>() {
                        @Override
                        public void call(CoinSummaryEvent coinAttentionEvent) {
                            // Only events whose message is "marketselectactivity" followed by this
                            // coin trigger a redraw; for example, coin "eth" matches
                            // "marketselectactivityeth". getMsg must not return null, or equals
                            // throws.
                            if (coinAttentionEvent.getMsg().equals("marketselectactivity" + coin)) {
                                if (mData != null && mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }

    private void finishRefresh() {
        if(mRefreshSubscribe!=null){
            // Unsubscribing in onDestroy stops events from reaching a destroyed fragment, and
            // nulling the field lets initRefresh subscribe again.
            mRefreshSubscribe.unsubscribe();
            mRefreshSubscribe=null;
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
