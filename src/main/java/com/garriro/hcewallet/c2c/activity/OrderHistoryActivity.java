/*
 * Shows the user's C2C order history as a paged, pull-to-refresh list that can be filtered by
 * trade type and order status. The refresh layout's callbacks set isLoadMore and the page number
 * in the shared mRequestBean. loadOrder then picks one of four service calls from the isNoType and
 * isNoStatus flags. Each good response goes to resultOrder, which replaces or extends mData, the
 * list the adapter shows, while failed loads go to pageFailed. The filter popup rewrites
 * mRequestBean and the two flags and then triggers a refresh.
 */
package com.garriro.hcewallet.c2c.activity;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.adapter.C2COrderHistoryAdapter;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.c2c.bean.RequestOrderBean;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.OrderRecordPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * describe：历史订单
 */

public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.activity_order_bar)
    View mBar;
    @BindView(R.id.activity_order_rl_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_order_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.activity_order_rl_order)
    RelativeLayout order;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_no_data_layout)
    RelativeLayout rlNoDataLayout;
    private C2COrderHistoryAdapter mAdapter;
    /**
     * This is the one list given to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<C2COrderHistoryBean> mData;
    /**
     * True while the pending request is a load-more. In that case resultOrder appends instead of
     * replacing, and pageFailed rolls the page number back.
     */
    private boolean isLoadMore;
    /**
     * Holds pageNo, pageSize, type and status for every request. It is created in loadData and
     * shared with the filter popup.
     */
    private RequestOrderBean mRequestBean;
    /**
     * Created on the first tap of the order filter and reused after that.
     */
    private OrderRecordPopupWindows mOrderStatusWindows;
    /**
     * Stays false until the first onStart, so only later starts trigger an automatic refresh.
     */
    private boolean isFirst;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void init() {

        // Hides the toolbar container from the base activity, because this screen draws its own
        // title bar in mTitleParent.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        // mBar and mTitleParent get a drawable from the same two colours, so the two bands match.
        // mBar is shown only from API 19 up.
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Subscribing to ClickUtil.sigleClick on mOut closes the screen when it is tapped.
        ClickUtil.sigleClick(mOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once and kept, so it receives mRequestBean as it is at the
                // first tap.
                if (mOrderStatusWindows == null) {
                    mOrderStatusWindows = new OrderRecordPopupWindows(OrderHistoryActivity.this, mRequestBean);
                    mOrderStatusWindows.setOnPopupWindowsDismissListener(new OrderRecordPopupWindows.OnPopupWindowsCallBack() {

                        @Override
                        public void onCallBack(RequestOrderBean requestOrderBean) {

                            mRequestBean = requestOrderBean;
                            mOrderStatusWindows.dismiss();
                            // A type of -1 means no type filter, and a null or empty status means
                            // no status filter. These two flags alone decide which request
                            // loadOrder sends.
                            isNoType = requestOrderBean.type == -1;
                            isNoStatus = TextUtils.isEmpty(mRequestBean.status);
                            // autoRefresh goes through onRefresh, which resets pageNo to 1, so a
                            // new filter starts from the first page.
                            mRefreshLayout.autoRefresh();
                        }
                    });
                }

                // The second argument is the combined height of mBar and the title bar.
                mOrderStatusWindows.show(mTitleParent, mBar.getHeight() + mTitleParent.getHeight());
            }
        });
    }


    @Override
    protected void loadData() {

        // A new request bean and list are made before the first refresh, because loadOrder and
        // resultOrder use both.
        mRequestBean = new RequestOrderBean();
        mData = new ArrayList<>();
        mRefreshLayout.autoRefresh();
        initEvent();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart only sets the flag. Every later one, when the screen becomes visible
        // again, reloads from page 1.
        if (isFirst) {
            mRefreshLayout.autoRefresh();
        }
        isFirst = true;
    }

    private void initEvent() {
        // The refresh layout calls back here both for pull-down refresh and for load-more at the
        // bottom. Both are passed on to the methods below.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                OrderHistoryActivity.this.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                OrderHistoryActivity.this.onRefresh(refreshLayout);
            }

        });
    }


    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The loading indicator is closed at once, before the request is sent, not when the data
        // arrives.
        refreshLayout.finishLoadMore();
        // Example: at pageNo 2 a load-more asks for page 3, and if that fails pageFailed puts it
        // back to 2.
        mRequestBean.pageNo++;
        loadOrder();
    }


    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        refreshLayout.finishRefresh();
        // A refresh always restarts at page 1, and with isLoadMore false, resultOrder will replace
        // the list.
        mRequestBean.pageNo = 1;
        loadOrder();
    }


    private boolean isNoType = true;
    private boolean isNoStatus = true;


    private void loadOrder() {
        // 两个都不搜索
        if (isNoType && isNoStatus) {
            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .gainOrderAllList(mRequestBean.pageNo, mRequestBean.pageSize)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<List<C2COrderHistoryBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast falls back to toString when the exception has no message.
                            ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                            pageFailed();
                        }

                        @Override
                        public void onNext(BaseModule<List<C2COrderHistoryBean>> listBaseModule) {
                            // Status code 0 with a non-null result shows the page, and code 0 with
                            // a null result changes nothing. Any other code rolls the page back
                            // the same way an error does.
                            List<C2COrderHistoryBean> bean = checkMoudle(listBaseModule);
                            if (listBaseModule.getStatusCode() == 0) {
                                if (bean != null) {
                                    resultOrder(bean);
                                }
                            } else {
                                pageFailed();
                            }
                        }
                    });
        }

        // 仅仅只搜索交易类型
        if (isNoStatus) {
            if (!isNoType) { // 搜索交易类型
                RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                        .gainOrderList(mRequestBean.pageNo, mRequestBean.pageSize, mRequestBean.type)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Observer<BaseModule<List<C2COrderHistoryBean>>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                                pageFailed();
                            }

                            @Override
                            public void onNext(BaseModule<List<C2COrderHistoryBean>> listBaseModule) {
                                List<C2COrderHistoryBean> bean = checkMoudle(listBaseModule);
                                if (listBaseModule.getStatusCode() == 0) {
                                    if (bean != null) {
                                        resultOrder(listBaseModule.getContent());
                                    }
                                } else {
                                    pageFailed();
                                }
                            }
                        });
            }
        }

        // 仅仅只搜索订单状态
        if (isNoType) {
            if (!isNoStatus) {// 搜索订单状态
                // A status of "6" is widened to "6,7" so both statuses are requested. The change
                // is stored in mRequestBean, so later pages send "6,7", and the equality check
                // stops it from growing further.
                if (mRequestBean.status != null && mRequestBean.status.equals(String.valueOf(6))) {
                    mRequestBean.status = mRequestBean.status + ",7";
                }
                RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                        .gainOrderListNoType(mRequestBean.pageNo, mRequestBean.pageSize, mRequestBean.status)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Observer<BaseModule<List<C2COrderHistoryBean>>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                                pageFailed();
                            }

                            @Override
                            public void onNext(BaseModule<List<C2COrderHistoryBean>> listBaseModule) {
                                List<C2COrderHistoryBean> bean = checkMoudle(listBaseModule);
                                if (listBaseModule.getStatusCode() == 0) {
                                    if (bean != null) {
                                        resultOrder(listBaseModule.getContent());
                                    }
                                } else {
                                    pageFailed();
                                }
                            }
                        });
            }
        }

        // 两个都搜索
        if (!isNoStatus && !isNoType){
            // Same widening of "6" to "6,7" as in the status-only branch.
            if(mRequestBean.status!=null && mRequestBean.status.equals(String.valueOf(6))){
                mRequestBean.status = mRequestBean.status + ",7";
            }

            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .gainOrderList(mRequestBean.pageNo, mRequestBean.pageSize, mRequestBean.type, mRequestBean.status)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<List<C2COrderHistoryBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                            pageFailed();
                        }

                        @Override
                        public void onNext(BaseModule<List<C2COrderHistoryBean>> listBaseModule) {
                            List<C2COrderHistoryBean> bean = checkMoudle(listBaseModule);
                            if (listBaseModule.getStatusCode() == 0) {
                                if (bean != null) {
                                    resultOrder(listBaseModule.getContent());
                                }
                            } else {
                                pageFailed();
                            }
                        }
                    });
        }

    }


    /** A page that failed to load is asked for again by the next load-more. */
    private void pageFailed() {
        // A refresh never decrements, so pageNo stays at 1 after a failed refresh.
        if (isLoadMore) {
            mRequestBean.pageNo--;
        }
    }

    private void resultOrder(List<C2COrderHistoryBean> listBaseModule) {
        // A refresh empties the list first, so even an empty response ends with the no-data view.
        if (!isLoadMore) {
            mData.clear();
        }

        if( listBaseModule != null){
            if( listBaseModule != null && listBaseModule.size() > 0) {
                mData.addAll(listBaseModule);
            }
        }

        // The adapter is created on the first result with mData itself. Later results only notify
        // it, since it already holds that same list.
        if (mAdapter == null) {
            mAdapter = new C2COrderHistoryAdapter(mData, this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new C2COrderHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickItem(position);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }


        // With no rows, the refresh layout is hidden and the no-data layout is shown in its place.
        // Any row reverses this.
        if(mData.isEmpty()){
            rlNoDataLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else {
            rlNoDataLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }


    }

    private void clickItem(int position) {
        // position indexes mData, which is the adapter's own list, so the id, status and type come
        // from the tapped row.
        UiUtils.toOrderDataActivity(this, mData.get(position).id,mData.get(position).status,mData.get(position).type);
    }


}
