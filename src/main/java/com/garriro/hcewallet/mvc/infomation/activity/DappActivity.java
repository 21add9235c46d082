/*
 * Shows a pull-to-refresh grid of ecology list entries fetched from the server. init hides the
 * shared toolbar, wires the back image to finish the activity, builds the grid and adapter through
 * setRes, and makes a pull-down call loadData. loadData runs the getYYList request on an io thread
 * and handles the reply on the main thread, where it replaces the adapter's data or shows an error
 * toast. The dappAdapter field is shared by both paths and is created only in setRes, so setRes
 * must run before any reply arrives.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.bean.EcologyBean;
import com.garriro.hcewallet.mvc.infomation.adapter.DappAdapter;
import com.garriro.hcewallet.mvc.model.EcologyListBeBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DappActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    DappAdapter dappAdapter;

    @Override
    protected void init() {
        // The base class's toolbar is hidden; this layout supplies its own back image.
        mRlToolbarContainer.setVisibility(View.GONE);
        ClickUtil.sigleClick(back).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        setRes();

        smartRefreshLayout.setEnableRefresh(true);
        // The request takes no page argument, so only pull-down is enabled and each refresh
        // reloads the full list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // loadData is asynchronous; the spinner is closed when the request finishes.
                loadData();
            }
        });
    }

    private void setRes() {

        // Three cells per row.
        GridLayoutManager twoManager = new GridLayoutManager(DappActivity.this, 3);
        recyclerview.setLayoutManager(twoManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels and go only below and to the right of each cell, so the
                // first column sits flush with the left edge.
                outRect.bottom = 15;
                outRect.right = 15;
            }
        });

        // Reuses an existing adapter so a repeated setRes does not replace the list already shown.
        if (dappAdapter == null) {
            dappAdapter = new DappAdapter(R.layout.adapter_dapp);
            recyclerview.setAdapter(dappAdapter);
        }
        // The empty layout shows whenever the adapter holds no items, e.g. before the first reply
        // or when the server returns an empty list.
        dappAdapter.setEmptyView(R.layout.layout_null, recyclerview);
    }

    @Override
    protected void loadData() {
        // subscribeOn(io) keeps the network call off the UI thread; observeOn(mainThread) delivers
        // the callbacks on the UI thread, where the adapter and refresh layout may be touched.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getYYList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<EcologyBean>>() {
                    @Override
                    public void onCompleted() {
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onCompleted is not called after onError, so the spinner must
                        // be closed here as well.
                        smartRefreshLayout.finishRefresh();
                        // Some exceptions carry no message; toString then still gives the
                        // exception type.
                        ToastUtils.showLongToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<EcologyBean> module) {
                        // Status code 0 means success; any other code keeps the list currently
                        // shown and only toasts the server's error text.
                        if (module.getStatusCode() == 0) {
                            // The entries are copied into a new list before being handed to
                            // setNewData, which replaces the whole data set.
                            dappAdapter.setNewData(new ArrayList<EcologyListBeBean>(module.getContent().getEcologyList()));
                        } else {
                            ToastUtils.showLongToast(module.getErrorMessage());
                        }
                    }
                })
        ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dapp;
    }
}
