/*
 * Shows one paged list of orders from AccountService.getOrderList, filtered by childType (the
 * status tab) and parentType (1 from the recharge screen, 2 from the withdraw screen), and opens a
 * detail screen when a row is tapped. init prepares the list and pull-to-refresh, and loadData
 * makes the first request. onRefresh and onLoadMoreRequested set page and isLoadMore and then call
 * getDataFromWeb, whose subscriber either replaces or appends to the shared data list. Each
 * response also posts a CommonRxEvent with the recharging value for the parent screen's counter,
 * and RxBus events from elsewhere trigger refreshes or time updates until the fragment stops.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.CancleOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.RechargeOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.WithDrawOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.adapter.MyorderListItemAdapter;
import com.garriro.hcewallet.mvc.model.ReChargeWithdrawBean;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements both listeners so that a swipe on the refresh layout calls onRefresh and reaching the
 * list end calls onLoadMoreRequested, and both feed the same getDataFromWeb request.
 */
public class MyOrderReChargeItemFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.srl_reflash)
    SwipeRefreshLayout mSrlReflash;
    /**
     * True until the first successful response builds the adapter; every later response only
     * notifies the existing adapter.
     */
    private boolean isFirstLoad = true;
    /**
     * Refresh resets it to 1, load-more adds 1 before requesting, and a failed load-more takes the
     * 1 back off.
     */
    private int page = 1;//列表页面的页数
    /**
     * Page size sent to the server; a response with fewer rows than this ends paging.
     */
    private static final int limit = 15;

    /**
     * The adapter is built on this same list, so clearing or adding here and then notifying is how
     * the rows change; it stays null until loadData runs, hence the null checks.
     */
    public List<ReChargeWithdrawBean.OrderListVOSEntity> data;
    /**
     * Mode of the most recent request: false for refresh or first load (replace rows), true for
     * load-more (append rows).
     */
    private boolean isLoadMore = false;
    private int type;//订单状态 全部：0，待接单：2，待支付：3，待用户确认：4，已完成：1
    /**
     * Status filter sent as the first query argument; 0 is the "all" tab, which also reacts to
     * refresh events for any other status.
     */
    private int childType;
    /**
     * 1 selects recharge behaviour (RechargeOrderDetailActivity, CommonRxEvent type 2); any other
     * value selects withdraw behaviour (WithDrawOrderDetailActivity, type 3).
     */
    private int parentType;
    private MyorderListItemAdapter mMyorderListItemAdapter;


    @Override
    protected void init() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrlReflash.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // A fresh list each time; the adapter is only created on the first response, and it takes
        // this list.
        data = new ArrayList<>();
        getDataFromWeb();
    }

    /**
     * The first argument goes into childType, not into the type field; call this before the
     * fragment loads, since getDataFromWeb reads both values.
     */
    public void setType(int type, int parentType) {
        this.parentType = parentType;
        this.childType = type;
    }

    private void getDataFromWeb() {
        // Views are not bound yet, or already unbound, so no request is made.
        if (mSrlReflash == null) return;
        // Snapshot of the mode at request time, so the callbacks can tell whether the user
        // switched modes meanwhile. Example: a load-more is in flight (loadMore true) and the user
        // pulls to refresh (isLoadMore false); when the old response arrives, onNext drops it and
        // onError leaves page alone.
        final boolean loadMore = isLoadMore;
        // The request runs on the io scheduler and callbacks run on the main thread; the
        // subscription ends when the fragment is destroyed.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).getOrderList(childType, parentType, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<ReChargeWithdrawBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<BaseModule<ReChargeWithdrawBean>>() {
                    @Override
                    public void onCompleted() {
                        // Hides the spinner whether or not onNext already did.
                        if (mSrlReflash != null)
                            mSrlReflash.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mSrlReflash != null)
                            mSrlReflash.setRefreshing(false);
                        // Only a load-more that is still current is rolled back. Example: page 3
                        // fails, page goes back to 2, so the next scroll to the end asks for 3
                        // again, and the adapter footer is marked as failed.
                        if (loadMore && isLoadMore) {
                            page = page - 1;
                            if (mMyorderListItemAdapter != null)
                                mMyorderListItemAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(BaseModule<ReChargeWithdrawBean> baseModule) {
                        // Response from a request whose mode no longer matches; its rows would go
                        // into the wrong place.
                        if (loadMore != isLoadMore) return;
                        ReChargeWithdrawBean reChargeWithdrawBean = checkMoudle(baseModule);
                        CommonRxEvent commonRxEvent;
                        // Every tab under the same parent posts this, so the counter shows the
                        // value from whichever response arrived last.
                        if (parentType == 1) {
                            commonRxEvent = new CommonRxEvent(2);
                        } else {
                            commonRxEvent = new CommonRxEvent(3);
                        }
                        commonRxEvent.setString(reChargeWithdrawBean.getRecharging());
                        RxBus.getInstance().post(commonRxEvent);
                        // Replace mode: old rows are cleared before the new page is added.
                        if (!isLoadMore) {
                            if (data != null)
                                data.clear();
                            if (mSrlReflash != null)
                                mSrlReflash.setRefreshing(false);
                        }
                        List<ReChargeWithdrawBean.OrderListVOSEntity> newData = reChargeWithdrawBean.getOrderListVOS();
                        if (data != null)
                            data.addAll(newData);
                        // First response: the adapter is created over data with the no-data view
                        // as its empty view, and load-more is wired to this fragment.
                        if (isFirstLoad) {
                            mMyorderListItemAdapter = new MyorderListItemAdapter(R.layout.item_orderrecharge, data, parentType, childType);
                            mMyorderListItemAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));
                            mMyorderListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // status 100: cancelled order
                                    if (data.get(position).getStatus() == 100) {
                                        // Cancelled orders go to their own detail screen, which
                                        // also receives the row position.
                                        Intent intent = new Intent(getActivity(), CancleOrderDetailActivity.class);
                                        intent.putExtra("mOrderid", data.get(position).getOrderId());
                                        intent.putExtra("position", position);
                                        intent.putExtra("withdrawtype", 1);
                                        intent.putExtra("phone", data.get(position).getPhone());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // Any other status opens the detail screen for the
                                        // parent's order kind.
                                        Intent intent = new Intent(getActivity(), parentType == 1 ? RechargeOrderDetailActivity.class : WithDrawOrderDetailActivity.class);
                                        intent.putExtra("mOrderid", data.get(position).getOrderId());
                                        intent.putExtra("withdrawtype", 1);
                                        intent.putExtra("phone", data.get(position).getPhone());
                                        startActivity(intent);
                                    }
                                }
                            });
                            mRvContent.setAdapter(mMyorderListItemAdapter);
                            mMyorderListItemAdapter.setEnableLoadMore(true);
                            mMyorderListItemAdapter.setOnLoadMoreListener(MyOrderReChargeItemFragment.this, mRvContent);
                            isFirstLoad = false;

                        } else {
                            if (mMyorderListItemAdapter != null)
                                mMyorderListItemAdapter.notifyDataSetChanged();
                        }
                        // Example with limit 15: 15 rows means more may follow, so load-more stays
                        // on and the footer is reset; 7 rows means this was the last page. If the
                        // last page holds exactly 15 rows, one more request returns fewer rows and
                        // then turns paging off.
                        if (newData.size() < limit) {
                            //the end
                            if (mMyorderListItemAdapter != null)
                                mMyorderListItemAdapter.setEnableLoadMore(false);

                        } else {
                            if (mMyorderListItemAdapter != null) {
                                mMyorderListItemAdapter.setEnableLoadMore(true);
                                mMyorderListItemAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }


    /**
     * Also called from the refresh event below; it shows the spinner itself because the event does
     * not come from a swipe.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        if (mSrlReflash != null)
            mSrlReflash.setRefreshing(true);
        getDataFromWeb();
    }

    /**
     * page is raised before the request; onError lowers it again if this load-more fails.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        page = page + 1;
        getDataFromWeb();
    }

    @Override
    protected void lifeCycleMethod() {
        super.lifeCycleMethod();
        // At most one refresh per event: an exact childtype match refreshes that tab, and the
        // "all" tab (childType 0) also refreshes for any nonzero childtype. Example: an event with
        // childtype 3 refreshes tab 3 and tab 0 of both parent screens, because parentType is not
        // checked. An event with childtype 0 refreshes only the tabs with childType 0.
        RxBus.getInstance().toObservable(ReFlashOrderEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<ReFlashOrderEvent>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Action1<ReFlashOrderEvent>() {
                    @Override
                    public void call(ReFlashOrderEvent reFlashOrderEvent) {
                        if (reFlashOrderEvent.getChildtype() == childType) {
                            onRefresh();
                        }
                        if (reFlashOrderEvent.getChildtype() != 0 && childType == 0) {
                            onRefresh();

                        }
                    }
                });


        // Type 6 only stamps rows already loaded; before the first response the adapter is null
        // and only the list is touched.
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CommonRxEvent>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent commonRxEvent) {
                        // type 6: refresh the current time of every order
                        if (commonRxEvent.getType() == 6) {
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setCurrentTime(System.currentTimeMillis());
                                }
                                if (mMyorderListItemAdapter != null)
                                    mMyorderListItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Layout must contain rv_content and srl_reflash, which the binding class looks up.
        return R.layout.fragment_csrechargeorder;
    }
}
