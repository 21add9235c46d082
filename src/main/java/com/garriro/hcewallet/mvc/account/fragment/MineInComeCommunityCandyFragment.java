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
import com.garriro.hcewallet.mvc.account.adapter.MineInComedetailsStaticAdapter;
import com.garriro.hcewallet.mvc.model.MineInComeDetsilsLiushuiBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 社区糖果流水（invest/profitPageBill，type 见 getBillType），分页加载。
 * 平级糖果、UC 奖励两页只换 type。
 */
public class MineInComeCommunityCandyFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 15;

    private SwipeRefreshLayout mSrlRefresh;
    private MineInComedetailsStaticAdapter mAdapter;
    private List<MineInComeDetsilsLiushuiBean> mData = new ArrayList<>();
    private int page = 1;

    protected int getBillType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_candy;
    }

    @Override
    protected void init() {
        mSrlRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_income_candy);
        RecyclerView rvContent = (RecyclerView) mRootView.findViewById(R.id.rv_income_candy);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineInComedetailsStaticAdapter(R.layout.item_income_static);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.nodata_view, null));
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvContent);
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
                .getInComeDetailsliushui(getBillType(), page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<MineInComeDetsilsLiushuiBean>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<MineInComeDetsilsLiushuiBean>>>() {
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
                    public void onNext(BaseModule<List<MineInComeDetsilsLiushuiBean>> module) {
                        List<MineInComeDetsilsLiushuiBean> list = checkMoudle(module);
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
