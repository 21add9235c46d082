/*
 * Shows one paged list of recharge or withdraw orders, chosen by the parentType and childType
 * passed to setType, with swipe-to-refresh and load-more driven by the adapter. onRefresh and
 * onLoadMoreRequested set page and isLoadMore, then getDataFromWeb requests that page. Its
 * callback replaces or appends rows in data, builds the adapter on the first response, and turns
 * further loading on or off. Each response also stores two penalty strings in static fields and
 * posts a CommonRxEvent carrying the recharging value. lifeCycleMethod listens on RxBus for
 * refresh requests and for a type 7 event that stamps every row with the current time.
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
import com.garriro.hcewallet.mvc.account.adapter.CsOrderListItemAdapter;
import com.garriro.hcewallet.mvc.model.ReChargeWithdrawBean;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CsReChargeItemFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.srl_reflash)
    SwipeRefreshLayout mSrlReflash;

    /**
     * Static, so all instances share these values. Each successful response overwrites them, and
     * the last one to arrive wins.
     */
    public static String mCreditPenalty;
    public static String mWithdrawPenalty;

    /**
     * Stays true until the first successful response builds the adapter; later responses only
     * notify it.
     */
    private boolean isFirstLoad = true;
    private int childType;

    /**
     * The 1-based page sent to the server. onRefresh resets it to 1, onLoadMoreRequested adds one,
     * and a failed load-more subtracts it again.
     */
    private int page = 1;
    /**
     * onNext reads it to decide whether the page replaces the rows (false) or is appended (true),
     * and onError reads it to decide whether to roll back page.
     */
    private boolean isLoadMore = false;

    private CsOrderListItemAdapter mMyorderListItemAdapter;

    /**
     * The adapter is built on this same list object, so clear and addAll here are what it shows
     * after notifyDataSetChanged.
     */
    public List<ReChargeWithdrawBean.OrderListVOSEntity> data;


    private int limit = 15; // 单页显示条数

    private int type;

    private int parentType; // 标识是充值还是提现


    @Override
    protected void init() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrlReflash.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        data = new ArrayList<>();
        getDataFromWeb();
    }

    /**
     * Must be called before the first load. Both values go into every request, and parentType also
     * picks the posted event type and the detail screen.
     */
    public void setType(int childType, int parentType) {
        this.parentType = parentType;
        this.childType = childType;
    }


    private void getDataFromWeb() {

        // Skips the request while the views are not bound, since the callbacks drive this refresh
        // layout and the RecyclerView.
        if (mSrlReflash == null) {
            return;
        }

        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getCloudOrderList(childType, parentType, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<ReChargeWithdrawBean>>() {
                    @Override
                    public void onCompleted() {
                        // Stops the spinner once a successful request has finished.
                        if (mSrlReflash != null)
                            mSrlReflash.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        if (mSrlReflash != null)
                            mSrlReflash.setRefreshing(false);
                        // Undoes the page step so the next load-more asks for the same page again:
                        // page 2 becomes 3, the failure returns it to 2, and the adapter shows its
                        // load-more-failed state.
                        if (isLoadMore) {
                            page--;
                            if (mMyorderListItemAdapter != null)
                                mMyorderListItemAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(BaseModule<ReChargeWithdrawBean> reChargeWithdrawBeanBaseModule) {

                        ReChargeWithdrawBean testdata = checkMoudle(reChargeWithdrawBeanBaseModule);

                        mCreditPenalty = testdata.getCreditPenalty();
                        mWithdrawPenalty = testdata.getWithdrawPenalty();

                        CommonRxEvent commonRxEvent;

                        // event type 2 for recharge lists, 3 otherwise
                        if (parentType == 1) {
                            commonRxEvent = new CommonRxEvent(2);
                        } else {
                            commonRxEvent = new CommonRxEvent(3);
                        }

                         // Every successful page, whether from a refresh or a load-more, posts
                         // this event with the response's recharging value.
                         commonRxEvent.setString(testdata.getRecharging());

                         RxBus.getInstance().post(commonRxEvent);


                        // A refresh or the first load clears the old rows before the new page is
                        // added; a load-more keeps them.
                        if (!isLoadMore) {
                            if (data != null) {
                                data.clear();
                            }
                            if (mSrlReflash != null)
                                mSrlReflash.setRefreshing(false);
                        }
                        List<ReChargeWithdrawBean.OrderListVOSEntity> orderListVOS = testdata.getOrderListVOS();
                        if (data != null)
                            data.addAll(orderListVOS);
                        if (isFirstLoad) {
                            // The adapter is given the data list itself, so later clears and
                            // appends reach it through notifyDataSetChanged, and the empty view
                            // shows while that list has no rows.
                            mMyorderListItemAdapter = new CsOrderListItemAdapter(R.layout.item_csrecharge, data, parentType, childType);
                            mMyorderListItemAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));
                            mRvContent.setAdapter(mMyorderListItemAdapter);
                            mMyorderListItemAdapter.setEnableLoadMore(true);
                            // Registering this fragment as the listener is what makes the adapter
                            // call onLoadMoreRequested when the list reaches its end.
                            mMyorderListItemAdapter.setOnLoadMoreListener(CsReChargeItemFragment.this, mRvContent);
                            mMyorderListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // orders with status 100 open the cancel-order detail screen
                                    if (data.get(position).getStatus() == 100) {
                                        Intent intent = new Intent(getActivity(), CancleOrderDetailActivity.class);
                                        intent.putExtra("mOrderid", data.get(position).getOrderId());
                                        intent.putExtra("withdrawtype", 2);
                                        intent.putExtra("position", position);
                                        intent.putExtra("phone", data.get(position).getPhone());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // Other statuses open the recharge detail when parentType
                                        // is 1 and the withdraw detail otherwise. Unlike the
                                        // cancel screen, these screens get no position extra.
                                        Intent intent = new Intent(getActivity(), parentType == 1 ? RechargeOrderDetailActivity.class : WithDrawOrderDetailActivity.class);
                                        intent.putExtra("mOrderid", data.get(position).getOrderId());
                                        intent.putExtra("withdrawtype", 2);
                                        intent.putExtra("phone", data.get(position).getPhone());
                                        startActivity(intent);
                                    }

                                }
                            });
                            isFirstLoad = false;
                        } else
                            if (mMyorderListItemAdapter != null)
                                mMyorderListItemAdapter.notifyDataSetChanged();

                        // A page shorter than 15, the same as limit, means no more rows. A page of
                        // 7 turns load-more off, while a full page of 15 keeps it on and ends the
                        // current loading footer.
                        if (orderListVOS.size() < 15) {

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

    @Override
    public void onRefresh() {

        // A refresh always starts again from page 1 and replaces the rows instead of appending to
        // them.
        isLoadMore = false;
        page = 1;

        // The spinner is set explicitly because onRefresh is also called from the RxBus listener,
        // not only from the swipe gesture.
        if (mSrlReflash != null)
            mSrlReflash.setRefreshing(true);

        getDataFromWeb();

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onError undoes the step if the request
        // fails.
        isLoadMore = true;
        page++;
        getDataFromWeb();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void lifeCycleMethod() {
        super.lifeCycleMethod();
        // Both subscriptions are disposed when the fragment reaches its STOP event.
        RxBus.getInstance().toObservable(ReFlashOrderEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Action1<ReFlashOrderEvent>() {
                    @Override
                    public void call(ReFlashOrderEvent event) {

                        // An event with childtype 2 refreshes the child type 2 list, and the check
                        // below also refreshes the child type 0 list. An event with childtype 0
                        // refreshes only the child type 0 list, and only once, because the second
                        // check needs a nonzero event type.
                        if (event.getChildtype() == childType) {
                            onRefresh();
                        }

                        // the list with child type 0 also refreshes for any other child type
                        if (event.getChildtype() != 0 && childType == 0) {

                            onRefresh();

                        }

                    }
                });


        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent tEvent) {
                        // Only type 7 is handled here, so the type 2 and 3 events this fragment
                        // posts itself also arrive and are ignored.
                        if (tEvent.getType() == 7) {
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    // Every row gets a fresh timestamp, then one
                                    // notifyDataSetChanged redraws them all.
                                    data.get(i).setCurrentTime(System.currentTimeMillis());
                                }

                                if (mMyorderListItemAdapter != null) {
                                    mMyorderListItemAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_csrechargeorder;
    }
}
