/*
 * Shows a pull-to-refresh list of records fetched from the server's getInvestList endpoint. init
 * hides the base toolbar, styles the status bar, sets up the refresh layout and list, and creates
 * the adapter. loadData sends the request on an IO thread and delivers results on the main thread,
 * where they replace the adapter's data. Pull-to-refresh calls loadData again. The latest request
 * is kept in the subscription field so onDestroy can cancel it.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.infomation.adapter.PaidanRecordAdapter;
import com.garriro.hcewallet.mvc.infomation.bean.PanDanRecordBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PandanRecordActivity extends BaseActivity {
    @BindView(R.id.pandan_record_bar)
    View pandanRecordBar;
    @BindView(R.id.pandan_record_back)
    ImageView pandanRecordBack;
    @BindView(R.id.pandan_record_rv)
    RecyclerView pandanRecordRv;
    @BindView(R.id.pandan_record_srf)
    SmartRefreshLayout pandanRecordSrf;
    private PaidanRecordAdapter adapter;
    private Subscription subscription;

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // Switches the status-bar icons and text to the dark style.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The status-bar placeholder is shown only on API 21 and later.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            pandanRecordBar.setVisibility(View.VISIBLE);
        }else {
            pandanRecordBar.setVisibility(View.GONE);
        }

        setPandanRecordSrfs();

        setPandanRecordRvs();
    }

    private void setPandanRecordRvs() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        pandanRecordRv.setLayoutManager(manager);
        // The adapter is created only once, so calling this again keeps the existing adapter and
        // its data.
        if (adapter == null) {
            adapter = new PaidanRecordAdapter(R.layout.adapter_paidanrecord);
            pandanRecordRv.setAdapter(adapter);
        }
        // The empty-state layout shows whenever the adapter holds no items, including before the
        // first response arrives.
        adapter.setEmptyView(R.layout.layout_null, pandanRecordRv);
    }

    private void setPandanRecordSrfs() {
        pandanRecordSrf.setEnableRefresh(true);
        // loadData asks for page 1 with a size of 9999 in one request, and load more is switched
        // off here.
        pandanRecordSrf.setEnableLoadMore(false);
        pandanRecordSrf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //结束下拉刷新
                loadData();
            }
        });

        pandanRecordSrf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // finishLoadMore runs straight away instead of waiting for the request, and the
                // request again fetches only page 1.
                loadData();
                pandanRecordSrf.finishLoadMore();
            }
        });
        //设置footview样式
        pandanRecordSrf.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    protected void loadData() {
        RetrofitControllerService retrofitControllerService = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
        // Each call replaces the stored subscription with the new request's subscription.
        subscription = retrofitControllerService.getInvestList(1, 9999)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<PanDanRecordBean>>>() {
                    @Override
                    public void onCompleted() {
                        // Rx delivers either onCompleted or onError, so both stop the refresh
                        // spinner.
                        pandanRecordSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onNext", "onNext: " + e.toString());
                        ToastUtils.showShortToast(e.getMessage());
                        pandanRecordSrf.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseModule<List<PanDanRecordBean>> listBaseModule) {
                        // A null content means the server reported an error. Its message is shown
                        // and the list keeps its current items. A non-null content replaces the
                        // whole list.
                        if (listBaseModule.getContent()!=null){
                            adapter.setNewData(listBaseModule.getContent());
                            Log.d("onNext", "onNext: " + listBaseModule.getContent().size());
                        }else {
                            ToastUtils.showShortToast(listBaseModule.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pandan_record;
    }


    @Override
    protected void onDestroy() {
        // Cancelling the pending request keeps its callbacks from touching the adapter and views
        // after the activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.pandan_record_back)
    public void onViewClicked() {
        finish();
    }
}
