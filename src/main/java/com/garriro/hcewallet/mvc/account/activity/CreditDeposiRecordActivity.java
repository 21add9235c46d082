/*
 * Lists account records in a paged ListView with an optional record-type filter and an optional
 * date range. Every query funnels through queryRecordList. It fetches one page from AccountService
 * on an IO thread, then on the main thread replaces the shared MyCsCashDetails list for page 1 or
 * appends to it for later pages. It then refreshes the adapter, footer, bonus total and no-data
 * view. loadData, the type picker, pull-to-refresh, the search button and the footer's load-more
 * click differ mainly in which page counter they set first. The time dialogs write startTime and
 * endTime, which every later query sends.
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
import android.widget.RelativeLayout;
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
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.customanim.CustomBounceTopEnter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditDeposiRecordActivity extends BaseActivity {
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
    @BindView(R.id.tv_bonus_all)
    TextView tvBonusAll;
    @BindView(R.id.rl_bonus_all)
    RelativeLayout rlBonusAll;

    private View mFooter;
    /**
     * The footer row added to the list; tapping it loads the next page, and it is hidden while no
     * records are loaded.
     */
    private View mFooterParent;
    /**
     * Filter labels shown in the type picker. popupCur indexes both this array and element, so the
     * two must keep the same order and length (seven entries each).
     */
    private String[] popupTitles;
    private String[] popupCurTitles;
    /**
     * Index of the chosen record type, starting at 0, the first label.
     */
    private int popupCur = 0;
    /**
     * 1-based page used while either date text is empty.
     */
    private int page = 1;
    /**
     * Page counter used once both date texts are filled; search and refresh reset it to 1, and
     * load-more increments it.
     */
    private int timechoosepage = 0;
    private int size = 15;
    /**
     * Chosen bounds in seconds (the dialog's milliseconds divided by 1000); 0 means not chosen
     * yet.
     */
    private long startTime = 0;
    private long endTime = 0;
    private TimeSelectDialog mTimeDialog;
    private ArrayList<MyCsCashDetailBean> MyCsCashDetails = new ArrayList<>();
    private MenuItem menuItem;
    /**
     * Type values sent to the server, matched to popupTitles by index.
     */
    private String[] element = new String[]{"", "奖励金", "违约金", "充值发币", "提现收款", "系统充值", "系统扣除"};
    private CashDepositRecordAdapter mAdapter;


    @Override
    protected void init() {
        setTitle(R.string.mycs_margin_account_detail);
        popupTitles = new String[]{getString(R.string.all), getString(R.string.mycs_credit_deposit_detail_bonus),
                getString(R.string.mycs_credit_deposit_detail_liquidated_damages), getString(R.string.mycs_credit_deposit_detail_prepaid_coins),
                getString(R.string.mycs_credit_deposit_detail_cash_receipts),
                getString(R.string.mycs_credit_deposit_detail_recharge),
                getString(R.string.mycs_credit_deposit_detail_deduction)};

        popupCurTitles = new String[]{getString(R.string.all), getString(R.string.money_record_reward),
                getString(R.string.money_record_liquidated), getString(R.string.money_record_rechargeearn),
                getString(R.string.money_record_withdrawearn), getString(R.string.money_record_systemrecharge),
                getString(R.string.money_record_systemdeduction)};

        // The setting item gets a filter icon; clicking it opens the type picker (see
        // initListener).
        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_filter_normal);
        // The footer is added before setAdapter, since on older Android releases ListView accepts
        // footers only before an adapter is set.
        setFooter();
        //创建适配器
        mAdapter = new CashDepositRecordAdapter(this, MyCsCashDetails);
        // The adapter gets the same list object that results are copied into, and that field is
        // never reassigned, so notifyDataSetChanged is enough to show new rows.
        lv.setAdapter(mAdapter);
        initListener();
    }

    /**
     * Inflates the footer, adds it as a non-selectable list item and makes a tap on it load more.
     * It starts hidden because the list is still empty.
     */
    private void setFooter() {
        //给lv设置脚布局
        //布局填充器，把xml文件--》view
        mFooterParent = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        //添加到listview中
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        // 没有数据就隐藏，否则显示
        hideAndshowFooter();
    }

    /**
     * The footer is visible only while at least one record is loaded, so load-more cannot be
     * triggered on an empty list.
     */
    private void hideAndshowFooter() {
        if (MyCsCashDetails == null || MyCsCashDetails.size() == 0) {
            mFooterParent.setVisibility(View.GONE);
        } else {
            mFooterParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the counter by whether both date texts are filled. With only a begin date set, page
     * goes from 1 to 2; with both set, timechoosepage advances instead. Either way the stored
     * startTime and endTime are sent.
     */
    private void loadMore() {
        String beginText = tvBeginTime.getText().toString();
        String endText = tvEndTime.getText().toString();

        if (TextUtils.isEmpty(beginText) || TextUtils.isEmpty(endText)) {
            page++;
            //再次请求下一页
            queryRecordList(page, size, "" + startTime, "" + endTime);
        } else {
            timechoosepage++;
            queryRecordListByTime();
        }
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (CreditDeposiRecordActivity.this.menuItem.getItemId() == R.id.setting) {
                    // Opens the type picker with the current selection's label marked.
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
                // Swipe-to-refresh is enabled only when the list is at its very top, with first
                // visible position 0 and the first child's top at 0. A list with no child views
                // keeps it enabled.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    // 检查索引是不是第一个，
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // 检查第一个条目是否完全展现在屏幕内
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    //第一个条目在屏幕内并且完全显示
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Any scroll also stops a running refresh indicator.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                srlRefresh.setEnabled(enable);
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the gesture, posted through the refresh layout and
                // so run on the main thread.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String beginTime = tvBeginTime.getText().toString();
                        String endTime = tvEndTime.getText().toString();

                        // Without a full date range the list reloads from page 1. With one,
                        // filtered paging restarts at 1 and the filtered rows are reloaded.
                        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                            loadData();
                        } else {
                            timechoosepage = 1;
                            queryRecordListByTime();
                        }
                    }
                }, 500L);
            }
        });

        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialogs receive the current begin and end texts; the third argument tells
                // onOkClick which field to update.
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
            public void onClick(View view) {
                // Search needs both dates, with the start not after the end, and then restarts
                // dated paging at page 1.
                if (!checkTime()) {
                    return;
                }
                timechoosepage = 1;
                queryRecordListByTime();
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets both counters and reloads page 1 with whatever startTime and endTime were last
        // picked (0 if none).
        page =1;
        timechoosepage =1;
        queryRecordList(page, size, "" + startTime, "" + endTime);
    }

    private void queryRecordList(final int page, int size, String startTime, String endTime) {
        // An unset bound arrives as "0" through string concatenation (startTime 0 gives "0") and
        // is sent as an empty string instead.
        if (startTime.equals("0")) {
            startTime = "";
        }
        if (endTime.equals("0")) {
            endTime = "";
        }
        // A pull-to-refresh already shows its own spinner, so the progress dialog is shown only
        // for other loads.
        if (null != srlRefresh && !srlRefresh.isRefreshing()) {
            showProgress();
        }
        // Sends the type element[popupCur], the two time strings, the page and the size. The
        // request runs on an IO thread, and its callbacks arrive on the main thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).getCashDetailList(2, startTime, endTime, element[popupCur], page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<com.garriro.hcewallet.mvc.model.MyCsCashDetailBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loaded rows are kept. Only the indicators are cleared,
                        // the error message is toasted and setNoDataView is applied to the list.
                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(e.getMessage());
                        ListViewUtil.setNoDataView(CreditDeposiRecordActivity.this, lv);
                    }

                    @Override
                    public void onNext(BaseModule<List<com.garriro.hcewallet.mvc.model.MyCsCashDetailBean>> listBaseModule) {
                        hideProgress();
                        if (null != srlRefresh && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // checkMoudle unwraps the response. A null result leaves the list
                        // unchanged, but the adapter, footer and bonus total are still refreshed.
                        List<com.garriro.hcewallet.mvc.model.MyCsCashDetailBean> myCsCashDetailBeans = checkMoudle(listBaseModule);
                        if (myCsCashDetailBeans != null) {
                            // page here is the argument, not the field, so a dated query with
                            // timechoosepage 1 also replaces the list.
                            if (page == 1) {
                                MyCsCashDetails.clear();
                                MyCsCashDetails.addAll(myCsCashDetailBeans);
                            } else {
                                MyCsCashDetails.addAll(myCsCashDetailBeans);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        hideAndshowFooter();
                        getBonusAll();
                        ListViewUtil.setNoDataView(CreditDeposiRecordActivity.this, lv);
                    }
                });
    }

    /**
     * Shows a total only when rows exist and the selected filter is the bonus type. It parses each
     * loaded row's amount with Double.valueOf and sums them: amounts "1.5" and "2" give 3.5,
     * displayed as "$" followed by formatMoney(3.5). Only rows currently in MyCsCashDetails are
     * counted.
     */
    private void getBonusAll() {
        if (MyCsCashDetails.size() > 0) {
            // The bonus filter is recognised by comparing label text, not by index.
            if (popupTitles[popupCur].equals(getString(R.string.mycs_credit_deposit_detail_bonus))) {
                double all = 0;
                for (MyCsCashDetailBean bean :
                        MyCsCashDetails) {
                    double AD = Double.valueOf(bean.getAmount());
                    all = all + AD;
                }
                rlBonusAll.setVisibility(View.VISIBLE);
                tvBonusAll.setText("$" + StringCheckUtils.formatMoney(all));
            } else {
                rlBonusAll.setVisibility(View.GONE);
            }
        } else {
            rlBonusAll.setVisibility(View.GONE);
        }
    }

    /**
     * Dated queries reuse queryRecordList with timechoosepage as the page. The time bounds are the
     * same stored fields the undated path sends.
     */
    private void queryRecordListByTime() {
        queryRecordList(timechoosepage, size, "" + startTime, "" + endTime);
    }


    /**
     * Both texts must be non-empty, and the begin date must not parse later than the end date;
     * equal dates pass. Each failure shows its own toast and returns false.
     */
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
        long longDateStart = DateUtils.getLongDate(beginTime);
        long longDateEnd = DateUtils.getLongDate(endTime);
        if (longDateStart > longDateEnd) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }


    /**
     * Shows the type picker with selectContent marked. Choosing an entry closes it, stores the
     * position as popupCur and reloads from page 1, so positions must index popupTitles and
     * element alike.
     */
    private void showChooseRecordDialog(String selectContent) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        final RecordWindow timeTypeWindow = new RecordWindow(this, popupTitles, selectContent);
        timeTypeWindow.setOnItemClickListener(new RecordWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeTypeWindow.superDismiss();
                popupCur = position;
                loadData();
            }
        });
        timeTypeWindow.offset(screenWidth, 40).gravity(Gravity.BOTTOM).showAnim(new CustomBounceTopEnter()).dismissAnim(new SlideTopExit()).dimEnabled(false).show();
    }

    /**
     * A type of "start" updates the begin field; any other value updates the end field.
     */
    private void showTimeDialog(String startText, String endText, final String type) {
        mTimeDialog = new TimeSelectDialog(this, startText, endText, type);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long selectTime) {
                mTimeDialog.superDismiss();
                if (type.equals("start")) {
                    // Milliseconds become seconds, so selectTime 86,400,500 gives 86,400. The
                    // label shows the same instant as yyyy-MM-dd, and a filled label is what
                    // switches paging to timechoosepage.
                    startTime = (int) (selectTime / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(selectTime, "yyyy-MM-dd"));
                } else {
                    endTime = (int) (selectTime / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(selectTime, "yyyy-MM-dd"));
                }
            }
        });
        mTimeDialog.show();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_deposit_record;
    }
}
