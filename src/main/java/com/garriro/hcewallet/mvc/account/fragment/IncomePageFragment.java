/*
 * Pages through income records in a RecyclerView. init builds the list and hooks up
 * pull-to-refresh and load-more; loadData and onRefresh restart at page 1, and onLoadMoreRequested
 * moves to the next page. Both paths end in query, which asks the subclass's requestPage for the
 * current page and merges the result into mData. query uses the refresh layout and adapter set in
 * init, so init has to run before any load.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收益流水页签的共同部分：下拉刷新、上拉分页加载，每页 PAGE_SIZE 条；
 * 子类给出列表适配器和每页的请求。
 */
public abstract class IncomePageFragment<T> extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A page shorter than this is taken as the last one and turns load-more off.
     */
    protected static final int PAGE_SIZE = 15;

    private SwipeRefreshLayout mSrlRefresh;
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Gathers all loaded pages; the same list object is handed to the adapter each time.
     */
    private List<T> mData = new ArrayList<>();
    /**
     * Starts at 1; it moves before each request and moves back when a load-more request fails.
     */
    private int page = 1;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract Observable<BaseModule<List<T>>> requestPage(RetrofitControllerService service, int page);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_candy;
    }

    @Override
    protected void init() {
        mSrlRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_income_candy);
        RecyclerView rvContent = (RecyclerView) mRootView.findViewById(R.id.rv_income_candy);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = createAdapter();
        // The adapter shows this view while the list holds no rows.
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));
        rvContent.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // to its end.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        mSrlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes onNext clear the old rows before it adds the first page.
        page = 1;
        query();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so query asks for the next one, for example 2
        // after the first page.
        page++;
        query();
    }

    private void query() {
        requestPage(RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<T>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<T>>>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh spinner once the stream ends without error; onError
                        // stops it as well.
                        mSrlRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSrlRefresh.setRefreshing(false);
                        // Only a failed load-more is rolled back: page 3 failing returns to 2, so
                        // the next load-more asks for 3 again. A failed first page keeps page 1
                        // and the rows already shown.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<T>> module) {
                        // A null list is handled as an empty page, which also turns load-more off.
                        List<T> list = checkMoudle(module);
                        if (page == 1) {
                            mData.clear();
                        }
                        if (list != null) {
                            mData.addAll(list);
                        }
                        mAdapter.setNewData(mData);
                        // A page of 15 items leaves load-more on; 7 items or a null list turn it
                        // off.
                        mAdapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                    }
                });
    }
}
