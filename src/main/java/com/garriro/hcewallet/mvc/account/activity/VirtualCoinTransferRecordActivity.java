/*
 * Shows a coin's recharge history in a RecyclerView with pull-to-refresh. startThisActivity passes
 * a coin name and a type through the intent, and init reads both and sets up the refresh layout.
 * loadData and each refresh run queryRecordList, which fetches page mPage with size mSize on an io
 * thread and delivers the result on the main thread. The result replaces the contents of
 * mRecordData, the same list the adapter wraps, and the empty-state layout is shown or hidden to
 * match. The subscription is kept so that onDestroy can cancel a pending request.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.VirtualCoinTransferRecordAdapter;
import com.garriro.hcewallet.mvc.model.RechargeHistoryBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VirtualCoinTransferRecordActivity extends BaseActivity {

    @BindView(R.id.activity_order_rl_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_order_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.activity_order_rl_order)
    RelativeLayout order;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_no_data_layout)
    RelativeLayout rl_no_data_layout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private String[] popupTitles;
    private int popupCur = 0;
    /**
     * Page number sent with every request; in this class only mSize changes between requests.
     */
    private int mPage = 1;
    /**
     * Static, so a size set by a refresh (50) or by load-more (+10) carries over to later
     * instances in the same process. It starts at 999.
     */
    private static int mSize = 999;
    private String mCoinName;
    private View mFooter;
    private VirtualCoinTransferRecordAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current records.
     */
    private List<RechargeHistoryBean.Content> mRecordData = new ArrayList<>();
    /**
     * Holds the latest request. Each query overwrites it, and onDestroy unsubscribes it so a late
     * response does not touch destroyed views.
     */
    private Subscription mSubscription;

    public static final String SEND = "SEND";
    public static final String RECEIVED = "RECEIVED";

    private String mType = SEND;


    /**
     * The coin name is upper-cased when the request is built, and the type is expected to be SEND
     * or RECEIVED.
     */
    public static void startThisActivity(Context context,String coinName, String type) {
        Intent intent = new Intent(context, VirtualCoinTransferRecordActivity.class);
        intent.putExtra("coinName",coinName);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // If the coinName extra is missing, mCoinName is null and the toUpperCase call in
        // queryRecordList throws.
        mCoinName = getIntent().getStringExtra("coinName");
        mType = getIntent().getStringExtra("type");

        // Load-more starts disabled, so the load-more listener below runs only if something
        // enables it.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Grows the requested size by 10 and fetches the same page again; for example, 50
                // after a refresh becomes 60.
                mSize += 10;
                loadData();
                smart_refresh.finishLoadMore();
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh resets the size to 50, so the first refresh shrinks the starting size
                // of 999.
                mSize = 50;
                loadData();
                // The request is asynchronous, so the refresh indicator is closed before the
                // response arrives.
                smart_refresh.finishRefresh();
            }
        });
    }


    @Override
    protected void loadData() {
        queryRecordList();
    }

    @Override
    protected void onDestroy() {
        // Still null if no query has run yet.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }



    @Override
    public int getLayoutId() {
        return R.layout.layout_account_virtual_coin_transfer_record;
    }

    @OnClick({R.id.activity_order_rl_out})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back view is wired to this handler; it closes the screen.
            case R.id.activity_order_rl_out://返回
                finish();
                break;
            default:
                break;
        }
    }



    private void queryRecordList() {
        Log.d("queryRecordList", "queryRecordList: "+mCoinName+mType);
        int mUrl = App.SERVER_HOST;
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // onNext and onError on it, so those callbacks can touch views.
        mSubscription = RetrofitManager.getInstance(mUrl).create(AccountService.class)
                .getRechargeHistory(mCoinName.toUpperCase(),mPage,mSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RechargeHistoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError", "onError: "+e.toString());
                        // On failure the message is shown as a short toast, and the list keeps its
                        // previous rows.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(RechargeHistoryBean disCoinListBean) {
                        Log.d("onNext", "onNext: "+disCoinListBean.getErrorMessage());
                        // getContent() must not return null here, or addAll() throws.
                        mRecordData.clear();
                        mRecordData.addAll(disCoinListBean.getContent());
                        // An empty result shows the no-data layout over the list; any records hide
                        // it again.
                        if (mRecordData.size() == 0) {
                            rl_no_data_layout.setVisibility(View.VISIBLE);
                        } else {
                            rl_no_data_layout.setVisibility(View.GONE);
                        }
                        // A new LinearLayoutManager is set on every response.
                        LinearLayoutManager manager = new LinearLayoutManager(VirtualCoinTransferRecordActivity.this);
                        rv.setLayoutManager(manager);
                        // The adapter is built once, on mRecordData. Later calls refill that list
                        // and notify the adapter.
                        if (mAdapter == null) {
                            mAdapter = new VirtualCoinTransferRecordAdapter(VirtualCoinTransferRecordActivity.this,mRecordData);
                            rv.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
