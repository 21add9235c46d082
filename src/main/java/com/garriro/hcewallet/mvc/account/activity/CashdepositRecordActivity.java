/*
 * Shows a paged list of margin-account cash records fetched from AccountService, filtered by a
 * record type chosen from a toolbar popup and optionally by a start and end date. Every fetch goes
 * through queryRecordList, which shares the list MyCsCashDetails with the adapter: page 1 replaces
 * its contents and later pages append. Two page counters coexist: page is used while either date
 * text is blank, and timechoosepage while both are filled. Load-more, pull-to-refresh and the
 * error path all choose between the counters by that same test. Date picks store second timestamps
 * in startTime and endTime, which every request sends whichever counter is in use.
 */
package com.garriro.hcewallet.mvc.account.activity;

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
import com.garriro.hcewallet.mvc.account.adapter.CashDepositRecordAdapter;
import com.garriro.hcewallet.mvc.account.ui.RecordWindow;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
import com.garriro.hcewallet.mvc.account.utils.ListViewUtil;
import com.garriro.hcewallet.mvc.model.MyCsCashDetailBean;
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

/**
 * 保证金充值提现详情
 */
public class CashdepositRecordActivity extends BaseActivity {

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
    private MenuItem menuItem;

    private CashDepositRecordAdapter mAdapter;
    /**
     * Labels shown in the type popup; popupCurTitles holds the same strings, and the entry at
     * popupCur is sent as the type filter in each request.
     */
    private String[] popupTitles;
    private String[] popupCurTitles;
    private int popupCur = 0;//弹出列表的第几个条目
    private int page = 1;//列表的第几页
    /**
     * Set to 1 by loadData, by search and by a date-filtered refresh, and incremented by loadMore
     * while both date texts are filled.
     */
    private int timechoosepage = 0;//列表的第几页 时间查询后的
    private int size = 15;//每页的条目
    private TimeSelectDialog mTimeDialog;
    /**
     * Picked dates as whole seconds; 0 means not picked and is sent to the server as an empty
     * string.
     */
    private int startTime = 0;
    private int endTime = 0;
    /**
     * Footer row appended to the list; tapping it loads the next page, and it is hidden while the
     * list is empty.
     */
    private View mFooterParent;
    private View mFooter;

    private ArrayList<MyCsCashDetailBean> MyCsCashDetails = new ArrayList<>();

    /**
     * The footer is added before the adapter is set, as older ListView releases require for
     * addFooterView; the toolbar menu item found here is the filter button that opens the type
     * popup.
     */
    @Override
    protected void init() {
        setTitle(R.string.mycs_margin_account_detail);
        popupTitles = new String[]{getString(R.string.mycs_cash_deposit_detail_recharge), getString(R.string.mycs_cash_deposit_detail_deduction)};
        popupCurTitles = new String[]{getString(R.string.mycs_cash_deposit_detail_recharge), getString(R.string.mycs_cash_deposit_detail_deduction)};
        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_filter_normal);
        setFooter();
        mAdapter = new CashDepositRecordAdapter(this, MyCsCashDetails);
        lv.setAdapter(mAdapter);

        initListener();
    }

    private void setFooter() {

        mFooterParent = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        // Passing false makes the footer non-selectable, so taps on it reach only its own click
        // listener and not the list's item handling.
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore();
            }
        });
        hideAndshowFooter();
    }

    /**
     * The footer shows only when at least one record is loaded, so there is nothing to tap for
     * page 2 before page 1 has data.
     */
    private void hideAndshowFooter() {
        if (MyCsCashDetails == null || MyCsCashDetails.size() == 0) {
            mFooterParent.setVisibility(View.GONE);
        } else {
            mFooterParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the counter that matches the current mode: with both date texts filled,
     * timechoosepage goes for example from 2 to 3 and page 3 is requested; otherwise page is
     * incremented instead.
     */
    private void loadMore() {
        String beginTimeText = tvBeginTime.getText().toString();
        String endTimeText = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(beginTimeText)
                && !TextUtils.isEmpty(endTimeText)) {
            timechoosepage++;
            queryRecordListByTime();
        } else {
            page++;
            queryRecordList(page, size, "" + startTime, "" + endTime);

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

        //listview滑动到顶部时 才可以执行刷新
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Pull-to-refresh is enabled only when the first row is the first visible one and its
            // top is flush with the list top, so a downward swipe mid-list scrolls rather than
            // refreshes; with no child views it stays enabled.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int
                    visibleItemCount, int totalItemCount) {
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                srlRefresh.setEnabled(enable);
            }
        });

        //listview下拉刷新
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Runs after 500 ms. With both dates filled, a pull reloads the time-filtered list
                // from page 1.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String beginTime = tvBeginTime.getText().toString();
                        String endTime = tvEndTime.getText().toString();
                        if (!TextUtils.isEmpty(beginTime)
                                && !TextUtils.isEmpty(endTime)) {
                            timechoosepage = 1;
                            queryRecordListByTime();
                        } else {
                            // Otherwise both counters restart at 1 through loadData.
                            loadData();
                        }


                    }
                }, 500);
            }
        });

        //开始时间选择
        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument tells the dialog, and the OK handler in showTimeDialog, which
                // of the two fields is being set.
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "start");

            }
        });
        //结束时间选择
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "end");

            }
        });
        //搜索按钮
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search runs only after checkTime passes, and it always restarts the filtered
                // list at page 1.
                if (checkTime()) {
                    timechoosepage = 1;
                    queryRecordListByTime();
                }

            }
        });

    }

    /**
     * Resets both counters to 1 and fetches page 1 with the stored startTime and endTime, so dates
     * picked earlier still apply in page mode. It is also the reload used after a new type is
     * chosen in the popup.
     */
    @Override
    protected void loadData() {
        page = 1;
        timechoosepage = 1;
        queryRecordList(page, size, "" + startTime, "" + endTime);

    }

    /**
     * The page parameter shadows the field: it decides replace-or-append in onNext and is compared
     * with the counter fields in onError.
     */
    private void queryRecordList(int page, int size, String startTime, String endTime) {
        // An unpicked bound is stored as 0 and is sent as an empty string; for example, a
        // startTime of 0 becomes "".
        if (startTime.equals("0"))
            startTime = "";
        if (endTime.equals("0"))
            endTime = "";

        // The blocking progress is skipped during a pull refresh, because the swipe spinner
        // already shows activity.
        if (srlRefresh != null && !srlRefresh.isRefreshing())
            showProgress();
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so the list and views are only touched on the UI thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getCashDetailList(1, startTime, endTime, popupCurTitles[popupCur], page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<MyCsCashDetailBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Step the counter back so the failed page is requested again next time.
                        if (!TextUtils.isEmpty(tvBeginTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
                            // For example, a failed load-more of page 3 moves timechoosepage from
                            // 3 back to 2, so the next tap asks for page 3 again. Page 1 is never
                            // stepped back, and the equality check leaves alone a counter that a
                            // newer request has already moved.
                            if (page > 1 && page == timechoosepage)
                                timechoosepage--;
                        } else if (page > 1 && page == CashdepositRecordActivity.this.page) {
                            CashdepositRecordActivity.this.page--;
                        }
                        ToastUtils.showShortToast(e.getMessage());
                        ListViewUtil.setNoDataView(CashdepositRecordActivity.this, lv);

                    }

                    @Override
                    public void onNext(BaseModule<List<MyCsCashDetailBean>> listBaseModule) {
                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Records change only when checkMoudle returns a list; in either case the
                        // adapter, footer and empty view are refreshed afterwards.
                        List<MyCsCashDetailBean> data = checkMoudle(listBaseModule);
                        if (data != null) {
                            // Page 1 replaces the whole list, for example after a new search or
                            // type choice; later pages append to what is already shown.
                            if (page == 1) {
                                MyCsCashDetails.clear();
                                MyCsCashDetails.addAll(data);
                            } else {
                                MyCsCashDetails.addAll(data);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        hideAndshowFooter();
                        ListViewUtil.setNoDataView(CashdepositRecordActivity.this, lv);

                    }
                });
    }

    /**
     * Makes the same request as page mode, except that timechoosepage supplies the page number;
     * the date bounds come from the stored fields in both modes.
     */
    private void queryRecordListByTime() {
        queryRecordList(timechoosepage, size, "" + startTime, "" + endTime);

    }

    /**
     * Requires both date texts to be filled and begin to be no later than end, comparing the
     * values returned by DateUtils.getLongDate; equal dates pass. Each failure shows its own toast
     * and returns false.
     */
    private boolean checkTime() {
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        long beginTimeLong;
        long endTimeLong;
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }
        beginTimeLong = DateUtils.getLongDate(beginTime);
        endTimeLong = DateUtils.getLongDate(endTime);
        if (beginTimeLong > endTimeLong) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }

    /**
     * Opens the type popup offset horizontally by the full screen width and vertically by 40, with
     * the current type's label passed as content. Picking an entry stores its index in popupCur
     * and reloads from page 1 through loadData, so the new type filter replaces the list.
     */
    private void showChooseRecordDialog(String content) {
        //横坐标偏移的像素
        int offX;
        //纵坐标偏移
        float offY = 40;
        int sreenWidth = ((WindowManager) this.getSystemService(this.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //横坐标偏移的像素
        offX = sreenWidth;
        final RecordWindow listPopupWindow = new RecordWindow(this, popupTitles, content);//下拉列表

        //设置菜单项点击监听
        listPopupWindow.setOnItemClickListener(new RecordWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.superDismiss();
                popupCur = position;
                loadData();

            }
        });

        //显示PopupWindow
        listPopupWindow.offset(offX, offY).gravity(Gravity.BOTTOM).showAnim(new CustomBounceTopEnter()).dismissAnim(new SlideTopExit()).dimEnabled(false).show();
    }

    /**
     * A before value of "start" sets the begin field; any other value sets the end field.
     */
    private void showTimeDialog(String starTime, String endTime, String before) {
        mTimeDialog = new TimeSelectDialog(CashdepositRecordActivity.this, starTime, endTime, before);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();

            }

            @Override
            public void onOkClick(long millionSeconds) {
                mTimeDialog.superDismiss();
                //返回的时间戳
                if (before.equals("start")) {
                    // Milliseconds become whole seconds for the request, so 86,400,500 ms gives
                    // 86,400. The text shows the day as yyyy-MM-dd. Picking a date does not reload
                    // anything; the list changes only on search or refresh.
                    startTime = (int) (millionSeconds / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(millionSeconds, "yyyy-MM-dd"));
                } else {
                    // The qualified name is needed here because the endTime parameter shadows the
                    // field.
                    CashdepositRecordActivity.this.endTime = (int) (millionSeconds / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(millionSeconds, "yyyy-MM-dd"));

                }



            }
        });
        mTimeDialog.show();
    }

    /**
     * Layout holding the views that are bound by id into this activity's fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_deposit_record;
    }

    private void setTest() {
        ArrayList<MyCsCashDetailBean> texts = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            MyCsCashDetailBean myBillBean = new MyCsCashDetailBean();
            myBillBean.setType(1);
            myBillBean.setDesc("系统充值");
            myBillBean.setAmount("200");
            myBillBean.setCreateTime("1234567");
            texts.add(myBillBean);
        }


        MyCsCashDetails.clear();
        MyCsCashDetails.addAll(texts);
        mAdapter.notifyDataSetChanged();
        hideAndshowFooter();
    }

}
