/*
 * Shows one tab of market rows in a pull-to-refresh list whose market type comes from the fragment
 * arguments. initMainView reads the arguments and builds the views. Each loadData call, including
 * every pull-down refresh, then fills the shared mData list either from the preloaded "data" list
 * or from a getMarketList request for mType, and tells the wrapping states adapter to redraw. The
 * preloaded list is served only once and then emptied, so later refreshes go to the network.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.BaseTabFragment;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.mvc.home.adapter.HomeStatsListAdapter;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.RecyclerViewLine;
import com.rockerhieu.rvadapter.states.StatesRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeTabFragment extends BaseTabFragment {

    private SmartRefreshLayout swipeToLoadLayout;
    private StatesRecyclerViewAdapter statesRecyclerViewAdapter;
    private String mType;
    /**
     * Handed by reference to HomeStatsListAdapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<TabListBean> mData = new ArrayList<>();
    /**
     * Rows passed in with the arguments; non-empty only until the first loadData consumes them.
     */
    private List<TabListBean> mFirstData;


    @Override
    public View initMainView(ViewGroup container, LayoutInflater mInflater) {
        View mainView;
        mainView = mInflater.inflate(R.layout.fragment_homepage_tab, null);
        // The arguments bundle must exist before the view is built, since it is read here without
        // a null check and both values feed loadData.
        mFirstData = getArguments().getParcelableArrayList("data");
        mType = getArguments().getString("type");
        initMainData(mainView);
        return mainView;
    }

    @Override
    public View initErrorView(ViewGroup container, LayoutInflater mInflater) {
        return null;
    }

    private void initMainData(View mainView) {
        swipeToLoadLayout = (SmartRefreshLayout) mainView.findViewById(R.id.fragment_tab_refresh);
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.fragment_tab_rv);
        //允许刷新
        swipeToLoadLayout.setEnableRefresh(true);
        //禁止加载更多
        swipeToLoadLayout.setEnableLoadMore(false);
        // Every pull-down runs loadData, and each of its branches ends the pull animation through
        // a finishRefresh call.
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        swipeToLoadLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        HomeStatsListAdapter homeStatsListAdapter = new HomeStatsListAdapter(getContext(), mData);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 0));
        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.list_empty_layout, recyclerView, false);
        // Wraps the list adapter so an empty-list layout can replace the rows; only the empty view
        // is supplied, with no loading or error view.
        statesRecyclerViewAdapter = new StatesRecyclerViewAdapter(homeStatsListAdapter, null, inflate, null);
        recyclerView.setAdapter(statesRecyclerViewAdapter);
    }


    @Override
    protected void loadData() {
        showLoadingView();
        // Preloaded rows win. For example, a bundle with 5 rows fills the list with those 5
        // without a request, and clearing mFirstData afterwards sends the next refresh to the
        // server.
        if (mFirstData != null && mFirstData.size() > 0) {
            hideLoadingView();
            mData.clear();
            mData.addAll(mFirstData);
            statesRecyclerViewAdapter.notifyDataSetChanged();
            // finishRefresh(1, true) ends the pull animation as successful after a 1 ms delay.
            swipeToLoadLayout.finishRefresh(1, true);
            mFirstData.clear();
        } else {
            RetrofitControllerService retrofitControllerService = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
            // The request runs on the io scheduler and its callbacks on the main thread, which the
            // view and adapter updates below require.
            retrofitControllerService.getMarketList(mType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseModule<List<TabListBean>>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingView();
                            // A failed request leaves the current rows in place and marks the
                            // refresh as failed.
                            swipeToLoadLayout.finishRefresh(false);
                        }

                        @Override
                        public void onNext(BaseModule<List<TabListBean>> model) {
                            hideLoadingView();
                            // Only status 0 changes the rows; any other status keeps the old list
                            // but still closes the refresh as successful.
                            if (model.getStatusCode() == 0) {
                                List<TabListBean> tabListBeans = model.getContent();
                                mData.clear();
                                if (tabListBeans != null && tabListBeans.size() > 0) {
                                    mData.addAll(tabListBeans);
                                    // State 0 shows the rows. An empty or null content list
                                    // switches to state 2, so the empty layout given to the
                                    // wrapper is shown instead.
                                    statesRecyclerViewAdapter.setState(0);
                                } else {
                                    statesRecyclerViewAdapter.setState(2);
                                }
                                statesRecyclerViewAdapter.notifyDataSetChanged();
                            }
                            swipeToLoadLayout.finishRefresh(1, true);
                        }
                    });
        }
    }


}
