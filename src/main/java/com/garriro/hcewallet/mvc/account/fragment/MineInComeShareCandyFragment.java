package com.garriro.hcewallet.mvc.account.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.adapter.MineInComeShareCandyAdapter;
import com.garriro.hcewallet.mvc.model.ProfitLogBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收益明细的一个页签：参数 "index" 是收益类型（10 分享、20 静态、30 管理、40、50 复合、60 挖矿），
 * 分页读取 user/profit-log。
 */
public class MineInComeShareCandyFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 15;

    private SwipeRefreshLayout mSrlRefresh;
    private RecyclerView mRvContent;
    private MineInComeShareCandyAdapter mAdapter;
    private List<ProfitLogBean> mData = new ArrayList<>();
    private int mIndex;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_candy;
    }

    @Override
    protected void init() {
        mIndex = getArguments() == null ? 10 : getArguments().getInt("index", 10);
        mSrlRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_income_candy);
        mRvContent = (RecyclerView) mRootView.findViewById(R.id.rv_income_candy);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineInComeShareCandyAdapter(R.layout.item_income_share_candy);
        mAdapter.setIndex(mIndex);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRvContent);
        mSrlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        page = 1;
        query();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        query();
    }

    private void query() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getProfitLog(page, PAGE_SIZE, mIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<ProfitLogBean>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<ProfitLogBean>>>() {
                    @Override
                    public void onCompleted() {
                        mSrlRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSrlRefresh.setRefreshing(false);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<ProfitLogBean>> module) {
                        List<ProfitLogBean> list = checkMoudle(module);
                        if (page == 1) {
                            mData.clear();
                        }
                        if (list != null) {
                            mData.addAll(list);
                        }
                        mAdapter.setNewData(mData);
                        mAdapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                    }
                });
    }
}
