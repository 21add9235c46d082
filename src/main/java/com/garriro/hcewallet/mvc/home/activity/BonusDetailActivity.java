/*
 * Shows a paged list of bonus records fetched from the server, filtered by a date range and a type
 * chosen from a popup. Every request goes through getDataFromWeb, which reads the shared fields
 * page, limit, type, mBegin_time and mEnd_time, and checks isLoadMore to decide whether to replace
 * or extend mData. Refresh, search and a filter choice reset page to 0, while load-more raises it
 * and appends. The list adapter is built on the first successful response and wraps mData itself.
 * loadData must create mData before the first fetch, because the response handler writes into it.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.ui.RecordWindow;
import com.garriro.hcewallet.mvc.account.ui.TimeSelectDialog;
import com.garriro.hcewallet.mvc.model.BonusReworsBean;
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
 * 功能描述：红利明细
 */

public class BonusDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Titles for the filter popup; the index the user picks is sent to the server as the type code
     * (0 all, 1 personal, 2 team).
     */
    private String[] popupTitles;
    private int popupCur = 0;
    private MenuItem menuItem;
    /**
     * Zero-based page index; load-more raises it before a request, and a failed load-more lowers
     * it again.
     */
    private int page = 0;
    /**
     * Page size; a response shorter than this is treated as the last page.
     */
    private int limit = 15;
    /**
     * True only for a load-more request, so the response is appended instead of replacing the
     * list.
     */
    private boolean isLoadMore;
    /**
     * Stays true until the first response with status 0 builds the adapter.
     */
    private boolean isFirstLoad = true;
    private TimeSelectDialog mTimeDialog;
    /**
     * Start time as seconds in a string; null until a date is picked, in which case requests send
     * the current time.
     */
    private String mBegin_time;
    private String mEnd_time;
    private int timechoosepage = 0;
    private BonusDetailAdapter mBonusDetailAdapter;
    private List<BonusReworsBean> mData;
    /**
     * Filter code sent with each request; starts at 0 and is set from the popup position.
     */
    private int type;


    @Override
    protected void init() {
        setTitle(R.string.home_share_cash_title);
        popupTitles = new String[]{getString(R.string.all), getString(R.string.home_share_cash_personal), getString(R.string.home_share_cash_team)};
        mToolbar.inflateMenu(R.menu.tools_menu);
        // Kept so the click listener can check it; its icon marks the menu entry as the filter
        // button.
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_filter_normal);
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Compares the stored setting item, not the clicked one, then opens the popup with
                // the current filter's title.
                if (BonusDetailActivity.this.menuItem.getItemId() == R.id.setting) {
                    showChooseRecordDialog(popupTitles[popupCur]);
                }
                return true;
            }
        });

        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both current date texts to the dialog and marks which end of the range is
                // being edited.
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "start");
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(tvBeginTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "end");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search only runs when both date labels have text, then starts again from page 0
                // and replaces the list.
                if (!checkTime())
                    return;

                page = 0;
                isLoadMore = false;
                getDataFromWeb();
            }
        });


        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // Created before the fetch because onNext clears and fills this list, and the adapter
        // later wraps the same list.
        mData = new ArrayList<>();
        // Only the labels get today's date; mBegin_time and mEnd_time stay null until the user
        // picks a date.
        setDefaultTime();
        getDataFromWeb();
        // Listeners are attached after the first request has started.
        initListener();
    }

    private void setDefaultTime() {
        tvBeginTime.setText(DateUtils.formatByStyle(System.currentTimeMillis(), "yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.formatByStyle(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus_detail;
    }


    private void getDataFromWeb() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the dialog is
        // shown only for other requests.
        if (null != srlRefresh) {
            if (!srlRefresh.isRefreshing()) {
                showProgress();
            }
        }

        // Times go as seconds and all numbers as strings; for example, the third page of fifteen
        // sends page "2" and limit "15".
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .getBonusReWordList(mBegin_time == null ? "" + System.currentTimeMillis() / 1000 : mBegin_time,
                        mEnd_time == null ? "" + System.currentTimeMillis() / 1000 : mEnd_time, "" + type, "" + page, "" + limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<BonusReworsBean>>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        if (null != srlRefresh && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A failed load-more rolls the page back so the next attempt asks for the
                        // same page again: page 2 fails, goes back to 1, then the next load-more
                        // asks for 2 again.
                        if (isLoadMore) {
                            page--;
                            if (null != mBonusDetailAdapter) {
                                mBonusDetailAdapter.loadMoreFail();
                            }
                        }
                        if (null != srlRefresh && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(BaseModule<List<BonusReworsBean>> moudle) {
                        // Any request that is not a load-more replaces the whole list.
                        if (!isLoadMore) {
                            mData.clear();
                        }
                        List<BonusReworsBean> beans = checkMoudle(moudle);
                        // The list changes before the status check; the adapter is built or
                        // notified only when the status code is 0.
                        mData.addAll(beans);

                        if (moudle.getStatusCode() == 0) {
                            if (isFirstLoad) {
                                // The adapter holds mData itself, so later clear and addAll calls
                                // show up after notifyDataSetChanged.
                                mBonusDetailAdapter = new BonusDetailAdapter(R.layout.list_item_bonus_datail, mData);
                                mBonusDetailAdapter.setOnLoadMoreListener(BonusDetailActivity.this);
                                mBonusDetailAdapter.setEmptyView(View.inflate(BonusDetailActivity.this, R.layout.nodata_view, null));
                                rvContent.setLayoutManager(new LinearLayoutManager(BonusDetailActivity.this));
                                rvContent.addItemDecoration(new DividerItemDecoration(BonusDetailActivity.this, DividerItemDecoration.VERTICAL));
                                rvContent.setAdapter(mBonusDetailAdapter);
                                isFirstLoad = false;
                            } else {
                                mBonusDetailAdapter.notifyDataSetChanged();
                            }


                            // With limit 15, a page of 9 rows turns load-more off, while a full
                            // page of 15 keeps it on and clears the loading footer.
                            if (beans.size() < limit) {
                                if (null != mBonusDetailAdapter) {
                                    mBonusDetailAdapter.setEnableLoadMore(false);
                                }
                            } else {
                                if (null != mBonusDetailAdapter) {
                                    mBonusDetailAdapter.setEnableLoadMore(true);
                                    mBonusDetailAdapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Only checks that both labels have text; the order of the two dates is not compared.
     */
    private boolean checkTime() {
        String strStart = tvBeginTime.getText().toString();
        String strEnd = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(strStart)) {
            ToastUtils.showShortToast(R.string.account_input_start_time);
            return false;
        }
        if (TextUtils.isEmpty(strEnd)) {
            ToastUtils.showShortToast(R.string.account_input_end_time);
            return false;
        }

        return true;

    }

    private void showChooseRecordDialog(final String title) {
        // Screen width in pixels, used as the horizontal offset of the popup.
        int x = ((WindowManager) BonusDetailActivity.this.getSystemService(BonusDetailActivity.this.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
        final RecordWindow timeTypeWindow = new RecordWindow(this, popupTitles, title);
        timeTypeWindow.setOnItemClickListener(new RecordWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeTypeWindow.superDismiss();
                // The chosen position becomes both the selected title index and the type code, and
                // the list reloads from page 0.
                popupCur = position;
                type = popupCur;
                page = 0;
                isLoadMore = false;
                getDataFromWeb();
            }
        });

        timeTypeWindow
                .offset(x, 40.0F)
                .gravity(Gravity.BOTTOM)
                .showAnim(new CustomBounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
    }


    /**
     * Here type is the string "start" or "end", not the type-code field.
     */
    private void showTimeDialog(final String starttime, final String endtime, final String type) {

        mTimeDialog = new TimeSelectDialog(this, starttime, endtime, type);
        mTimeDialog.setOnClickListener(new TimeSelectDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mTimeDialog.superDismiss();
            }

            @Override
            public void onOkClick(long time) {
                mTimeDialog.superDismiss();
                if (type.equals("start")) {
                    tvBeginTime.setText(DateUtils.formatByStyle(time, "yyyy-MM-dd"));
                    // Milliseconds become a seconds string, for example 86400000 becomes "86400";
                    // picking a date does not reload the list until Search is pressed.
                    mBegin_time = time / 1000 + "";
                } else {
                    tvEndTime.setText(DateUtils.formatByStyle(time, "yyyy-MM-dd"));
                    mEnd_time = time / 1000 + "";
                }

            }
        });
        mTimeDialog.show();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 0 and replaces the list.
        page = 0;
        isLoadMore = false;
        getDataFromWeb();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; onError lowers it again if the request fails.
        page++;
        isLoadMore = true;
        getDataFromWeb();
    }

    class BonusDetailAdapter extends BaseQuickAdapter<BonusReworsBean, BaseViewHolder> {

        public BonusDetailAdapter(@LayoutRes int layoutResId, @Nullable List<BonusReworsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BonusReworsBean item) {
            // addtime is in seconds; multiplying by 1000L turns it into milliseconds and makes the
            // product a long before formatting.
            helper.setText(R.id.tv_time, DateUtils.formatByStyle(item.getAddtime() * 1000L, "yyyy-MM-dd"))
                    .setText(R.id.tv_desc, item.getType())
                    .setText(R.id.tv_monery, item.getFee());
        }
    }
}
