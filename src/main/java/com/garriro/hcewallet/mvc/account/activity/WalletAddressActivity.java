/*
 * Lets the user pick a saved wallet address. Addresses are fetched from the server into a list;
 * tapping one returns it to the caller as the "address" extra with RESULT_OK and closes the
 * screen. init sets up the list and the refresh layout, and loadData, which refresh and load-more
 * also call, requests the full address list and replaces the adapter's data. The add button opens
 * AddWalletAddressActivity with type 0, and the back button closes without setting a result.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.WalletAddressAdapter;
import com.garriro.hcewallet.mvc.account.bean.WalletAddressBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletAddressActivity extends BaseActivity {

    @BindView(R.id.wallet_address_bar)
    View walletAddressBar;
    @BindView(R.id.wallet_address_back)
    LinearLayout walletAddressBack;
    @BindView(R.id.wallet_address_add)
    ImageView walletAddressAdd;
    @BindView(R.id.wallet_address_rv)
    RecyclerView walletAddressRv;
    @BindView(R.id.wallet_address_srf)
    SmartRefreshLayout walletAddressSrf;

    private WalletAddressAdapter madapter;

    private int type;

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // walletAddressBar is visible only on API 21 and above and hidden on older versions.
        if(Build.VERSION.SDK_INT >= 21){
            walletAddressBar.setVisibility(View.VISIBLE);
        }else {
            walletAddressBar.setVisibility(View.GONE);
        }
        type = getIntent().getIntExtra("type",0);
        setWalletAddressRv();
        setWalletAddressSrf();
    }

    /**
     * 设置地址列表
     */
    private void setWalletAddressRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        walletAddressRv.setLayoutManager(manager);
        // The adapter is created and attached only on the first call, while the item click
        // listener is set again on every call.
        if(madapter==null){
            madapter = new WalletAddressAdapter(R.layout.adapter_walletaddress);
            walletAddressRv.setAdapter(madapter);
        }
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped address becomes the result that the calling activity receives in
                // onActivityResult.
                WalletAddressBean bean = madapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address",bean.getAddress());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 设置下拉加载刷新
     */
    private void setWalletAddressSrf() {//刷新
        walletAddressSrf.setEnableRefresh(true);//启用刷新
        walletAddressSrf.setEnableLoadMore(true);//启用加载
        walletAddressSrf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load-more send the same request for all addresses, and setNewData
                // replaces the rows, so load-more reloads the list instead of appending to it.
                loadData();
                // The request is asynchronous, so the indicator is closed before the data arrives.
                walletAddressSrf.finishRefresh();
            }
        });
        walletAddressSrf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData();
                walletAddressSrf.finishLoadMore();
            }
        });
        // Replaces the layout's footer with a ClassicsFooter for the load-more gesture.
        ClassicsFooter footer = new ClassicsFooter(this);
        walletAddressSrf.setRefreshFooter(footer);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
        // The request runs on an io thread, and the results are delivered on the main thread so
        // the adapter can be updated directly.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getAddresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<List<WalletAddressBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseModule<List<WalletAddressBean>> module) {
                // Null content leaves the current rows in place; otherwise setNewData replaces all
                // rows.
                if(module.getContent()!=null){
                    madapter.setNewData(module.getContent());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_address;
    }

    @OnClick({R.id.wallet_address_back, R.id.wallet_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_address_back:
                finish();
                break;
            case R.id.wallet_address_add:
                // Opens the add screen with type 0. The list is not reloaded when that screen
                // returns unless the user refreshes.
                Intent intent = new Intent(this,AddWalletAddressActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
        }
    }
}
