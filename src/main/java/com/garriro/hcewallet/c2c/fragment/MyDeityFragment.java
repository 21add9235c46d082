/*
 * Shows the list returned by myDeityOrderList for one coin, under a horizontal strip of reference
 * prices that selects the coin, and lets each order be cancelled after a confirmation dialog. A
 * pull to refresh resets to page 1, fetches market prices, chooses the first coin if none is
 * chosen yet and then loads that coin's orders; tapping a price or cancelling an order reloads
 * page 1 without fetching prices again. Loading more advances pageNo and appends to mContentData,
 * with isLoadMore telling resultContentData whether to append or replace. loadData creates the
 * request bean and both lists, so notifyData and the refresh handlers need it to have run first.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.adapter.C2CPriceAdapter;
import com.garriro.hcewallet.c2c.adapter.DeityDataAdapter;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.c2c.bean.C2CRequestListOrderBean;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.ReconfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDeityFragment extends BaseFragment {

    @BindView(R.id.price_recycler_view)
    RecyclerView mPriceRecyclerView;
    @BindView(R.id.data_recycler_view)
    RecyclerView mDataRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private C2CPriceAdapter mPriceAdapter;
    private DeityDataAdapter mDataAdapter;
    private C2CRequestListOrderBean mRequestBean;
    /**
     * Set by each refresh or load-more before its request goes out; decides whether the next
     * content result replaces or extends mContentData.
     */
    private boolean isLoadMore;
    /**
     * Backing lists handed to the adapters; they are refilled in place so the adapters can be
     * notified instead of rebuilt.
     */
    private List<ReferencePriceBean> mPriceData;
    private List<C2CEntryOrders> mContentData;
    private ReconfirmDialog mReconfirmDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_deity;
    }

    @Override
    protected void init() {
        // Prices scroll sideways, orders vertically.
        mPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void loadData() {
        mRequestBean = new C2CRequestListOrderBean();
        initList();
        notifyData(1);
        initEvent();
    }

    /**
     * Stores the type filter and starts the layout's refresh; if the layout is not bound yet, the
     * type is only stored. Needs mRequestBean from loadData.
     */
    public void notifyData(int type) {
        mRequestBean.type = type;
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initList() {
        mPriceData = new ArrayList<>();
        mContentData = new ArrayList<>();
    }

    private void initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MyDeityFragment.this.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MyDeityFragment.this.onRefresh(refreshLayout, true);
            }
        });
    }

    /**
     * Closes the refresh indicator at once rather than waiting for a response, returns to page 1
     * and clears isLoadMore so that the next content result replaces the list. isRefreshPrice
     * false skips the price request and goes straight to the orders.
     */
    private void onRefresh(RefreshLayout refreshLayout, boolean isRefreshPrice) {
        refreshLayout.finishRefresh();
        isLoadMore = false;
        mRequestBean.pageNo = 1;
        loadPriceData(isRefreshPrice);
    }

    /**
     * The page number advances before the request, for example from 1 to 2 so that page 2 is
     * appended. Orders are requested only once a coin is known.
     */
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        isLoadMore = true;
        mRequestBean.pageNo++;
        if (!DataUtils.isEmpty(mRequestBean.coinName)) {
            loadContentData();
        }
    }

    private void loadPriceData(boolean isRefreshPrice) {
        if (isRefreshPrice) {
            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .marketPrice()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<List<ReferencePriceBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseModule<List<ReferencePriceBean>> listBaseModule) {
                            checkMoudle(listBaseModule);
                            resultMarkPrice(listBaseModule.getContent());
                        }
                    });
        } else {
            loadContentData();
        }

    }

    /**
     * Picks a coin only when none is chosen, so a selection survives later refreshes. Example: two
     * prices returned while coinName is null selects the first entry's coin; an empty or null
     * result leaves coinName null, and no orders are loaded.
     */
    private void resultMarkPrice(List<ReferencePriceBean> referencePriceBeans) {
        mPriceData.clear();
        if (referencePriceBeans != null) {
            if (referencePriceBeans.size() > 0) {
                if (mRequestBean.coinName == null) {
                    mRequestBean.coinName = referencePriceBeans.get(0).getCoinName();
                }
                mPriceData.addAll(referencePriceBeans);
            }
        }
        // The adapter and its click listener are set up on the first result only; later results
        // just notify it.
        if (mPriceAdapter == null) {
            mPriceAdapter = new C2CPriceAdapter(mPriceData, getContext());
            mPriceRecyclerView.setAdapter(mPriceAdapter);
            mPriceAdapter.setOnItemClickListener(new C2CPriceAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int position) {
                    // Tapping a price switches coin and reloads its orders from page 1 without
                    // fetching prices again.
                    mPriceAdapter.setCurrentPosition(position);
                    mRequestBean.coinName = mPriceData.get(position).getCoinName();
                    onRefresh(mRefreshLayout, false);
                }
            });
        } else {
            mPriceAdapter.notifyDataSetChanged();
        }
        if (mRequestBean.coinName != null) {
            loadContentData();
        }
    }

    private void loadContentData() {
        // Queries by the current coin, page, page size and type, so those fields must be set
        // before this is called.
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .myDeityOrderList(mRequestBean.coinName, mRequestBean.pageNo, mRequestBean.pageSize, 2, mRequestBean.type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<C2CEntryOrders>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<C2CEntryOrders>> tempModule) {
                        checkMoudle(tempModule);
                        resultContentData(tempModule.getContent());
                    }
                });
    }

    private void resultContentData(List<C2CEntryOrders> data) {
        // A refresh replaces the list, while a load-more appends, so page 2 follows page 1 in the
        // same list.
        if (!isLoadMore) {
            mContentData.clear();
        }
        if (data != null) {
            if (data.size() > 0) {
                mContentData.addAll(data);
            }
        }
        // Built once around mContentData; the clicked position indexes that same list and is
        // passed on to the confirmation dialog.
        if (mDataAdapter == null) {
            mDataAdapter = new DeityDataAdapter(mContentData, getContext());
            mDataRecyclerView.setAdapter(mDataAdapter);
            mDataAdapter.setOnItemClickListener(new DeityDataAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickShowReconfirmDialog(position);
                }
            });
        } else {
            mDataAdapter.notifyDataSetChanged();
        }
    }

    private void clickShowReconfirmDialog(int position) {
        // The dialog and its title are created once and reused for later rows.
        if (mReconfirmDialog == null) {
            mReconfirmDialog = new ReconfirmDialog(getContext()).setTitle(getString(R.string.sure_cancel_order));
        }
        //每次点击都要绑定当前条目的位置
        mReconfirmDialog.setOnDialogItemClickListener(new ReconfirmDialog.OnDialogItemClickListener() {
            @Override
            public void onClickItem(View view) {
                mReconfirmDialog.dismiss();
                cancellationsDeal(position);
            }
        });
        // Avoids showing the dialog a second time while it is still open.
        if (!mReconfirmDialog.isShowing()) {
            mReconfirmDialog.show();
        }
    }

    /**
     * position is the one bound when the dialog was confirmed. The order there is taken when the
     * request is built and removed on success, wherever the list has moved it by then.
     */
    private void cancellationsDeal(int position) {
        final C2CEntryOrders order = mContentData.get(position);
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .cancelDeityDeal(String.valueOf(order.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        if (UiUtils.requestResultSucceed(stringBaseModule, getActivity())) {
                            ExchangerToast.get().showToast(R.string.cancel_order_successfully);
                            mContentData.remove(order);
                            // After the removal, page 1 of the current coin is reloaded without
                            // fetching prices; because onRefresh clears isLoadMore, that result
                            // replaces the whole list.
                            onRefresh(mRefreshLayout, false);
                        } else {
                            ExchangerToast.get().showToast(R.string.cancel_order_failed);
                        }
                    }
                });
    }
}
