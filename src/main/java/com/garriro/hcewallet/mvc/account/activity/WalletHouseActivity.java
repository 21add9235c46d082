/*
 * Shows the user's per-coin wallet balances in a swipeable, pull-to-refresh list and sends each
 * coin to a deposit or withdraw screen. The rows live in mData. The adapter renders that list, and
 * queryData refills it from the getUserBalance call, which runs off the main thread and delivers
 * its result on it. Tapping a row opens the deposit screen, and the swipe buttons choose deposit
 * or withdraw by index. Both paths first pass isC2Authenticated, which reads the stored real-name
 * status.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.WalletHouseAdapter;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletHouseActivity extends BaseActivity {
    private SPUtils mSPUtils;
    @BindView(R.id.activity_wallet_bar)
    View mBar;
    @BindView(R.id.activity_wallet_rl_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.lv_wallet)
    SwipeMenuListView lvWallet;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.finsh_money)
    ImageView finsh_money;

    private WalletHouseAdapter mAdapter;
    /**
     * The one list shared by the adapter, both click listeners and queryData. It is changed in
     * place with clear and addAll and never replaced, so the adapter keeps the same instance and
     * only needs notifyDataSetChanged.
     */
    private ArrayList<AccountWalletHouseData> mData = new ArrayList<>();
    /**
     * Holds only the latest balance request: each queryData call overwrites it, and onDestroy
     * unsubscribes whatever it points to at that moment.
     */
    private Subscription mSubscription;

    @Override
    protected void init() {
        // This image is the only way back from the screen, because the toolbar from the base class
        // is hidden below.
        finsh_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletHouseActivity.this.finish();
            }
        });


        // mRlToolbarContainer is inherited from BaseActivity; hiding it leaves this layout's
        // gradient title as the only header.
        mRlToolbarContainer.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The status-bar strip and the title get the same two-color gradient, so they read as one
        // band. statusBarDarkFont(false) keeps the status icons light on it.
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        // The strip is shown from API 19 (KitKat) upward and removed on older versions.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            mBar.setVisibility(View.VISIBLE);
        }else{
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));

        mSPUtils = new SPUtils();
        // The adapter gets mData itself, so later edits to that list appear after
        // notifyDataSetChanged.
        mAdapter = new WalletHouseAdapter(this, mData, Glide.with(this));
        lvWallet.setAdapter(mAdapter);

        // Items are added in order, which fixes their index in onMenuItemClick: 0 is recharge and
        // 1 is withdraw. Each is 81dp wide, turned into pixels for the screen density.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());

                openItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_rechargecoin_bg_color));
                openItem.setWidth(DensityUtil.dip2px(WalletHouseActivity.this, 81));
                openItem.setTitle(R.string.account_wallet_recharge);
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());

                deleteItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_withdrawcoin_bg_color));
                deleteItem.setWidth(DensityUtil.dip2px(WalletHouseActivity.this, 81));
                deleteItem.setTitle(R.string.account_wallet_withdraw);
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        lvWallet.setMenuCreator(creator);

        // AdapterView keeps a single item-click listener, so the one set further down replaces
        // this empty one.
        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        lvWallet.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Guards against a stale position after the list was cleared or refilled, and
                // makes the same real-name check as a row tap. Returning false lets the list close
                // the open swipe menu.
                if(mData.size() != 0 && position >= 0 && position <= mData.size() - 1 && isC2Authenticated()) {
                    final AccountWalletHouseData data = mData.get(position);
                    switch (index) {
                        case 0:
                            Log.e("tag", "WalletHouse  case 0:");
                            Intent intent = new Intent(WalletHouseActivity.this, VirtualCoinInActivity.class);
                               // The extras carry the coin symbol in upper case and each balance
                               // as a string with a leading space. For example, coin "btc" with an
                               // available balance of 1.5 gives coinsymbol "BTC" and canuse "
                               // 1.5".
                               intent.putExtra("coinsymbol", data.getCoinName().toUpperCase());
                               intent.putExtra("canuse", " "+data.getAvailableBalance());
                            intent.putExtra("bussis", " "+data.getFreezeBalance());
                              intent.putExtra("lockwallet", " "+data.getReceiveFreezeBalance());
                               Log.e("tag", "WalletHouse canuse :" + data.getAvailableBalance());
                           Log.e("tag", "WalletHouse bussis :" + data.getFreezeBalance());
                           Log.e("tag", "WalletHouse lockwallet :" + data.getReceiveFreezeBalance());
                       startActivity(intent);
                        break;
                        case 1:
                            Log.e("tag", "WalletHouse  case 1:");
                        Intent intent1 = new Intent(WalletHouseActivity.this, VirtualCoinOutActivity.class);
                              intent1.putExtra("coinsymbol", data.getCoinName().toUpperCase());
                                      intent1.putExtra("canuse", " "+data.getAvailableBalance());
                                    intent1.putExtra("bussis", " "+data.getFreezeBalance());
                                    intent1.putExtra("lockwallet", " "+data.getReceiveFreezeBalance());
                               Log.e("tag", "WalletHouse canuse :" + data.getAvailableBalance());
                             Log.e("tag", "WalletHouse bussis :" + data.getFreezeBalance());
                            Log.e("tag", "WalletHouse lockwallet :" + data.getReceiveFreezeBalance());
                       startActivity(intent1);
                        break;
                        default:
                            break;
                    }
                    return false;
                }

                return false;
            }
        });

        // Only pull-down refresh is on; load-more stays off because one request with no paging
        // returns every balance.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and redrawn before the request, so a refreshed screen shows
                // no rows until onNext fills them.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                queryData();
            }
        });
        srlRefresh.setRefreshHeader(new ClassicsHeader(this));
        srlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // A row tap opens the deposit screen with the same extras as swipe index 0. This handler
        // reads mData.get(position) with no range check, so position must still lie within mData
        // when the tap arrives.
        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(isC2Authenticated()){
                    Log.e("tag", "WalletHouse  onItemClick" );

                    Intent intent = new Intent(WalletHouseActivity.this, VirtualCoinInActivity.class);
                    intent.putExtra("coinsymbol", mData.get(position).getCoinName().toUpperCase());
                    intent.putExtra("canuse", " "+mData.get(position).getAvailableBalance());
                    intent.putExtra("bussis", " "+mData.get(position).getFreezeBalance());
                    intent.putExtra("lockwallet", " "+mData.get(position).getReceiveFreezeBalance());
                    Log.e("tag", "WalletHouse canuse :" + mData.get(position).getAvailableBalance());
                    Log.e("tag", "WalletHouse bussis :" + mData.get(position).getFreezeBalance());
                    Log.e("tag", "WalletHouse lockwallet :" + mData.get(position).getReceiveFreezeBalance());
                    startActivity(intent);
                }


            }

        });

    }

    /**
     * Turns the stored is_real_name_verify value into a yes or no for wallet actions. 1 passes. 2
     * means review is pending and only shows a toast. 0, which is also the default when unset, and
     * any other value show a toast and open RealNameCertifyActivity. Each false result has already
     * told the user why.
     */
    private boolean isC2Authenticated(){
        int status = mSPUtils.getInt("is_real_name_verify", 0);
        if(status == 0){
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(this);
            return false;
        }else if(1 == status){
            return true;
        }else if(2 == status){
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        }else{
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(this);
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_wallet_house;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops the pending callbacks, so onNext and onError never touch the views
        // of a destroyed activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // First load: shows the progress indicator that onNext or onError later hide, then
        // requests the balances.
        showProgress();
        mData.clear();
        queryData();
    }

    private void queryData(){
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers the result where the views and mData may be touched. The resulting Subscription
        // is kept so that onDestroy can cancel it.
        mSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Ends the pull-down header in the failed state. The rows stay as they
                        // were before the request.
                        srlRefresh.finishRefresh(false);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> module) {
                        hideProgress();
                        srlRefresh.finishRefresh(true);
                        List<AccountWalletHouseData> list = checkMoudle(module);
                        if(list != null){
                            // The rows are replaced rather than appended, so the list matches the
                            // server result even if mData was not empty when the response arrived.
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
