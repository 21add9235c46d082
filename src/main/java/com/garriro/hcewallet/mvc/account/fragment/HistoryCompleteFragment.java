/*
 * Shows the user's completed trade records in a paged list fetched from
 * AccountService.queryHistoryCompleteRecord, with pull-to-refresh, a tap-to-load-more footer and
 * an optional date range picked through TimeSelectDialog. Two page counters are kept: page for the
 * unfiltered list and timechoosepage for a date search, and whether both date labels hold text
 * decides which one a call uses. Every request goes through queryData, whose handlers replace or
 * append mData and step the matching counter back on failure. init builds the adapter and footer
 * that those handlers use, so it has to run before any request.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.CompleteRecordActivity;
import com.garriro.hcewallet.mvc.account.adapter.CompleteRecordAdapter;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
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

/**
 * 历史完成的交易
 */
public class HistoryCompleteFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    Unbinder unbinder;
    private ArrayList<CompleteRecordData> mData = new ArrayList<>();
    private View mFooterParent;
    private View mFooter;
    private CompleteRecordAdapter mAdapter;
    private CompleteRecordActivity mActivity;
    private TimeSelectDialog mTimeDialog;

    private int page = 0;//默认第一页开始，每次加载更多加1
    /**
     * Starts at -1 until a search or a refresh with both dates set resets it to 0, so a loadMore
     * from the initial state asks for page 0.
     */
    private int timechoosepage = -1;//默认第一页开始，每次加载更多加
    private int size = 20;//每页20条数据
    /**
     * Both bounds are epoch seconds and are sent with every request, filtered or not; the dialog
     * sets them from milliseconds divided by 1000.
     */
    private int startTime = 0;//开始时间
    /**
     * Defaults to the moment the fragment object is created, not the moment a request is made.
     */
    private int endTime = (int) (System.currentTimeMillis() / 1000);//结束时间，默认当前时间

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_history_commission;
    }

    @Override
    protected void init() {
        // The fragment must be hosted by CompleteRecordActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (CompleteRecordActivity) getActivity();
        // The footer is added before setAdapter because older ListView versions accept footer
        // views only before an adapter is set.
        setFooter();
        mAdapter = new CompleteRecordAdapter(mActivity, mData);
        lv.setAdapter(mAdapter);
        initListener();
    }

    private void setFooter() {
        // The footer wrapper is added as a non-selectable footer view, while only the inner
        // mFooter view is shown or hidden, so the tap target stays in the list.
        mFooterParent = LayoutInflater.from(mActivity).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Because mData is still empty here, this call hides the footer until the first non-empty
        // page arrives.
        hideFooter();

    }

    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        // Hides only while mData is empty; once rows exist a call leaves the footer as it is, so
        // it stays visible after an empty or failed later page.
        if (mData == null || mData.size() == 0)
            mFooter.setVisibility(View.GONE);
    }

    /**
     * Chooses the counter by the date labels: with both filled it advances timechoosepage and
     * keeps the date filter, otherwise it advances page for the unfiltered list.
     */
    private void loadMore() {
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)){
            timechoosepage = timechoosepage + 1;
            queryDataByTime();
        }else {
            page = page + 1;
            queryData(page + "", size + "", startTime, this.endTime);

        }


    }

    private void initListener() {
        mSwipeLayout.setOnRefreshListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only when item 0 is the first visible row and its top
                // edge sits at y 0; an empty list keeps it enabled.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // 判断SwipeRefreshLayout是否已经处于刷新状态
                if (mSwipeLayout.isRefreshing()) {
                    // Every scroll callback stops a running refresh animation; the request already
                    // sent still completes and its handlers run.
                    mSwipeLayout.setRefreshing(false);
                }
                // 只有列表滚动到顶部时才允许下拉刷新
                mSwipeLayout.setEnabled(enable);
            }
        });
        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both current labels go to the dialog together with "start" or "end", which tells
                // onOkClick which bound to overwrite.
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "start");
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "end");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean checkTime = checkTime();
                if (checkTime) {
                    // A search restarts at page 0, so the response replaces mData instead of
                    // appending to it.
                    timechoosepage = 0;
                    queryDataByTime();

                }


            }
        });

    }


    @Override
    protected void loadData() {
        // Resets only the unfiltered counter; startTime and endTime keep whatever the dialog last
        // set.
        page = 0;
        queryData(page + "", size + "", startTime, endTime);

    }

    private void queryData(String page, String size, int beginTime, int endTime) {
        if (mSwipeLayout != null) {
            // 判断SwipeRefreshLayout是否已经处于刷新状态
            if (!mSwipeLayout.isRefreshing() && progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }
        // The call runs on an IO thread and its results are delivered on the main thread, where
        // the views are touched.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .queryHistoryCompleteRecord(page, size, beginTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CompleteRecordData>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Step the counter back so the failed page is requested again next time.
                        if (tvBeginTime != null && tvEndTime != null
                                && !TextUtils.isEmpty(tvBeginTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
                            // The parameter page shadows the field; for example, if the request
                            // for "3" fails while timechoosepage is still 3 it drops to 2, but if
                            // another loadMore has already made it 4 it stays.
                            if (page.equals(timechoosepage + "")) {
                                timechoosepage = timechoosepage - 1;
                            }
                        } else if (page.equals(HistoryCompleteFragment.this.page + "")) {
                            HistoryCompleteFragment.this.page = HistoryCompleteFragment.this.page - 1;
                        }
                        hideFooter();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<CompleteRecordData>> module) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A null or empty list leaves mData and the adapter unchanged, so the rows
                        // on screen stay as they were.
                        List<CompleteRecordData> data = checkMoudle(module);
                        if (data != null && data.size() > 0) {
                            // Page "0" replaces all rows; any other page, such as "1", appends its
                            // up to 20 rows after the existing ones.
                            if (page.equals("0")) {
                                mData.clear();
                                mData.addAll(data);
                            } else {
                                mData.addAll(data);
                            }
                            mAdapter.notifyDataSetChanged();
                            showFooter();
                        } else {
                            hideFooter();
                        }
                    }
                });
    }

    private void queryDataByTime() {

        // Uses the same startTime and endTime fields as the unfiltered query; only the page
        // counter differs.
        queryData(timechoosepage + "", size + "", startTime, endTime);

    }

    private boolean checkTime() {
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }
        // Compares the parsed label dates, so equal begin and end dates pass and only a begin date
        // after the end date is rejected.
        long beginLongTime = DateUtils.getLongDate(beginTime);
        long endLongTime = DateUtils.getLongDate(endTime);
        if (beginLongTime > endLongTime) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }

    private void showTimeDialog(String beginTime, String endTime, String type) {
        mTimeDialog = new TimeSelectDialog(mActivity, beginTime, endTime, type);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long time) {
                mTimeDialog.superDismiss();
                if (type.equals("start")) {
                    // Milliseconds are turned into the seconds the request expects, e.g.
                    // 1500000000000 ms becomes 1500000000, while the label shows only the day.
                    startTime = (int) (time / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(time, "yyyy-MM-dd"));
                } else {
                    HistoryCompleteFragment.this.endTime = (int) (time / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(time, "yyyy-MM-dd"));
                }
            }
        });
        mTimeDialog.show();
    }

    @Override
    public void onRefresh() {
        // A refresh with either label empty reloads the unfiltered list from page 0; with both
        // filled it repeats the date search from page 0.
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            loadData();
        } else {
            timechoosepage = 0;
            queryDataByTime();
        }


    }


}
