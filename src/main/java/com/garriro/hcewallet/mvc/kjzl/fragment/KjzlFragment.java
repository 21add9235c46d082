/*
 * Shows a vertical list fetched from the server in a RecyclerView inside a pull-to-refresh layout,
 * and opens KjzlRecordActivity when the record image is tapped. init sets up the list and the
 * refresh listener. loadData sends one request, and its reply replaces the adapter's data on the
 * main thread. init and loadData read the @BindView fields, so those views must be bound before
 * either runs. Pulling down only re-runs loadData, and load-more is switched off, so there is no
 * paging.
 */
package com.garriro.hcewallet.mvc.kjzl.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlRecordActivity;
import com.garriro.hcewallet.mvc.kjzl.adapter.KjzlAdapter;
import com.garriro.hcewallet.mvc.model.ContractMachineListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KjzlFragment extends LazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView        recyclerview;
    @BindView(R.id.image_kjzl_record)
    ImageView           image_kjzl_record;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout  smart_refresh;
    /**
     * Created once in setRes and kept for the fragment's lifetime. onNext writes into it, so
     * setRes must have run before a reply arrives.
     */
    KjzlAdapter         kjzlAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kjzl;
    }


    @Override
    protected void init() {
        setRes();
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // This runs right after the request is sent, not when it finishes, so the refresh
                // indicator closes before the new list arrives.
                smart_refresh.finishRefresh();
            }
        });
    }

    private void setRes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getItemOffsets is asked for each child, so every item, the last one included,
                // gets 40 pixels of space below it.
                outRect.bottom = 40;
            }
        });
        // The null check keeps one adapter per fragment instance, so a second call to setRes does
        // not drop loaded data. setAdapter only runs when the adapter is first made.
        if (kjzlAdapter==null){
            kjzlAdapter = new KjzlAdapter(R.layout.adapter_kjzl);
            recyclerview.setAdapter(kjzlAdapter);
        }
    }

    @OnClick({R.id.image_kjzl_record})
    public void onClick(View view) {
        // Only the record image id is handled here. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.image_kjzl_record:
                startActivity(new Intent(getActivity(), KjzlRecordActivity.class));
                break;
        }
    }

    /**
     * 请求矿机列表
     */
    @Override
    protected void loadData() {
        // Every call sends the fixed arguments 1 and 20. subscribeOn runs the network work on the
        // IO scheduler, and observeOn delivers onNext and onError on the main thread, which the
        // adapter and toasts need. Swapping the order of these two calls does not change that.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).KJzl(1,20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<ContractMachineListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures show a toast and the list keeps what it showed before.
                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the exception has no message, so the toast
                        // always gets some text.
                        ToastUtils.showLongToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<List<ContractMachineListBean>> ll) {
                        // A status code of 0 is the only success case. setNewData then replaces
                        // the whole list with the content, so a reply of three items shows exactly
                        // three rows. Any other code keeps the old list and shows the server's
                        // error message.
                        if (ll.getStatusCode() == 0) {
                            kjzlAdapter.setNewData(ll.getContent());
                        } else {
                            ToastUtils.showLongToast(ll.getErrorMessage());
                        }
                    }
                });
    }
}
