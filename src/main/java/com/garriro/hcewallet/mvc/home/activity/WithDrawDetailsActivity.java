/*
 * Shows the user's withdrawal records in a pull-to-refresh list. The list is always fetched from
 * page 1, and only the requested page size changes. init hides the toolbar, shows the status-bar
 * spacer on KitKat and later, and prepares the list through setRes. It also wires the refresh and
 * load-more listeners, which change pageSize and then call loadData. loadData cancels any request
 * still held in subscription, fetches on an IO thread and replaces the adapter's data on the main
 * thread. onDestroy cancels that same subscription.
 */
package com.garriro.hcewallet.mvc.home.activity;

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
import com.garriro.hcewallet.mvc.home.adapter.WithDrawDetailsAdapter;
import com.garriro.hcewallet.mvc.model.WithDrawliushuiBean2;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提币流水界面
 */
public class WithDrawDetailsActivity extends BaseActivity {


    @BindView(R.id.activity_account_in_bar)
    View mBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.activity_account_in_out)
    RelativeLayout activity_account_in_out;
    /**
     * Number of records asked for in the single request; it starts at 5, returns to 5 on refresh
     * and grows by 5 on each load more.
     */
    private int pageSize = 5;
    WithDrawDetailsAdapter adapter;
    private Subscription subscription;

    @Override
    protected void init() {

        //隐藏ToolBar
        mRlToolbarContainer.setVisibility(View.GONE);
        // The bar spacer is only visible on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);

        }

        setRes();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageSize = 5;
                loadData();
                smart_refresh.finishRefresh();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more widens the one page instead of asking for page 2, so the whole list is
                // downloaded again; after two load-mores the request asks for 15 records.
                pageSize = pageSize + 5;
                loadData();
                smart_refresh.finishLoadMore();
            }
        });
    }

    private void setRes() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Adds 20 pixels of space below every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 20;
            }
        });
        // Creates and attaches the adapter only once, so calling setRes again keeps the existing
        // data.
        if (adapter==null){
            adapter = new WithDrawDetailsAdapter(R.layout.adapter_wallet_item);
            recyclerView.setAdapter(adapter);
        }
        // The null layout appears in place of the rows while the adapter holds no items.
        adapter.setEmptyView(R.layout.layout_null, recyclerView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    protected void loadData() {
        // Cancelling the previous request keeps an older, smaller response from arriving after a
        // newer one and overwriting the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getWithdrawdetailInfo2(1, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<WithDrawliushuiBean2>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<WithDrawliushuiBean2>> baseModule) {
                        // The list is replaced rather than appended, which fits a request that
                        // always returns every record up to pageSize.
                        adapter.setNewData(baseModule.getContent());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callback does not update the adapter of a destroyed
        // screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({ R.id.activity_account_in_out})
    public void onClick(View view) {
        int rid = view.getId();

        // The back container is the only view routed here, so a click on it closes the screen.
        if (rid == R.id.activity_account_in_out) {
            finish();

        }

    }

}
