/*
 * Third-level list of entry orders for one coin. The arguments give the type, the coin name and a
 * ReferencePriceBean. Type 1 or 2 loads market entry orders via gainEntryOrderList; any other type
 * loads the user's own orders via myDeityOrderList with the type minus 2. Every load, first or
 * pull-to-refresh, replaces the contents of mData and refreshes the adapter. A click on an item's
 * buy_tv opens the trade dialog after a real-name check. For types 3 and 4 it instead asks for
 * confirmation, then cancels that order and removes it from the list on success.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.BaseTabFragment;
import com.garriro.hcewallet.c2c.adapter.C2CDataAdapter;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.C2CTradeDialog;
import com.garriro.hcewallet.widget.ReconfirmDialog;
import com.garriro.hcewallet.widget.RecyclerViewLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe : 第三层的fragment
 */
public class C2CTabFragment extends BaseTabFragment {
    /**
     * Filled in place by loadData and trimmed by cancellationsDeal. Each change is followed by
     * notifyDataSetChanged on mContentAdapter, which was built with this list.
     */
    private List<C2CEntryOrders> mData = new ArrayList<>();
    private String mName;
    private ReferencePriceBean mBean;
    /**
     * Chooses both the request in loadData and the click action: 1 and 2 trade, 3 and 4 cancel.
     */
    private int mType;
    private SPUtils mSPUtils;
    /**
     * Never changed in this class, and load-more is disabled, so every request asks for page 1
     * with a size of 10.
     */
    private int page = 1;
    private int size = 10;
    private C2CDataAdapter mContentAdapter;
    /**
     * Set in initMainData. Both loadData callbacks call finishRefresh on it, so initMainData must
     * have run before a reply arrives.
     */
    private SmartRefreshLayout swipeToLoadLayout;
    /**
     * A new dialog is built on each trade click.
     */
    private C2CTradeDialog c2CTradeDialog;
    /**
     * Created on first use and reused for every cancel confirmation.
     */
    private ReconfirmDialog mReconfirmDialog;

    @Override
    protected void loadData() {
        // Both onError and onNext hide it again, on either request path.
        showLoadingView();
        if (mType == 1 || mType == 2) {
            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .gainEntryOrderList(mName, page, size, 2, mType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<List<C2CEntryOrders>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingView();
                            // Ends the refresh animation as failed. mData keeps its earlier rows.
                            swipeToLoadLayout.finishRefresh(false);
                        }

                        @Override
                        public void onNext(BaseModule<List<C2CEntryOrders>> listBaseModule) {
                            hideLoadingView();
                            // A non-zero status code leaves mData as it was, yet the refresh below
                            // still reports success.
                            if (listBaseModule.getStatusCode() == 0) {
                                List<C2CEntryOrders> dataList = listBaseModule.getContent();
                                // Cleared before adding, so a refresh replaces the rows instead of
                                // appending them. Null or empty content leaves the list empty,
                                // which is the case the nodata view set in initMainData covers.
                                mData.clear();
                                if (dataList != null && dataList.size() > 0) {
                                    mData.addAll(dataList);
                                }
                                mContentAdapter.notifyDataSetChanged();
                            }
                            // Ends the refresh as successful after a 1 ms delay.
                            swipeToLoadLayout.finishRefresh(1, true);
                        }
                    });
        } else {

            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .myDeityOrderList(mName, page, size, 2, mType - 2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<List<C2CEntryOrders>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingView();
                            swipeToLoadLayout.finishRefresh(false);
                        }

                        @Override
                        public void onNext(BaseModule<List<C2CEntryOrders>> listBaseModule) {
                            hideLoadingView();
                            if (listBaseModule.getStatusCode() == 0) {
                                List<C2CEntryOrders> dataList = listBaseModule.getContent();
                                mData.clear();
                                if (dataList != null && dataList.size() > 0) {
                                    mData.addAll(dataList);
                                }
                                mContentAdapter.notifyDataSetChanged();
                            }
                            swipeToLoadLayout.finishRefresh(1, true);
                        }
                    });
        }
    }

    /**
     * 初始化主view内容
     *
     * @param mainContent  main view content 具体展示给用户的view
     * @param layoutInflater {@link LayoutInflater}
     */
    @Override
    public View initMainView(ViewGroup mainContent, LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied here.
        View view = layoutInflater.inflate(R.layout.fragment_homepage_tab, null);

        // Arguments are read before initMainData because the adapter built there takes mType.
        mType = getArguments().getInt("type");
        mName = getArguments().getString("name");
        mBean = (ReferencePriceBean) getArguments().getSerializable("bean");
        // Used only to read the real-name flag in isC2Authenticated.
        mSPUtils = new SPUtils();

        initMainData(view);
        return view;
    }

    private void initMainData(View view) {

        swipeToLoadLayout = (SmartRefreshLayout) view.findViewById(R.id.fragment_tab_refresh);
        RecyclerView rvDeepNews = (RecyclerView) view.findViewById(R.id.fragment_tab_rv);
        swipeToLoadLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, which matches the fixed page number in loadData.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull runs a full load, including the loading view, and replaces the list.
                loadData();
            }
        });
        swipeToLoadLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mContentAdapter = new C2CDataAdapter(mData, getContext(),mType);
        rvDeepNews.setHasFixedSize(true);
        rvDeepNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDeepNews.addItemDecoration(new RecyclerViewLine(getContext(), 0));
        mContentAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));

        rvDeepNews.setAdapter(mContentAdapter);
        // Only clicks on buy_tv act. The position indexes mData.
        mContentAdapter.setOnItemClickListener(new C2CDataAdapter.OnDialogClickListener() {
            @Override
            public void onClick(View view, int position) {
                // buy_tv 处理 购买和取消订单操作
                if (view.getId() == R.id.buy_tv ) {
                    // 委买==3 委卖==4 执行取消订单操作
                    if ( mType == 3 || mType == 4) {
                        clickShowReconfirmDialog(position);
                    } else {
                        // 实名认证 成功后
                        if (isC2Authenticated()){
                            c2CTradeDialog = new C2CTradeDialog(getActivity(),mData.get(position),mBean,mType);
                            c2CTradeDialog.show();
                        }
                    }
                }
            }
        });

    }
    /**
     * 没有实名认证 不能交易
     */
    private boolean isC2Authenticated() {
        // A missing flag reads as 0. Only 1 allows trading. A 0, or any value other than 1 or 2,
        // shows a toast and opens RealNameCertifyActivity; 2 only shows the waiting toast. For
        // example, a stored 3 takes the last branch.
        int bindFlag = mSPUtils.getInt("is_real_name_verify", 0);
        if (bindFlag == 0) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        } else if (1 == bindFlag) {
            return true;
        } else if (2 == bindFlag) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        } else {
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
    }


    /**
     * 初始化失败 正在加载时展示内容
     * @param rootView  RootView
     * @param layoutInflater layoutInflater
     */
    @Override
    public View initErrorView(ViewGroup rootView, LayoutInflater layoutInflater) {
        // 如果不是主view,实现这个方法,初始化主界面前白图,如果不实现 则不显示
        return null;
    }

    /**
     * 显示取消订单的二次确认 dialog
     */
    private void clickShowReconfirmDialog(final int position) {
        // Built once with its title and reused after that.
        if (mReconfirmDialog == null) {
            mReconfirmDialog = new ReconfirmDialog(getContext()).setTitle(getString(R.string.sure_cancel_order));
        }
        // 每次重新设置监听,确保取消的是当前点击的订单
        mReconfirmDialog.setOnDialogItemClickListener(new ReconfirmDialog.OnDialogItemClickListener() {
            @Override
            public void onClickItem(View view) {
                mReconfirmDialog.dismiss();
                cancellationsDeal(position);
            }
        });
        // Skips show when the dialog is already on screen.
        if (!mReconfirmDialog.isShowing()) {
            mReconfirmDialog.show();
        }

    }
    /**
     * Sends a cancel request for the order at position. On a successful result it drops that same
     * object from mData and refreshes the adapter. On an unsuccessful result it shows a toast and
     * leaves the list unchanged.
     */
    private void  cancellationsDeal(final int position){
        // position was captured when the dialog opened. On success the order there is removed, wherever
        // a reload has moved it by then, and the later rows shift up by one.
        final C2CEntryOrders order = mData.get(position);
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
                            // remove(Object) is the overload used because order is a
                            // C2CEntryOrders, not an int. Since the class has no equals override,
                            // it matches this exact instance.
                            mData.remove(order);
                            mContentAdapter.notifyDataSetChanged();
                        } else {
                            ExchangerToast.get().showToast(R.string.cancel_order_failed);
                        }
                    }
                });
    }
}
