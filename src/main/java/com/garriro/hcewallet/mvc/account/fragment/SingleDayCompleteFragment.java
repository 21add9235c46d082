/*
 * Shows the completed records for the current day in a paged list with pull-to-refresh and a
 * tap-to-load-more footer. init takes the hosting CompleteRecordActivity and adds the empty header
 * and footer. It then attaches the adapter over mData and gates swipe-to-refresh by scroll
 * position. loadData and onRefresh reset page to 0 and recompute today's time window; a footer tap
 * increments page and reuses that window. queryData asks AccountService for the page and merges
 * the result into mData, rolling the page back on error.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.CompleteRecordActivity;
import com.garriro.hcewallet.mvc.account.adapter.CompleteRecordAdapter;
import com.garriro.hcewallet.mvc.model.CompleteRecordData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleDayCompleteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Cast from getActivity in init, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private CompleteRecordActivity mActivity;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private CompleteRecordAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<CompleteRecordData> mData = new ArrayList<>();


    private View mFooter;
    private View mFooterParent;


    /**
     * Pages count from 0 in this fragment.
     */
    private int page = 0;
    /**
     * Sets both the rows requested per page and the threshold for a full page in onNext.
     */
    private int size = 20;

    /**
     * These bounds are seconds since the epoch for the start and end of today. They are computed
     * again by every loadData and reused by the load-more queries that follow it.
     */
    private int startTime = (int) (DateUtils.getStartOfToday() / 1000);
    private int endTime = (int) (DateUtils.getEndOfToday() / 1000);

    @Override
    protected void init() {

        mActivity = (CompleteRecordActivity) getActivity();
        // The header and footer are added before setAdapter, which older platform versions
        // require.
        View header = new View(mActivity);
        lv.addHeaderView(header);
        setFooter();
        mAdapter = new CompleteRecordAdapter(mActivity, mData);

        lv.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(this);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is enabled only at the very top of the list, or when the list
                // has no children, so a pull in the middle of the list scrolls instead of
                // refreshing.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                mSwipeLayout.setEnabled(enable);
            }
        });
    }

    private void setFooter() {
        // The whole inflated row takes the clicks, while only the inner mFooter is hidden, so the
        // row itself stays attached to the list.
        mFooterParent = LayoutInflater.from(mActivity).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        // Passing false makes the footer row non-selectable.
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载更多
                loadMore();
            }
        });
        // mData is empty here, so the footer starts hidden.
        hideFooter();
    }

    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    /**
     * This hides the footer only while the list is empty. Once rows exist, an error leaves the
     * footer as it was.
     */
    private void hideFooter() {
        if (mData == null || mData.size() == 0) {
            mFooter.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        // The page number is raised before the request, and onError lowers it again on failure.
        page++;
        queryData();
    }

    @Override
    protected void loadData() {
        page = 0;
        // Recomputing the bounds makes a refresh after midnight query the new day, while load-more
        // keeps the window of the last refresh.
        startTime = (int) (DateUtils.getStartOfToday() / 1000);
        endTime = (int) (DateUtils.getEndOfToday() / 1000);
        queryData();
    }

    private void queryData() {
        // The progress bar is shown only when the swipe indicator is not already spinning.
        if (mSwipeLayout != null && !mSwipeLayout.isRefreshing() && progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        // Page and size are sent as strings, and the time bounds as epoch seconds.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .queryHistoryCompleteRecord("" + page, "" + size, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CompleteRecordData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Undoes the loadMore increment, so the next tap asks for the same page;
                        // the value never drops below 0.
                        if (page > 0) {
                            page--;
                        }
                        hideFooter();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<CompleteRecordData>> listBaseModule) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        List<CompleteRecordData> list = checkMoudle(listBaseModule);
                        // Only a non-empty page changes the data. An empty first page keeps the
                        // previous rows. A full page shows the footer, and a short or empty page
                        // hides it.
                        if (list != null && list.size() > 0) {
                            if (page == 0) {
                                mData.clear();
                                mData.addAll(list);
                            } else {
                                mData.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                            // With size 20, a 20-row page shows the footer and a 7-row page hides
                            // it; if the total is an exact multiple of 20, the next tap gets an
                            // empty page, which hides it.
                            if (list.size() < size) {
                                mFooter.setVisibility(View.GONE);
                            } else {
                                showFooter();
                            }
                        } else {
                            mFooter.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        // This layout supplies the lv, progress and swipeLayout ids bound by the companion binding
        // class.
        return R.layout.layout_account_single_day_commission;
    }
}
