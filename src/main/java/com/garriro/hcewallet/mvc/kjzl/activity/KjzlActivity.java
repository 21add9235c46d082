/*
 * Shows a vertical list of contract machine items loaded from the server, with an icon that opens
 * KjzlRecordActivity and a back image that closes the screen. init hides the shared toolbar
 * container and prepares the RecyclerView and its single KjzlAdapter. loadData then calls KJzl
 * with the arguments 1 and 20 and writes a successful result into that adapter, so the adapter has
 * to exist before a response arrives.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.kjzl.adapter.KjzlAdapter;
import com.garriro.hcewallet.mvc.model.ContractMachineListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KjzlActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created once in setRes and reused; onNext in loadData replaces its data with each successful
     * response.
     */
    KjzlAdapter kjzlAdapter;
    @BindView(R.id.image_kjzl_record)
    ImageView image_kjzl_record;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void init() {
        // The screen shows its own back image, bound below, instead of the shared toolbar
        // container.
        mRlToolbarContainer.setVisibility(View.GONE);
        setRes();
    }

    private void setRes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Adds 20 to the bottom of every row's outRect, which leaves a gap under each item;
        // outRect values are in pixels, not dp.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 20;
            }
        });

        // The null check means a second call to setRes keeps the existing adapter and its data
        // instead of attaching a new, empty one.
        if (kjzlAdapter == null) {
            kjzlAdapter = new KjzlAdapter(R.layout.adapter_kjzl);
            recyclerview.setAdapter(kjzlAdapter);
        }
    }

    @OnClick({R.id.image_kjzl_record, R.id.back})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id selects the action; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.image_kjzl_record:
                Intent intent = new Intent(this, KjzlRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        // The service is built for App.SERVER_HOST. The request runs on the io scheduler and
        // results are delivered on the main thread, which the adapter update and the toasts need.
        RetrofitControllerService controllerService = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
        controllerService.KJzl(1, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<ContractMachineListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request leaves the list unchanged and shows a toast.
                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the throwable has no message, so the toast
                        // never receives null text.
                        ToastUtils.showLongToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<List<ContractMachineListBean>> baseModule) {
                        // Only status code 0 counts as success; setNewData then replaces the whole
                        // list with the returned content, and any other code shows the server's
                        // error message.
                        if (baseModule.getStatusCode() == 0) {
                            List<ContractMachineListBean> items = baseModule.getContent();
                            kjzlAdapter.setNewData(items);
                        } else {
                            ToastUtils.showLongToast(baseModule.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kjzl;
    }
}
