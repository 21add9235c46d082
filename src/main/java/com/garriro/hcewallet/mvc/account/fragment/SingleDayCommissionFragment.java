/*
 * Shows one coin's commission records in a paged list with pull-to-refresh and a tap-to-load-more
 * footer. newInstance stores the coin name and symbol in the arguments, and init reads them and
 * wires up the list, adapter, footer, scroll gate and an RxBus subscription. A pull, a
 * RefreshTradeListEvent or a loadData call resets page to 1, while a footer tap first increments
 * it. Each path then calls queryData, which fetches that page and merges it into mData, the list
 * the adapter reads. On error, the page number is rolled back so the same page can be tried again.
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

import butterknife.BindView;
import butterknife.Unbinder;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.deal.adapter.BusinessListAdapter;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.rxevent.RefreshTradeListEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SingleDayCommissionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;

    /**
     * Set in onAttach by casting the context, so attaching to a context that is not an Activity
     * throws ClassCastException; it is the Context used for the header, footer and adapter.
     */
    private Activity mActivity;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private BusinessListAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced by a new list.
     */
    private ArrayList<CommissionData> mData = new ArrayList<>();

    private View mFooter;

    /**
     * Kept so that a repeated init and onDestroyView can cancel the bus listener.
     */
    private Subscription mRefreshSubscription;

    private String mCoinName;
    private String mCoinSymbol;


    /**
     * Pages count from 1 in this fragment; size is the row count requested for each page.
     */
    private int page = 1;
    private static final int size = 20;

    /**
     * Arguments survive fragment re-creation, which is why the coin values travel in the Bundle
     * rather than in fields set here.
     */
    public static SingleDayCommissionFragment newInstance(String coinName, String coinSymbol) {
        SingleDayCommissionFragment single = new SingleDayCommissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coinName", coinName);
        bundle.putString("coinSymbol", coinSymbol);
        single.setArguments(bundle);
        return single;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    protected void init() {
        // Without arguments nothing is wired up: there is no adapter, no refresh or scroll
        // listener and no bus subscription.
        if (getArguments() == null) {
            return;
        }
        mCoinName = getArguments().getString("coinName");
        mCoinSymbol = getArguments().getString("coinSymbol");

        // The empty header and the footer are added before setAdapter, which older platform
        // versions require; the header occupies list position 0.
        View header = new View(mActivity);
        lv.addHeaderView(header);
        setFooter();
        mAdapter = new BusinessListAdapter(mActivity, mData);

        lv.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(this);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is enabled only when position 0 is first and its top edge sits
                // at 0, or when the list has no children, so a pull gesture in the middle of the
                // list scrolls instead of refreshing.
                boolean enable = true;
                if (lv != null && lv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Any scroll callback also stops a running refresh indicator.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                mSwipeLayout.setEnabled(enable);
            }
        });

        // Cancelling first ensures a repeated init does not leave two listeners that each trigger
        // a reload.
        if (mRefreshSubscription != null) {
            mRefreshSubscription.unsubscribe();
        }
        // Every RefreshTradeListEvent posted on the bus reloads page 1 on the main thread.
        mRefreshSubscription = RxBus.getInstance().toObservable(RefreshTradeListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<RefreshTradeListEvent>() {
            @Override
            public void call(RefreshTradeListEvent refreshTradeListEvent) {
                loadData();
            }
        });
    }

    private void setFooter() {
        // mFooter is the inner view whose visibility is toggled, while the whole inflated row v
        // takes the clicks; passing false to addFooterView makes the row non-selectable.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.layout_footer, null);
        mFooter = v.findViewById(R.id.mFooter);
        lv.addFooterView(v, null, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载更多
                loadMore();
            }
        });
        // mData is still empty at this point, so the footer starts hidden.
        hideFooter();
    }

    private void showFooter() {
        mFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the footer only while the list is empty, so an error after rows are loaded leaves the
     * footer as it was.
     */
    private void hideFooter() {
        if (mData == null || mData.size() == 0) {
            mFooter.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        // The page number is raised before the request, and onError lowers it again.
        page++;
        queryData();
    }

    @Override
    protected void loadData() {
        // A page 1 result replaces the rows in onNext, while later pages are appended.
        page = 1;
        queryData();
    }

    private void queryData() {
        // The progress bar is shown only when the swipe indicator is not already spinning.
        if (mSwipeLayout != null && !mSwipeLayout.isRefreshing() && progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .queryCommissionData(mCoinName, page, size, mCoinSymbol, "ALL")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CommissionData>>>() {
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
                        // the value never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        hideFooter();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<CommissionData>> listBaseModule) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A null or empty list leaves mData untouched, even on page 1, so an empty
                        // reload keeps the old rows on screen.
                        List<CommissionData> list = checkMoudle(listBaseModule);
                        if (list != null && list.size() > 0) {
                            if (page == 1) {
                                mData.clear();
                            }
                            mData.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The footer stays while fewer rows are held than the total in the
                        // response; with a total of 45, it shows after page 2 (40 rows) and hides
                        // after page 3 (45 rows).
                        if (mData.size() < listBaseModule.getTotal()) {
                            showFooter();
                        } else {
                            mFooter.setVisibility(View.GONE);
                        }

                        if (mSwipeLayout == null) {
                            return;
                        }

                        // With no rows, the whole swipe layout and the list inside it are hidden;
                        // any row makes them visible again.
                        if (mData.size() == 0) {
                            mSwipeLayout.setVisibility(View.GONE);
                        } else {
                            mSwipeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // After this point, bus events no longer call loadData for a view that is gone.
        if (mRefreshSubscription != null) {
            mRefreshSubscription.unsubscribe();
            mRefreshSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        // The same layout is used by SingleDayCompleteFragment.
        return R.layout.layout_account_single_day_commission;
    }
}
