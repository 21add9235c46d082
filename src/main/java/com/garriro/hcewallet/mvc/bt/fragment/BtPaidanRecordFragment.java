/*
 * Shows buy or sell queue-order records in a pull-to-refresh list and lets the user start matching
 * a buy order. init reads the title argument, builds the adapter with a callback into startMatch,
 * and registers refresh and load-more handlers that both call loadData. loadData picks the buy or
 * sell endpoint by title. Each successful response replaces the adapter's whole list and sets its
 * direction. startMatch reloads the list after both success and error, so the shown states follow
 * the server.
 */
package com.garriro.hcewallet.mvc.bt.fragment;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.bt.adapter.BtpaidanRecordAdapter;
import com.garriro.hcewallet.mvc.model.BuyPaiDanRecordBean;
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

public class BtPaidanRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    BtpaidanRecordAdapter btpaidanRecordAdapter1;
    private String title;
    /**
     * This is how many records are requested from page 1. Load-more adds 10 and refresh resets it
     * to 10, so each request fetches everything shown so far. For example, after two load-mores
     * the request is page 1 with 30 records.
     */
    private int pageSize = 10; //第一次加载数据的数量

    @Override
    protected void init() {
        // The arguments bundle must hold "title". It selects the endpoint in loadData and is
        // passed to the adapter to gate matching clicks.
        title = getArguments().getString("title");
        setRes();
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageSize = pageSize + 10;
                loadData();
                // loadData only starts an asynchronous request, so the footer closes before the
                // data arrives.
                smart_refresh.finishLoadMore();
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh goes back to the first 10 records, dropping any extra ones loaded
                // earlier.
                pageSize = 10;
                loadData();
                smart_refresh.finishRefresh();
            }
        });
    }

    private void setRes() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset pulls each following row up by 20 pixels, so
                // neighbouring rows overlap slightly.
                outRect.bottom = -20;
            }
        });
        // This callback is the only path from a row click to startMatch. The adapter fires it only
        // for state-2 rows when the title is "买入排单".
        btpaidanRecordAdapter1 = new BtpaidanRecordAdapter(R.layout.adapter_bt_paidan_record, title, new BtpaidanRecordAdapter.AdapterCallback() {
            @Override
            public void setCallBack(int id) {
                startMatch(id);
            }
        });
        recyclerview.setAdapter(btpaidanRecordAdapter1);
        // The empty layout shows whenever the adapter's data list is empty, including after a
        // successful response with no records.
        btpaidanRecordAdapter1.setEmptyView(R.layout.layout_null, recyclerview);
    }

    private void startMatch(int id) {
        // subscribeOn(io) runs the request off the UI thread, and observeOn(mainThread) lets the
        // Observer touch views and show toasts.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                startMatch(id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("匹配失败，请稍后重试");
                        // After an error the list is reloaded anyway, so each row shows whatever
                        // state the server now holds.
                        loadData();
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Status code 0 means the match started, and the list is reloaded so the
                        // order's new state appears. Any other code shows the server's message and
                        // leaves the list unchanged.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast("匹配成功");
                            loadData();
                        } else {
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // Any title other than "买入排单" is treated as the sell list.
        if (title.equals("买入排单")) {
            // Both calls pass 1 as the first argument, so paging works only by growing pageSize.
            getBuyPaiDanRecordDatas(1, pageSize);//买入接口
        } else {
            getSellPaiDanRecordDatas(1, pageSize);//卖出接口
        }
    }

    private void getSellPaiDanRecordDatas(int type, int pageSize) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                getSellPaiDanRecordDatas(type, pageSize).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseModule<List<BuyPaiDanRecordBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast, and the previous list stays on screen.
                        ToastUtils.showShortToast("加载失败，请检查网络");
                    }

                    @Override
                    public void onNext(BaseModule<List<BuyPaiDanRecordBean>> bean) {
                        if (bean.getStatusCode() == 0) {
                            // On success the list is replaced and the adapter is told these are
                            // sell records (2). Its labels and the DealRecordActivity extra use
                            // that value.
                            btpaidanRecordAdapter1.setNewData(bean.getContent());
                            btpaidanRecordAdapter1.BuyOrSell(2);
                        } else {
                            ToastUtils.showShortToast(bean.getErrorMessage());
                        }
                    }
                });
    }

    /*买入接口*/
    private void getBuyPaiDanRecordDatas(int type, int pageSize) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                getBuyPaiDanRecordDatas(type, pageSize).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseModule<List<BuyPaiDanRecordBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("加载失败，请检查网络");
                    }

                    @Override
                    public void onNext(BaseModule<List<BuyPaiDanRecordBean>> bean) {
                        if (bean.getStatusCode() == 0) {
                            // This is the same as the sell path except that direction 1 marks the
                            // rows as buys. That also enables matching clicks, since the title is
                            // "买入排单".
                            btpaidanRecordAdapter1.setNewData(bean.getContent());
                            btpaidanRecordAdapter1.BuyOrSell(1);
                        } else {
                            ToastUtils.showShortToast(bean.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_paidan;
    }
}
