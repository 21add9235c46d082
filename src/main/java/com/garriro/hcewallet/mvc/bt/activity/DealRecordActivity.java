/*
 * Lists the deal records for one order, with pull to refresh and load more. orderId and type come
 * from the launching Intent, default to 0 when absent, and are sent with every request. Each
 * request asks for page 1 with a pageSize that grows by 10 per load more. Each response replaces
 * the adapter's whole list rather than appending to it, and refresh sets pageSize back to 10.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.bt.adapter.DealRecordAdapter;
import com.garriro.hcewallet.mvc.model.DealRecordBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 成交记录
 */
public class DealRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    DealRecordAdapter dealRecordAdapter;
    /**
     * Read once in init from the "orderId" extra; it is 0 when the extra is absent.
     */
    private int orderId;
    private int type;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * The number of items requested per call. It goes 10, 20, 30 with each load more and returns
     * to 10 on refresh, because the page number stays at 1.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_record;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        type = intent.getIntExtra("type", 0);
        setRes();
        // A back click finishes the activity.
        ClickUtil.sigleClick(back).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After two load mores pageSize is 30; refresh sets it to 10, so the next response
                // cuts the list back to the first ten records.
                pageSize = 10;
                loadData();
                smart_refresh.finishRefresh();
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, 10 becomes 20; the request for page 1 with size 20 returns the
                // first twenty records, which replace the ten on screen.
                pageSize = pageSize + 10;
                loadData();
                smart_refresh.finishLoadMore();
            }

        });
    }

    private void setRes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The null check means repeated calls reuse the same adapter instead of replacing it.
        if (dealRecordAdapter == null) {
            dealRecordAdapter = new DealRecordAdapter(R.layout.adapter_deal_record);
            recyclerview.setAdapter(dealRecordAdapter);
        }
        // The adapter shows this layout inside recyclerview whenever it has no items.
        dealRecordAdapter.setEmptyView(R.layout.layout_null, recyclerview);
    }

    @Override
    protected void loadData() {
        // The page number is always 1; paging is done by enlarging pageSize instead.
        getDealRecordDatas(orderId, 1, pageSize, type);
    }

    //成交记录
    private void getDealRecordDatas(int orderId, int pageNum, int pageSize, int type) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getDealRecordDatas(orderId, pageNum, pageSize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<DealRecordBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure the list keeps its current contents and
                        // only the exception message is shown.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<DealRecordBean>> dealRecordBeanModule) {
                        if (dealRecordBeanModule.getStatusCode() == 0) {
                            // setNewData replaces the list rather than appending, which matches
                            // requesting everything from page 1 each time.
                            dealRecordAdapter.setNewData(dealRecordBeanModule.getContent());
                        } else {
                            ToastUtils.showShortToast(dealRecordBeanModule.getErrorMessage());
                        }
                    }
                });
    }
}
