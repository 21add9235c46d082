/*
 * Activity that loads a list of NewtonRateData from the server and shows it in a ListView, with a
 * footer showing when the data was last loaded. The request runs through a Retrofit service on
 * RxJava's io scheduler, and its results are delivered on the main thread. A successful result
 * replaces the list contents and refreshes the footer time. Swipe-to-refresh is enabled only while
 * the list is scrolled to its very top. A pull waits 500 ms and then reruns the same loadData
 * request.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.QueryRateAdapter;
import com.garriro.hcewallet.mvc.model.NewtonRateData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryRateActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private ArrayList<NewtonRateData> mData = new ArrayList<>();
    private QueryRateAdapter mAdapter;
    /**
     * Footer TextView set in setFooter and updated after each non-null result. It must exist
     * before the first response arrives.
     */
    private TextView mTime;

    @Override
    protected void init() {
        setTitle(R.string.account_query_rate);
        mAdapter = new QueryRateAdapter(this, mData);
        // The footer is added before setAdapter. On older Android versions, adding a footer after
        // the adapter is set throws.
        setFooter();
        lv.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = true;

                // With no child rows, such as an empty list, enable stays true, so pulling still
                // works.
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                // A scroll callback that arrives during a refresh stops the spinner. The delayed
                // loadData has already been posted and still runs.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Enabling only at the exact top keeps a downward drag in the middle of the list
                // scrolling the list instead of starting a refresh.
                srlRefresh.setEnabled(enable);

            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the pull goes through loadData into getRateDatas, which skips the
                // progress dialog because the spinner is active.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 500);
            }
        });
    }

    private void setFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.view_query_rate_foot, null);
        mTime = (TextView) footer.findViewById(R.id.tv_time);
        // The null data and false flag make the footer row not selectable, so it reacts to no
        // clicks.
        lv.addFooterView(footer, null, false);
    }

    @Override
    protected void loadData() {
        getRateDatas();
    }

    private void getRateDatas() {
        // Shows the progress indicator only for non-pull loads, so a refresh never shows both the
        // spinner and the progress indicator at once.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            showProgress();
        }
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // brings the callbacks back to the main thread so they can touch views.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .queryNewtonRateDatas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<NewtonRateData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both indicators are stopped, and the list and footer time
                        // keep their previous values.
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<List<NewtonRateData>> listBaseModule) {
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();
                        // checkMoudle's result decides whether anything changes. When it returns
                        // null, the indicators are still cleared but the old list and time stay.
                        List<NewtonRateData> data = checkMoudle(listBaseModule);
                        if (data != null) {
                            // The list is cleared and refilled in place because the adapter holds
                            // this same mData instance.
                            mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            // The footer shows when this response was received on the device, not
                            // a time sent by the server.
                            mTime.setText(DateUtils.defaultFormat(System.currentTimeMillis()));
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_query_rate;
    }
}
