/*
 * Shows the user's bills as a paged list that can be narrowed to a chosen date range. The date
 * pickers store second-based bounds in startTime and endTime. Search, pull-to-refresh and the
 * footer's load-more all end in getBillData, which queries AccountService off the main thread. It
 * then replaces or appends to mData depending on whether the requested page is "0". Two page
 * counters track unfiltered and date-filtered paging separately.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.BillAdapter;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
import com.garriro.hcewallet.mvc.model.BillData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillActivity extends BaseActivity {
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private TimeSelectDialog mTimeDialog;
    private ArrayList<BillData> mData = new ArrayList<>();
    private BillAdapter mAdapter;
    private View mFooter;
    private View mFooterParent;
    private Subscription mBillSubscription;

    private int page = 0;//账单时间范围内的加载页码
    /**
     * Starts at -1, and search and loadData both reset it to 0, so the first load-more after
     * either asks for page 1.
     */
    private int timechoosepage = -1;//选择时间范围的加载页码
    private int size = 20;//一页显示个数个
    private int startTime = 0;//开始时间，用于筛选账单
    /**
     * Seconds, not milliseconds, fixed when the activity is created; for example, 5,999 ms becomes
     * 5 s. With startTime at 0, the default query covers everything up to creation.
     */
    private int endTime = (int) (System.currentTimeMillis() / 1000);//结束时间，用于筛选账单

    @Override
    protected void init() {
        setTitle(R.string.account_bill_statement);
        setFooter();
        mAdapter = new BillAdapter(this, mData);
        lv.setAdapter(mAdapter);
        initListener();
    }

    private void setFooter() {
        mFooterParent = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        // The footer is not selectable as a list item; its own click listener below fetches the
        // next page instead.
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // mData is still empty at this point, so the footer stays hidden until a page of bills
        // arrives.
        hideFooter();
    }


    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        // Hides only when the list is empty; once bills are shown, an empty or failed later page
        // leaves the footer visible.
        if (mData == null || mData.size() == 0) {
            mFooter.setVisibility(View.GONE);
        }
    }


    private void initListener() {

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = true;
                // With no children, enable stays true, so an empty list can still be pulled to
                // refresh.
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Any scroll callback stops the refresh spinner; the delayed loadData still runs
                // and, finding no spinner, calls showProgress.
                if (srlRefresh.isRefreshing())
                    srlRefresh.setRefreshing(false);
                srlRefresh.setEnabled(enable);
            }
        });


        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before reloading from page 0 with the current startTime and
                // endTime, so a chosen range also applies to pull-to-refresh.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 500);
            }
        });


        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both current date texts plus "start" or "end"; the type decides which
                // field and text onOkClick updates.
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

                // Picking dates only stores them, and nothing is fetched until search passes
                // checkTime. Resetting timechoosepage to 0 makes the result replace the list.
                if (checkTime()) {
                    timechoosepage = 0;
                    getBillDataByTime();
                }

            }
        });

    }

    private void loadMore() {
        // These local strings shadow the int fields, which is why the request below uses
        // this.startTime and this.endTime.
        String startTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // Empty date texts mean no range was picked, so the unfiltered counter advances; for
        // example, after loadData, page goes from 0 to 1. Both branches send the same startTime
        // and endTime fields.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            page++;
            getBillData("" + page, "" + size, this.startTime, this.endTime);
        } else {
            timechoosepage++;
            getBillDataByTime();
        }
    }

    @Override
    protected void loadData() {
        // Resets both counters so the next load-more in either mode asks for page 1.
        page = 0;
        timechoosepage = 0;
        getBillData("" + page, "" + size, startTime, endTime);
    }

    private void getBillData(final String page, String pageSize, int startTime, int endTime) {
        // While the refresh spinner is showing, it serves as the busy indicator, so showProgress
        // is skipped.
        if (srlRefresh != null && !srlRefresh.isRefreshing())
            showProgress();
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        // Network work runs on the io scheduler and callbacks run on the main thread, where the
        // views and mData are touched.
        mBillSubscription = service.queryBillData(page, pageSize, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<BillData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both indicators and shows the error text; the page counter that
                        // was already advanced stays as it is, so the next footer click asks for
                        // the following page.
                        if (srlRefresh != null && srlRefresh.isRefreshing())
                            srlRefresh.setRefreshing(false);
                        hideProgress();
                        hideFooter();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<BillData>> module) {
                        if (srlRefresh != null && srlRefresh.isRefreshing())
                            srlRefresh.setRefreshing(false);
                        hideProgress();

                        // A null or empty list falls through to hideFooter and leaves mData
                        // unchanged.
                        List<BillData> data = checkMoudle(module);
                        if (data != null && data.size() > 0) {
                            // Page "0" marks a fresh query, so old rows are dropped; for example,
                            // loadData or search replace the list, while page "3" from load-more
                            // appends the returned rows.
                            if (page.equals("0")) {
                                mData.clear();
                                mData.addAll(data);
                            } else {
                                mData.addAll(data);
                            }

                            mAdapter.notifyDataSetChanged();
                            showFooter();
                        } else
                            hideFooter();
                    }
                });
    }

    private void getBillDataByTime() {
        // Uses the same startTime and endTime fields as the unfiltered path; only the page counter
        // differs.
        getBillData("" + timechoosepage, "" + size, startTime, endTime);
    }

    private boolean checkTime() {
        String startTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();

        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }

        // Equal dates pass; only a start later than the end is rejected.
        if (DateUtils.getLongDate(startTime) > DateUtils.getLongDate(endTime)) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }

    private void showTimeDialog(String startDateStr, String endDateStr, final String type) {
        mTimeDialog = new TimeSelectDialog(this, startDateStr, endDateStr, type);

        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long timeStamp) {
                mTimeDialog.superDismiss();
                if (type.equals("start")) {
                    // Converts the picked milliseconds to whole seconds for the query; for
                    // example, 86,400,000 ms becomes 86,400. The label shows only the day.
                    startTime = (int) (timeStamp / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(timeStamp, "yyyy-MM-dd"));
                } else {
                    endTime = (int) (timeStamp / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(timeStamp, "yyyy-MM-dd"));
                }
            }
        });

        mTimeDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks from touching views after destruction; only the most
        // recent request is held here.
        if (mBillSubscription != null) {
            mBillSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_bill;
    }
}
