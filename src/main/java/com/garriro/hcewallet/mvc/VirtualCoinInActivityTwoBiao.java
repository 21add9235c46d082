/*
 * Shows recharge records in a list with pull-to-refresh and load-more. loadData always asks for
 * page 1 with pageSize records, so load-more raises pageSize by 5 and fetches the whole longer
 * list again, while refresh resets it to 5. Each response replaces the adapter's whole data set,
 * and tapping the back area closes the screen.
 */
package com.garriro.hcewallet.mvc;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.RechargeliushuiBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VirtualCoinInActivityTwoBiao extends BaseActivity {


    @BindView(R.id.activity_account_in_bar)
    View mBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.activity_account_in_out)
    RelativeLayout activity_account_in_out;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;


    /**
     * Created once in setRes, which init calls; loadData's onNext writes into it, so it must exist
     * before a response arrives.
     */
    RechargeDetailsAdapter adapter;

    /**
     * Number of records requested from page 1. It starts at 5 and rises by 5 per load-more: after
     * two load-mores it is 15, and refresh sets it back to 5.
     */
    private int pageSize = 5;
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);


        // The status-bar spacer view is shown only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        setRes();

        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableRefresh(true);

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                pageSize = pageSize + 5;
                loadData();
                // The spinner is stopped as soon as the request starts, not when data arrives; the
                // list updates later in onNext.
                smart_refresh.finishLoadMore();

            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageSize = 5;
                loadData();
                smart_refresh.finishRefresh();
            }
        });

    }

    private void setRes() {

        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 30-pixel gap above every item.
                outRect.top = 30;
            }
        });

        if (null == adapter) {
            adapter = new RechargeDetailsAdapter(R.layout.adapter_rechargedetails_item);
            recyclerview.setAdapter(adapter);
        }

        // The empty layout shows whenever the adapter holds no records.
        adapter.setEmptyView(R.layout.layout_null,recyclerview);

    }

    @Override
    protected void loadData() {

        // This request is not bound to the lifecycle, and onError does nothing, so on failure the
        // list keeps its old contents.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getRechargeInfo(1,pageSize)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(
                new Observer<BaseModule<List<RechargeliushuiBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<RechargeliushuiBean>> module) {

                        // Replaces the list with the response content, which already includes
                        // every earlier record because page 1 is always re-fetched.
                        adapter.setNewData(module.getContent());
                    }
                }
        );

    }

    @OnClick({R.id.activity_account_in_out})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.activity_account_in_out:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtualcoin_two_biao;
    }


}
