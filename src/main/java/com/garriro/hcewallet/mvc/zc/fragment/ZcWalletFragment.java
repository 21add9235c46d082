/*
 * Shows the user's wallet: a list of per-coin balances and totals converted to USDT and CNY, with
 * an eye icon that masks or reveals the totals. init sets up the list, its spacing and
 * pull-to-refresh. loadData overrides the base fragment hook and also runs on each pull. It fires
 * two independent server requests whose results arrive on the main thread: one fills the adapter
 * and the other fills the two total labels. pass_status records which masking state the totals are
 * in, and only showOrHiddenPwd changes it.
 */
package com.garriro.hcewallet.mvc.zc.fragment;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.TotalAmountBean;
import com.garriro.hcewallet.mvc.zc.adapter.ZcWalletAdapter;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZcWalletFragment extends LazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_usdt_assets)
    TextView tv_usdt_assets;
    @BindView(R.id.tv_cny_assets)
    TextView tv_cny_assets;
    @BindView(R.id.image_change_assets_status)
    ImageView image_change_assets_status;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Starts false, so the first tap on the eye icon reveals the totals. Each tap flips the flag,
     * the icon and the text transformation together.
     */
    private boolean pass_status = false;

    /**
     * Created once in setRes and reused afterwards; loadData only swaps its data.
     */
    ZcWalletAdapter zcWalletAdapter;

    @Override
    protected void init() {
        setRes();
        // Only pull-down refresh is enabled, with no load-more paging, since loadData fetches the
        // full balance list in one request.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // finishRefresh runs as soon as loadData returns. At that point both requests have
                // been started but their responses have not arrived, so the spinner closes
                // whatever the network result.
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
                // Adds 40 raw pixels, not dp, below every row, including the last one.
                outRect.bottom = 40;
            }
        });

        // The null check keeps a single adapter if setRes runs more than once.
        if (zcWalletAdapter == null) {
            zcWalletAdapter = new ZcWalletAdapter(R.layout.adapter_zc_wallet);
            recyclerview.setAdapter(zcWalletAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zc_wallet;
    }

    @OnClick({R.id.image_change_assets_status})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the eye icon is bound to this handler, through the @OnClick id list.
            case R.id.image_change_assets_status:
                showOrHiddenPwd();
                break;
        }
    }

    private void showOrHiddenPwd() {
        if (!pass_status) {
            pass_status = true;
            image_change_assets_status.setImageResource(R.mipmap.assets_see);
            // HideReturnsTransformationMethod shows the text in full and only hides carriage
            // returns. PasswordTransformationMethod replaces each character with a dot. Both are
            // shared singletons.
            tv_usdt_assets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tv_cny_assets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pass_status = false;
            image_change_assets_status.setImageResource(R.mipmap.assets_no_see);
            tv_usdt_assets.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tv_cny_assets.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * The two requests run in parallel with no order between them. Each does its work on an io
     * thread and delivers results on the main thread, so its callbacks can touch views directly.
     */
    @Override
    protected void loadData() {
        //列表
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the exception has no message, so the toast
                        // still shows the exception class.
                        ToastUtils.showLongToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> listBaseModule) {
                        // A status code of 0 marks success. Any other code shows the server's
                        // error message and leaves the current list as it is.
                        if (listBaseModule.getStatusCode() == 0) {
                            // setNewData replaces the whole list, so repeated refreshes never
                            // append duplicate rows.
                            zcWalletAdapter.setNewData(listBaseModule.getContent());
                        } else {
                            ToastUtils.showLongToast(listBaseModule.getErrorMessage());
                        }
                    }
                });

        //资产折合
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getTotalAmount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<TotalAmountBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<TotalAmountBean> totalAmountBeanBaseModule) {
                        TotalAmountBean totalAmountBean = checkMoudle(totalAmountBeanBaseModule);
                        DecimalFormat moneyNoDF = new DecimalFormat("0.0000");
                        // Uses the same success rule as the list request: only status 0 updates
                        // the labels. For example, a CNY total of 1234.5 shows as "≈1234.5000CNY".
                        if (totalAmountBeanBaseModule.getStatusCode() == 0) {
                            tv_usdt_assets.setText(moneyNoDF.format(totalAmountBean.getTotalUsdt()));
                            tv_cny_assets.setText("≈" + moneyNoDF.format(totalAmountBean.getTotalCny()) + "CNY");
                        } else {
                            ToastUtils.showLongToast(totalAmountBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }
}
