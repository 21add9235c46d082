/*
 * Shows a paged list of commission records for one coin, with pull-to-refresh and a
 * tap-to-load-more footer. newInstance stores the coin name and symbol as arguments. init reads
 * them and sets up the footer, adapter and listeners, then loadData fetches page 1. queryData
 * calls the trade-list service off the main thread and, back on it, either replaces (page 1) or
 * extends mData. The page counter, mData and the footer visibility are state shared by refresh,
 * load-more and the error path.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.HistoryCommissionAdapter;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryCommissionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * The inner view whose visibility is toggled; taps are received by the whole inflated footer.
     */
    private View mFooter;

    /**
     * Set in onAttach and used as the context for toasts, the inflater and the adapter.
     */
    private Activity mActivity;

    private HistoryCommissionAdapter mAdapter;
    /**
     * The same list is handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<CommissionData> mData = new ArrayList<>();

    /**
     * 1-based page number sent with each request. Refresh resets it to 1, and load-more raises it
     * before requesting.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request.
     */
    private final static int size = 20;
    private String mCoinName;
    private String mCoinSymbol;

    /**
     * The coin values travel as fragment arguments, which the framework restores if the fragment
     * is recreated.
     */
    public static HistoryCommissionFragment newInstance(String coinName, String coinSymbol) {
        HistoryCommissionFragment fragment = new HistoryCommissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coinName", coinName);
        bundle.putString("coinSymbol", coinSymbol);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_history_commission;
    }

    @Override
    protected void init() {

        // Without arguments a toast shows "null" and init returns before the footer, adapter and
        // listeners are set up.
        if (null == getArguments()) {
            Toast.makeText(mActivity, "" + getArguments(), Toast.LENGTH_SHORT).show();
            return;
        }

        mCoinName = getArguments().getString("coinName");
        mCoinSymbol = getArguments().getString("coinSymbol");

        setFooter();
        mAdapter = new HistoryCommissionAdapter(mActivity, mData);
        lv.setAdapter(mAdapter);
        initListener();
    }

    private void setFooter() {

        // Inflated without a parent. It is added as a non-selectable footer, so taps reach only
        // the click listener set below.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.layout_footer, null);
        mFooter = v.findViewById(R.id.mFooter);
        lv.addFooterView(v, null, false);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // mData is empty at this point, so the footer starts hidden.
        hideFooter();
    }

    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        // Hides only when no rows are loaded. Once rows exist, the footer keeps whatever
        // visibility it had.
        if (null == mData || mData.size() == 0) {
            mFooter.setVisibility(View.GONE);
        }
    }


    private void loadMore() {
        // The page is raised before the request; onError lowers it again, so tapping the footer
        // after a failure retries the same page.
        page++;
        queryData();
    }

    private void initListener() {
        mSwipeLayout.setOnRefreshListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The swipe layout stays enabled while the list has no children. Otherwise it is
                // enabled only when the first row sits flush at the top, so a downward drag
                // mid-list scrolls instead of refreshing.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                // Any scroll callback stops a running refresh spinner.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                mSwipeLayout.setEnabled(enable);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes onNext clear the old rows before adding the new ones.
        page = 1;
        queryData();
    }

    private void queryData() {
        // The progress bar is shown only when the swipe spinner is not already running, so the two
        // indicators do not appear together.
        if (mSwipeLayout != null && !mSwipeLayout.isRefreshing() && progress != null)
            progress.setVisibility(View.VISIBLE);
        // The request runs on an io thread and the results are handled on the main thread, because
        // they touch views, mData and page.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .userTradeList(mCoinName, page, size, mCoinSymbol, "ALL")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CommissionData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing())
                            mSwipeLayout.setRefreshing(false);
                        // Only a failed load-more steps back; a failed page 1 stays at 1.
                        if (page > 1)
                            page--;
                        hideFooter();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<CommissionData>> orderDetailsItemBaseModule) {
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing())
                            mSwipeLayout.setRefreshing(false);
                        List<CommissionData> commissionDataList = checkMoudle(orderDetailsItemBaseModule);
                        // A null or empty result leaves mData as it was, even on page 1.
                        if (commissionDataList != null && commissionDataList.size() > 0) {
                            if (1 == page) {
                                mData.clear();
                            }
                            mData.addAll(commissionDataList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The footer shows while fewer rows are held than the reported total. For
                        // example, with a total of 45, the footer shows after page 1 (20 rows) and
                        // page 2 (40 rows), and after page 3 (45 rows) hideFooter runs.
                        if (mData.size() < orderDetailsItemBaseModule.getTotal()) {
                            showFooter();
                        } else {
                            hideFooter();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
