/*
 * Shows a paged list of the account's recharge and withdrawal records, with a toolbar filter that
 * switches between the two lists and a date range search. Every request goes through
 * queryRecordList, which fetches both lists in one call and either replaces them (page "0") or
 * appends to them; the adapter then draws the list picked by popupCur. Two counters page through
 * results: page for the unfiltered view, and timechoosepage once a date range is searched. Which
 * counter advances depends on whether both date labels hold text. Paging is triggered by tapping
 * the list footer or by pull-to-refresh.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.garriro.hcewallet.mvc.account.adapter.MoneyInOutRecordAdapter;
import com.garriro.hcewallet.mvc.account.ui.RecordWindow;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
import com.garriro.hcewallet.mvc.model.CnyData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.customanim.CustomBounceTopEnter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyInOutRecordActivity extends BaseActivity {

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv)
    ListView lv;
    private MenuItem menuItem;
    @BindView(R.id.btn_search)
    Button btnSearch;
    CnyData mData = null;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Filter labels. Index 0 is the recharge label and index 1 the withdrawal label, matching the
     * values popupCur takes.
     */
    private String[] popupTitles;//下拉数据
    private MoneyInOutRecordAdapter mAdapter;//适配器
    /**
     * Index into popupTitles of the list on screen; hideAndshowFooter treats 0 as mMyczs and any
     * other value as mMytxs.
     */
    private int popupCur = 0;//下拉选择位置
    /**
     * Page counter for the unfiltered view; loadData resets it to 0 and loadMore advances it.
     */
    private int page = 0;//第一页
    /**
     * Page counter for a searched date range; it stays -1 until the search button sets it to 0.
     */
    private int timechoosepage = -1;
    /**
     * Number of rows requested per page, sent as a string with every request.
     */
    private int size = 20;//尺寸
    private TimeSelectDialog mTimeDialog;
    /**
     * Query bounds in Unix seconds, sent with every request in both modes. Until a date is picked,
     * the range runs from 0 to the moment the activity was created.
     */
    private int startTime = 0;
    private int endTime = (int) (System.currentTimeMillis() / 1000);
    private View mFooterParent;
    private View mFooter;
    /**
     * Both lists are kept together, so switching the filter only redraws and needs no new request.
     * The adapter was given these same instances, so they are cleared and refilled rather than
     * replaced.
     */
    private ArrayList<CnyData.MyczsBean> mMyczs = new ArrayList<>();
    private ArrayList<CnyData.MytxsBean> mMytxs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_money_in_out_record;
    }

    /**
     * 设置标题和图片
     *
     * @param titleName 标题
     * @param iconId    图标
     */
    private void setTitle(String titleName, int iconId) {
        setTitle(titleName);
        Drawable leftDrawable = getResources().getDrawable(iconId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its natural size before the icon is placed in the right-hand slot.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mTitle.setCompoundDrawables(null, null, leftDrawable, null);
    }

    @Override
    protected void init() {
        setTitle(R.string.account_recharge_record);

        popupTitles = new String[]{getString(R.string.account_recharge_text), getString(R.string.account_withdraw_text)};

        mToolbar.inflateMenu(R.menu.tools_menu);
        // Kept so the toolbar click listener can compare its id.
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_filter_normal);


        // The footer is added before setAdapter is called, which older Android versions require of
        // addFooterView.
        setFooter();

        mAdapter = new MoneyInOutRecordAdapter(this, mMyczs, mMytxs);
        lv.setAdapter(mAdapter);


        initListener();
    }

    private void setFooter() {
        mFooterParent = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mFooter = mFooterParent.findViewById(R.id.mFooter);
        // Added as not selectable so it never reaches the item click listener; taps on it go to
        // its own click listener instead.
        lv.addFooterView(mFooterParent, null, false);
        mFooterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Both lists are still empty at this point, so the inner footer starts hidden.
        hideAndshowFooter();
    }

    /**
     * Shows the inner footer only when the list on screen has rows, so an empty view offers no
     * load-more target; the parent view stays in the list either way.
     */
    private void hideAndshowFooter() {
        if (popupCur == 0) {
            if (mMyczs == null || mMyczs.size() == 0) {
                mFooter.setVisibility(View.GONE);
            } else {
                mFooter.setVisibility(View.VISIBLE);
            }
        } else {
            if (mMytxs == null || mMytxs.size() == 0) {
                mFooter.setVisibility(View.GONE);
            } else {
                mFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Advances the counter that matches the current mode, then requests: the filtered counter when
     * both date labels have text, otherwise page. Example: after two unfiltered loads, page goes
     * from 1 to 2 and page "2" is appended. If the request fails, onError rolls the counter back.
     */
    private void loadMore() {
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            timechoosepage++;
            queryRecordListByTime();
        } else {
            page++;
            queryRecordList(page+"", size+"", this.startTime, this.endTime);
        }
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Tests the stored item rather than the clicked one, so any toolbar menu click
                // opens the filter popup with the current label.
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

                // Swipe refresh is allowed only while the list sits at its very top, so scrolling
                // up inside the list is not taken as a refresh pull; an empty list leaves it
                // enabled.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                // Every scroll callback stops a running refresh spinner, though the request behind
                // it still completes.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }

                srlRefresh.setEnabled(enable);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Only recharge rows open a detail screen, passing the record id as a string
                // extra; taps on withdrawal rows do nothing.
                if (mAdapter.getItem(position) instanceof CnyData.MyczsBean) {
                    CnyData.MyczsBean info = (CnyData.MyczsBean) mAdapter.getItem(position);
                    if (info != null) {
                        Intent intent = new Intent(MoneyInOutRecordActivity.this, MoneyInDetailActivity.class);
                        intent.putExtra("id", info.getId() + "");

                        startActivity(intent);
                    }
                }
            }
        });


        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Runs half a second after the pull. With both dates set, it advances the filtered
                // counter the same way loadMore does. Otherwise it reloads page 0, first moving
                // endTime to now when no end date is shown, so newer records are included.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String beginTime = tvBeginTime.getText().toString();
                        String endTime = tvEndTime.getText().toString();
                        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                            timechoosepage++;
                            queryRecordListByTime();
                        } else {
                            if (TextUtils.isEmpty(endTime)) {
                                MoneyInOutRecordActivity.this.endTime = (int) (System.currentTimeMillis() / 1000);
                            }
                            loadData();
                        }


                    }
                }, 500);
            }
        });

        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both current labels are passed so the dialog sees the whole range; the last
                // argument tells onOkClick which bound to set.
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

                if (checkTime()) {
                    // After validation the filtered counter restarts at 0, so the response
                    // replaces both lists instead of appending to them.
                    timechoosepage = 0;
                    queryRecordListByTime();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting to 0 makes the response replace the lists. startTime and endTime are used as
        // they stand, so a date picked earlier still bounds this query.
        page = 0;
        queryRecordList(page+"", size + "",startTime,endTime);
    }

    /**
     * 正常查询记录列表
     */
    private void queryRecordList(String page, String size,int stime, int etime) {
        // The blocking progress view is skipped while the swipe spinner is already showing.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            showProgress();
        }

        Observable<BaseModule<CnyData>> observable = RetrofitManager
                .getInstance(App.SERVER_HOST).
                        create(AccountService.class).
                        cnyTrans(page, size, stime,etime);
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // views and lists are touched.
        observable.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModule<CnyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A failed page other than the first rolls back whichever counter produced
                        // it, so the next tap retries that page. Example: filtered paging with
                        // timechoosepage at 3 sends request "3"; if it fails, the counter returns
                        // to 2. Page "0" has nothing to roll back.
                        if (!page.equals("0")) {
                            if (page.equals(timechoosepage + "") && !TextUtils.isEmpty(tvBeginTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                                timechoosepage--;
                            } else if (page.equals(MoneyInOutRecordActivity.this.page + "")) {
                                MoneyInOutRecordActivity.this.page--;
                            }
                        }
                        ToastUtils.showShortToast(e.getMessage());
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(BaseModule<CnyData> myInBaseModule) {

                        hideProgress();
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        mData = checkMoudle(myInBaseModule);



                        List<CnyData.MyczsBean> info1 = mData.getMyczs();
                        // This compares the page argument, which hides the field of the same
                        // name. Page "0" replaces the list and later pages append to it. A
                        // null or empty first page still clears the old rows.
                        if (page.equals("0")) {
                            mMyczs.clear();
                        }
                        if (info1 != null && info1.size() > 0) {
                            mMyczs.addAll(info1);
                        }




                        // The withdrawal list follows the same replace-or-append rule, so one
                        // response refreshes both lists whichever one is shown.
                        List<CnyData.MytxsBean> info2 = mData.getMytxs();
                        if (page.equals("0")) {
                            mMytxs.clear();
                        }
                        if (info2 != null && info2.size() > 0) {
                            mMytxs.addAll(info2);
                        }

                        // The adapter is told which list to draw, and then the footer is matched
                        // to that list.
                        mAdapter.notifyDataSetChanged(popupCur);

                        hideAndshowFooter();


                    }
                });
    }

    private void queryRecordListByTime() {
        // Sends the same query as the unfiltered path; only the page counter differs, since
        // startTime and endTime apply in both modes.
        queryRecordList(timechoosepage + "", size+"",startTime,endTime);
    }

    /**
     * Passes only when both labels are filled and the begin date is not after the end date; equal
     * dates pass. Each failure shows a toast. The label text is parsed again with DateUtils rather
     * than read from startTime and endTime.
     */
    private boolean checkTime() {
        String beginTime = tvBeginTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }
        long beginLongTime = DateUtils.getLongDate(beginTime);
        long endLongTime = DateUtils.getLongDate(endTime);
        if (beginLongTime > endLongTime) {
            ToastUtils.showLongToast(R.string.common_time_is_error);
            return false;
        }
        return true;
    }


    private void showChooseRecordDialog(String curTitle) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The screen width is passed as the popup's horizontal offset.
        int width = wm.getDefaultDisplay().getWidth();
        final RecordWindow timeTypeWindow = new RecordWindow(this, popupTitles, curTitle);
        timeTypeWindow.setOnItemClickListener(new RecordWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeTypeWindow.superDismiss();
                // Switching only changes which stored list is drawn; no request is made.
                popupCur = position;
                mAdapter.notifyDataSetChanged(popupCur);
                hideAndshowFooter();
            }
        });
        RecordWindow window = timeTypeWindow.offset(width, 40)
                .gravity(Gravity.BOTTOM)
                .showAnim(new CustomBounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false);

        window.show();
    }


    private void showTimeDialog(String beginTime, String endTime, String type) {
        // A new dialog is built on each tap and replaces mTimeDialog, which the dialog's own
        // callbacks use to dismiss it.
        mTimeDialog = new TimeSelectDialog(this, beginTime, endTime, type);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long millisecond) {
                mTimeDialog.superDismiss();

                // Milliseconds are stored as whole seconds, so 86,400,000 ms becomes 86400, and
                // the label shows the same instant as yyyy-MM-dd. Once both labels have text,
                // later paging switches to the filtered counter.
                if (type.equals("start")) {
                    startTime = (int) (millisecond / 1000);
                    tvBeginTime.setText(DateUtils.formatByStyle(millisecond, "yyyy-MM-dd"));
                } else {
                    MoneyInOutRecordActivity.this.endTime = (int) (millisecond / 1000);
                    tvEndTime.setText(DateUtils.formatByStyle(millisecond, "yyyy-MM-dd"));
                }
            }
        });
        mTimeDialog.show();
    }


}
