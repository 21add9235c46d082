/*
 * Shows a paged list of the user's cash records, filtered by a record type picked from a toolbar
 * popup and by optional begin and end dates. Every query goes through queryRecordList, which calls
 * AccountService through Retrofit on the io scheduler and handles the result on the main thread.
 * Results go into UserBillBeans, the list the adapter shows: page 1 replaces the list and later
 * pages append to it. Two page counters are kept, page for unfiltered paging and timechoosepage
 * for date paging, and the mode is chosen by whether both date labels hold text. The footer loads
 * the next page when tapped, and pull-to-refresh is enabled only while the list sits at its very
 * top.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.animation.SlideExit.SlideTopExit;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.MoneyInOutRecordNewAdapter;
import com.garriro.hcewallet.mvc.account.ui.RecordWindow;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
import com.garriro.hcewallet.mvc.account.utils.ListViewUtil;
import com.garriro.hcewallet.mvc.model.UserBillBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.customanim.CustomBounceTopEnter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyInOutRecordNewActivity extends BaseActivity {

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

    /**
     * Labels for the type popup; the chosen index becomes popupCur, which is sent to the server as
     * the record type.
     */
    private String[] popupTitles;
    private int popupCur = 0;
    private int page = 1;// 默认起始页为1 (查询按钮)
    /**
     * Page counter for date mode; it starts at 0, but loadData, search and refresh set it to 1
     * before it is used.
     */
    private int timechoosepage = 0;
    /**
     * Records which counter the last loadMore advanced, so onError can give back the right one.
     */
    private boolean loadMoreByTime = false;
    /**
     * Rows requested per page.
     */
    private int size = 15;
    /**
     * Seconds since the epoch, set by the time dialog; 0 is sent as an empty string, so no bound
     * is applied.
     */
    private long startTime = 0;// 默认起始时间
    private long endTime = 0;// 默认结束时间

    /**
     * Shared with the adapter by reference and changed in place, so each change must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<UserBillBean> UserBillBeans = new ArrayList<>();
    private MoneyInOutRecordNewAdapter mAdapter;

    private TimeSelectDialog mTimeDialog;
    private MenuItem menuItem;
    private View mFooter;
    private View mFooterParent;

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_money_in_out_record_new;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_recharge_record);
        popupTitles = new String[]{getString(R.string.all),
                getString(R.string.account_recharge_text),
                getString(R.string.account_withdraw_text)};
        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_filter_normal);
        // The footer is added before setAdapter because on Android versions before 4.4
        // addFooterView throws once an adapter is set.
        setFooter();

        mAdapter = new MoneyInOutRecordNewAdapter(this, UserBillBeans);
        lv.setAdapter(mAdapter);
        initListener();
    }

    private void setFooter() {
        mFooterParent = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        // The footer is added as not selectable, so only its own click listener reacts to taps.
        lv.addFooterView(mFooterParent, null, false);

        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        hideAndshowFooter();
    }

    /**
     * The footer shows whenever at least one record is listed, whether or not the server has more
     * pages.
     */
    private void hideAndshowFooter() {
        if (UserBillBeans == null || UserBillBeans.size() == 0) {
            mFooterParent.setVisibility(View.GONE);
        } else {
            mFooterParent.setVisibility(View.VISIBLE);
        }
    }

    private void loadMore() {
        String begin = tvBeginTime.getText().toString();
        String end = tvEndTime.getText().toString();
        // The mode is chosen from the label texts, not from startTime or endTime. For example,
        // with empty labels and page 1, page becomes 2 and rows 16 to 30 are requested; with both
        // labels filled, timechoosepage goes from 1 to 2.
        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            loadMoreByTime = false;
            page++;
            //有时间的时候有单独的变量记录页数 ：timechoosepage  ,不过loadData()方法中需要将两个page设置到第一页
            queryRecordList(page, size, startTime + "", endTime + "");
        } else {
            loadMoreByTime = true;
            timechoosepage++;
            queryRecordListByTime();
        }
    }


    private void initListener() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (menuItem.getItemId() == R.id.setting) {
                    showChooseRecordDialog(popupTitles[popupCur]);
                }
                return true;
            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //判断是否滚动到顶
                boolean enable = true;
                boolean isListViewReachTopEdge;
                if (lv != null && lv.getChildCount() > 0) {
                    //listView第一项是否可见
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    //listView顶部的距离
                    boolean isTop = lv.getChildAt(0).getTop() == 0;
                    isListViewReachTopEdge = firstItemVisible && isTop;
                    enable = isListViewReachTopEdge;
                }

                // A scroll event while the spinner shows stops the spinner.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                srlRefresh.setEnabled(enable);
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, a refresh reloads page 1 in whichever mode the labels select; in
                // date mode only timechoosepage is reset, and page 1 replaces the list.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String begin = tvBeginTime.getText().toString();
                        String end = tvEndTime.getText().toString();
                        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
                            loadData();
                        } else {
                            timechoosepage = 1;
                            queryRecordListByTime();
                        }
                    }
                }, 500);
            }
        });

        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both current label texts are passed in, and the type string "start" or "end"
                // decides which field onOkClick writes.
                showTimeDialog(tvBeginTime.getText().toString().trim()
                        , tvEndTime.getText().toString().trim(), "start");
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(tvBeginTime.getText().toString().trim()
                        , tvEndTime.getText().toString().trim(), "end");
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search runs only when checkTime passes, and it restarts date paging at page 1,
                // so the list is replaced.
                if (checkTime()) {
                    timechoosepage = 1;
                    queryRecordListByTime();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Both counters go back to 1, so the next loadMore in either mode asks for page 2. The
        // query still sends any startTime and endTime chosen earlier.
        page = 1;
        timechoosepage = 1;
        queryRecordList(page, size, startTime + "", endTime + "");
    }

    private void setTest() {
        List<UserBillBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            UserBillBean u = new UserBillBean();
            u.setType(1);

            u.setId(123);
            u.setAccountAmount("");
            u.setAmount("");
            u.setCreateTime("123456789");
            list.add(u);
        }

        UserBillBeans.clear();
        UserBillBeans.addAll(list);
        mAdapter.notifyDataSetChanged();
        hideAndshowFooter();//正在设置测试数据
    }

    /**
     * 查询资金流水明细
     *
     * @param page
     * @param rows
     * @param startTime
     * @param endTime
     */
    private void queryRecordList(final int page, int rows, String startTime, String endTime) {
        // The field default of 0 arrives as "0" and is sent as an empty string; for example
        // startTime 0 and endTime 86400 send "" and "86400".
        String startT = startTime;
        String endT = endTime;
        if (startT.equals("0")) {
            startT = "";
        }
        if (endT.equals("0")) {
            endT = "";
        }
        // The progress dialog is skipped when the pull-to-refresh spinner is already showing.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            showProgress();
        }
        // subscribeOn runs the request on the io scheduler, and observeOn brings the callbacks to
        // the main thread, where they can touch views.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getCashRecordlList(popupCur + "", startT, endT, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<UserBillBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // On failure the list keeps whatever it held and only the empty-state view
                        // is updated; a failed later page gives its counter back for a retry.
                        if (page > 1) {
                            // The counter is decremented only if it still equals the failed page.
                            // For example, a failed page 3 puts page back to 2, but a reset to 1
                            // that happened in the meantime is not undone.
                            if (loadMoreByTime && timechoosepage == page) {
                                timechoosepage--;
                            } else if (!loadMoreByTime && MoneyInOutRecordNewActivity.this.page == page) {
                                MoneyInOutRecordNewActivity.this.page--;
                            }
                        }
                        ListViewUtil.setNoDataView(MoneyInOutRecordNewActivity.this, lv);
                    }

                    @Override
                    public void onNext(BaseModule<List<UserBillBean>> listBaseModule) {
                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A null result from checkMoudle leaves the list unchanged. For example,
                        // 15 rows on page 1 replace the list with 15 records, and 15 more on page
                        // 2 bring it to 30.
                        List<UserBillBean> userBillBeans = checkMoudle(listBaseModule);
                        if (userBillBeans != null) {
                            if (page == 1) {
                                UserBillBeans.clear();
                                UserBillBeans.addAll(userBillBeans);
                            } else {
                                UserBillBeans.addAll(userBillBeans);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        hideAndshowFooter();
                        // The empty-state view is updated after every response.
                        ListViewUtil.setNoDataView(MoneyInOutRecordNewActivity.this, lv);
                    }
                });
    }

    /**
     * 时间框查询出来的数据也要装在到ui上
     */
    private void queryRecordListByTime() {
        // The page number comes from timechoosepage, and the date bounds come from the startTime
        // and endTime fields, not from the label texts.
        queryRecordList(timechoosepage, size, startTime + "", endTime + "");
    }


    private boolean checkTime() {
        String begin = tvBeginTime.getText().toString();
        String end = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(begin)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        }
        if (TextUtils.isEmpty(end)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }
        // 时间比较,开始时间是否比结束时间早
        if (DateUtils.getLongDate(begin) > DateUtils.getLongDate(end)) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }

    private void showChooseRecordDialog(final String title) {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        final RecordWindow timeTypeWindow =
                new RecordWindow(this, popupTitles, title);
        timeTypeWindow.setOnItemClickListener(new RecordWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type stores its index and reloads page 1 through loadData, so the list
                // is replaced under the new type.
                timeTypeWindow.superDismiss();
                popupCur = position;
                loadData();
            }
        });

        // The popup opens below the toolbar with the current type's label as its title.
        timeTypeWindow
                .offset(width, 40)
                .gravity(Gravity.BOTTOM)
                .showAnim(new CustomBounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
    }

    private void showTimeDialog(String begin, String end, final String type) {
        mTimeDialog = new TimeSelectDialog(this, begin, end, type);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long time) {
                mTimeDialog.superDismiss();
                // The picked time in milliseconds is stored as seconds, while the label shows only
                // the yyyy-MM-dd date. Picking a date runs no query; search or refresh does.
                if (type.equals("start")) {
                    startTime = (int) (time / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(time,
                            "yyyy-MM-dd"));
                } else {
                    endTime = (int) (time / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(time,
                            "yyyy-MM-dd"));
                }
            }
        });
        mTimeDialog.show();
    }
}
