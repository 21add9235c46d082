/*
 * Shows the user's per-coin wallet balances in a swipeable list and sends each row to the deposit
 * or withdrawal screen, gated by a stored real-name verification status. init connects the adapter
 * to the shared mData list and sets up a two-button swipe menu, a row tap handler and
 * pull-to-refresh. Both loadData and a pull-down clear mData and call queryData, which fetches
 * balances off the main thread and refills mData on it. Every user action first passes through
 * isC2Authenticated. queryData's callbacks use mAdapter and srlRefresh, so init and the view
 * bindings must be in place before a response arrives.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinInActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinOutActivity;
import com.garriro.hcewallet.mvc.account.adapter.WalletHouseAdapter;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QianBaoFragment extends LazyFragment {

    @BindView(R.id.lv_wallet)
    SwipeMenuListView lvWallet;
    @BindView(R.id.fragment_c2c_bar)
    View fragmentC2cBar;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout srlRefresh;

    /**
     * Rows shown by the list. They are only cleared or refilled in place and never reassigned.
     */
    private ArrayList<AccountWalletHouseData> mData = new ArrayList<>();
    private WalletHouseAdapter mAdapter;
    /**
     * Created in init, and read by isC2Authenticated, so no row action can run before init.
     */
    private SPUtils mSPUtils;

    @Override
    protected void init() {
        mSPUtils=new SPUtils();
        mAdapter = new WalletHouseAdapter(getActivity(), mData, Glide.with(getActivity()));
        lvWallet.setAdapter(mAdapter);


        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
        });

        // 步骤1. 创建自定义的MenuCreator，设置多个按钮菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 充币菜单
                SwipeMenuItem item1 = new SwipeMenuItem(getActivity());
                item1.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_rechargecoin_bg_color));
                item1.setWidth(DensityUtil.dip2px(getActivity(),81));
                item1.setTitle(R.string.account_wallet_recharge);
                item1.setTitleSize(18);
                item1.setTitleColor(Color.WHITE);
                // The order of addMenuItem sets the menu index: recharge is index 0 and withdraw
                // is index 1, which match the switch cases below.
                menu.addMenuItem(item1);

                // 提币菜单
                SwipeMenuItem item2 = new SwipeMenuItem(getActivity());
                item2.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_withdrawcoin_bg_color));
                item2.setWidth(DensityUtil.dip2px(getActivity(),81));
                item2.setTitle(R.string.account_wallet_withdraw);
                item2.setTitleSize(18);
                item2.setTitleColor(Color.WHITE);
                menu.addMenuItem(item2);
            }
        };

        lvWallet.setMenuCreator(creator);

        // 步骤2. 菜单点击监听
        lvWallet.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Rejects positions outside 0..size-1. For example, with 3 rows it accepts 0, 1
                // and 2 but rejects 3, which covers a click that lands after a refresh has emptied
                // mData.
                if (mData.size() == 0 || position < 0 || position > mData.size() - 1) {
                    return false;
                }
                // When the check fails it may already have shown a toast or opened the
                // certification screen, so the menu action just stops here.
                if (!isC2Authenticated()) {
                    return false;
                }
                AccountWalletHouseData item = mData.get(position);
                switch (index) {
                    case 0:
                        // 充币
                        Log.e("tag","WalletHouse  case 0:");
                        Intent intent = new Intent(getActivity(), VirtualCoinInActivity.class);
                        // The symbol is upper-cased, and each balance is turned into a string with
                        // a leading space, so an available balance of 12.5 is sent as " 12.5". The
                        // deposit and withdraw screens get the same four keys.
                        intent.putExtra("coinsymbol",item.getCoinName().toUpperCase());
                        intent.putExtra("canuse"," "+item.getAvailableBalance());
                        intent.putExtra("bussis"," "+item.getFreezeBalance());
                        intent.putExtra("lockwallet"," "+item.getReceiveFreezeBalance());
                        Log.e("tag","WalletHouse canuse :"+item.getAvailableBalance());
                        Log.e("tag","WalletHouse bussis :"+item.getFreezeBalance());
                        Log.e("tag","WalletHouse lockwallet :"+item.getReceiveFreezeBalance());

                        startActivity(intent);
                        break;
                    case 1:
                        // 提币
                        Log.e("tag","WalletHouse  case 1:");
                        Intent intent1 = new Intent(getActivity(), VirtualCoinOutActivity.class);
                        intent1.putExtra("coinsymbol",item.getCoinName().toUpperCase());
                        intent1.putExtra("canuse"," "+item.getAvailableBalance());
                        intent1.putExtra("bussis"," "+item.getFreezeBalance());
                        intent1.putExtra("lockwallet"," "+item.getReceiveFreezeBalance());
                        Log.e("tag","WalletHouse canuse :"+item.getAvailableBalance());
                        Log.e("tag","WalletHouse bussis :"+item.getFreezeBalance());
                        Log.e("tag","WalletHouse lockwallet :"+item.getReceiveFreezeBalance());

                        startActivity(intent1);
                        break;
                }
                // Every path returns false, which lets the library close the swiped menu after the
                // click.
                return false;
            }
        });

        // Only pull-down refresh is enabled. queryData fetches the whole balance list in one
        // request, so there is nothing to page in.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list right away. Rows come back only when onNext delivers a list, so
                // after an error the list stays empty.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                queryData();
            }
        });
        srlRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        //默认点击钱包，对币种进行充值操作
        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                // Opening recharge by tapping a row needs real-name status 1. The swipe actions
                // above use the same check.
                if(isC2Authenticated()) {
                    Log.e("tag", "WalletHouse  onItemClick");
                    Intent intent1 = new Intent(getActivity(), VirtualCoinInActivity.class);
                    intent1.putExtra("coinsymbol", mData.get(position).getCoinName().toUpperCase());
                    intent1.putExtra("canuse", " " + mData.get(position).getAvailableBalance());
                    intent1.putExtra("bussis", " " + mData.get(position).getFreezeBalance());
                    intent1.putExtra("lockwallet", " " + mData.get(position).getReceiveFreezeBalance());
                    Log.e("tag", "WalletHouse canuse :" + mData.get(position).getAvailableBalance());
                    Log.e("tag", "WalletHouse bussis :" + mData.get(position).getFreezeBalance());
                    Log.e("tag", "WalletHouse lockwallet :" + mData.get(position).getReceiveFreezeBalance());

                    startActivity(intent1);
                }
            }
        });

    }
    /**
     * Reads the stored status, which defaults to 0 when the key is absent. Only status 1 returns
     * true. Status 0 shows a toast and opens the certification screen, 2 shows a waiting toast,
     * and any other value shows a failure toast and reopens certification.
     */
    private boolean isC2Authenticated(){
        int status = mSPUtils.getInt("is_real_name_verify", 0);

        if(status == 0){
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }else if(1 == status){
            return true;
        }else if(2 == status){
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        }else{
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
    }
    @Override
    protected void loadData() {
        // This clear is not followed by notifyDataSetChanged; the list is redrawn when queryData's
        // onNext refills mData.
        mData.clear();

        queryData();
    }

    private void queryData() {
        // getUserBalance is subscribed on an IO thread and observed on the main thread, so onNext
        // and onError can safely touch the list view and refresh layout.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Ends the refresh spinner as failed and shows the error message, leaving mData as
                // it was.
                srlRefresh.finishRefresh(false);
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<List<AccountWalletHouseData>> module) {
                // The spinner is stopped before the module is checked, so it ends even when
                // checkMoudle returns null. In that case mData is left unchanged.
                srlRefresh.finishRefresh(true);
                List<AccountWalletHouseData> list = checkMoudle(module);
                if(list!=null){
                    // Clearing again here means that if two queries overlap (for example loadData
                    // and a pull-down), the last response replaces the rows instead of adding a
                    // second copy.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_qianbao;
    }
}
