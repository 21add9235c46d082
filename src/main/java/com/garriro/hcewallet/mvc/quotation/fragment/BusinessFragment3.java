/*
 * Fragment that lists markets requested for "USDT" in a pull-to-refresh RecyclerView. When
 * LazyFragment calls init, it attaches the adapter once and wires the refresh and load-more
 * listeners. loadData runs the request on the io scheduler and hands the result to the adapter on
 * the main thread. Pulling to refresh runs loadData again. Loading more only closes the footer.
 */
package com.garriro.hcewallet.mvc.quotation.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.mvc.quotation.adapter.QuotaionAdapter;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessFragment3 extends LazyFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * The adapter is created once in setRes and kept, so a repeated init does not give the
     * RecyclerView a fresh, empty adapter.
     */
    QuotaionAdapter quotaionAdapter;

    @Override
    protected void init() {
        setRes();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
                // The refresh spinner is closed as soon as the request is started, not when the
                // response arrives.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No further page is requested here; the call only ends the load-more animation.
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setRes() {
        // Guarding on the adapter keeps the layout manager and adapter attached only once, while
        // the empty view below is set again on every call.
        if(quotaionAdapter==null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            quotaionAdapter = new QuotaionAdapter(R.layout.list_item_home_child);
            recyclerView.setAdapter(quotaionAdapter);
        }
        // The adapter shows layout_null while it holds no items, for example before the first
        // response arrives or after an empty list is returned.
        quotaionAdapter.setEmptyView(R.layout.layout_null,recyclerView);
    }


    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getMarketList("USDT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<TabListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<TabListBean>> listBaseContent) {
                        // Non-null content replaces the whole list; null content is treated as a
                        // failure and the server's error message is toasted instead.
                        if(listBaseContent.getContent()!=null){
                            quotaionAdapter.setNewData(listBaseContent.getContent());
                        }else {
                            ToastUtils.showShortToast(listBaseContent.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_business3;
    }
}
