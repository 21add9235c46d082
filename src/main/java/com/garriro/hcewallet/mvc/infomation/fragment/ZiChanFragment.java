/*
 * Shows the user's coin balances in a swipeable list and lets them start a deposit or a withdrawal
 * for each coin. loadData and pull-to-refresh both reach queryData, which fetches the balances
 * through Retrofit on an IO thread and, back on the main thread, replaces the contents of mData,
 * the list shared with WalletHouseAdapter. Swiping a row reveals two menu items, recharge at index
 * 0 and withdraw at index 1, and tapping a row acts like recharge. Every such action first passes
 * isC2Authenticated, which reads a real-name verification flag through SPUtils and blocks or
 * redirects the user unless the flag is 1.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinInActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinOutActivity;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ZiChanFragment -----资产-----
 */
public class ZiChanFragment extends LazyFragment {
    @BindView(R.id.lv_wallet)
    SwipeMenuListView lvWallet;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.activity_wallet_bar)
    View mBar;
    @BindView(R.id.activity_wallet_rl_title)
    RelativeLayout mTitleParent;

    private WalletHouseAdapter mAdapter;
    private ArrayList<AccountWalletHouseData> mData = new ArrayList<>();
    private SPUtils mSPUtils;

    @Override
    protected void init() {
        mSPUtils = new SPUtils();
        // Sets up the status bar with dark font turned off.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The status-bar spacer and the title row get drawables built from the same arguments; the
        // spacer is shown only from KitKat on.
        mBar.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));

        mSPUtils = new SPUtils();
        // The adapter receives mData itself, so the list only updates when mData is changed in
        // place and notifyDataSetChanged follows.
        mAdapter = new WalletHouseAdapter(getContext(), mData, Glide.with(this));
        lvWallet.setAdapter(mAdapter);

        // Items are added in order, so recharge gets menu index 0 and withdraw index 1, matching
        // the switch in the menu click listener.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "recharge" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                // set item background
                openItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_rechargecoin_bg_color));
                // set item width
                openItem.setWidth(DensityUtil.dip2px(getContext(), 81));
                // set item title
                openItem.setTitle(R.string.account_wallet_recharge);
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
                // create "withdraw" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // set item background
                deleteItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_withdrawcoin_bg_color));
                // set item width
                deleteItem.setWidth(DensityUtil.dip2px(getContext(), 81));
                // set item title
                deleteItem.setTitle(R.string.account_wallet_withdraw);
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        lvWallet.setMenuCreator(creator);

        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        lvWallet.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Checks run before indexing mData: an empty list or a position outside 0..size-1
                // (e.g. 3 with three rows) ignores the tap, and so does a failed verification,
                // which shows its own message.
                if (mData.size() == 0) {
                    return false;
                }
                if (position < 0 || position > mData.size() - 1) {
                    return false;
                }
                if (!isC2Authenticated()) {
                    return false;
                }
                AccountWalletHouseData itemData = mData.get(position);
                Intent intent = null;

                // Index 0 opens the recharge screen with the coin and its three balances, and
                // index 1 opens the withdraw screen with the coin only.
                switch (index) {
                    case 0:
                        //充币
                        intent = new Intent(getActivity(), VirtualCoinInActivity.class);
                        intent.putExtra("coinsymbol", itemData.getCoinName().toUpperCase());
                        intent.putExtra("coinsymbol", itemData.getCoinName().toUpperCase());
                        // Balances travel as strings with a leading space added by concatenation,
                        // e.g. a balance printing as 12.5 becomes " 12.5".
                        intent.putExtra("canuse", " " + itemData.getAvailableBalance());
                        intent.putExtra("bussis", " " + itemData.getFreezeBalance());
                        intent.putExtra("lockwallet", " " + itemData.getReceiveFreezeBalance());
                        Log.e("tag", "WalletHouse canuse :" + itemData.getAvailableBalance());
                        Log.e("tag", "WalletHouse bussis :" + itemData.getFreezeBalance());
                        Log.e("tag", "WalletHouse lockwallet :" + itemData.getReceiveFreezeBalance());
                        startActivity(intent);
                        break;
                    case 1:
                        //提币
                        intent = new Intent(getActivity(), VirtualCoinOutActivity.class);
                        intent.putExtra("coinsymbol", itemData.getCoinName().toUpperCase());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                // Returns false after every tap, whatever the index.
                return false;
            }
        });

        // Pull-to-refresh is on and load-more is off; queryData always fetches the whole balance
        // list in one request.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared at once, so the list empties while new balances load; onNext or
                // onError then ends the refresh.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                queryData();
            }
        });
        srlRefresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // Set last, this listener replaces the empty one set earlier. It sends the same extras as
        // menu index 0, and position is used directly as the index into mData, so it needs a list
        // with no header rows.
        lvWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isC2Authenticated()) {
                    return;
                }
                //充币
                Intent intent = new Intent(getActivity(), VirtualCoinInActivity.class);
                intent.putExtra("coinsymbol", mData.get(position).getCoinName().toUpperCase());
                intent.putExtra("canuse", " " + mData.get(position).getAvailableBalance());
                intent.putExtra("bussis", " " + mData.get(position).getFreezeBalance());
                intent.putExtra("lockwallet", " " + mData.get(position).getReceiveFreezeBalance());
                Log.e("tag", "WalletHouse canuse :" + mData.get(position).getAvailableBalance());
                Log.e("tag", "WalletHouse bussis :" + mData.get(position).getFreezeBalance());
                Log.e("tag", "WalletHouse lockwallet :" + mData.get(position).getReceiveFreezeBalance());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_wallet_house;
    }

    @Override
    protected void loadData() {
        // Clears mData without notifying the adapter; the rows are redrawn when onNext calls
        // notifyDataSetChanged.
        mData.clear();
        queryData();
    }

    /**
     * Maps the stored is_real_name_verify value, read as 0 when unset: 1 returns true; 2 only
     * shows a waiting message; 0 shows a message and opens RealNameCertifyActivity; any other
     * value, e.g. 3, shows the failure message and opens the same screen. Every value except 1
     * returns false.
     */
    private boolean isC2Authenticated() {
        int verify = mSPUtils.getInt("is_real_name_verify", 0);
        if (verify == 0) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        } else if (1 == verify) {
            return true;
        } else if (2 == verify) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        } else {
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
    }

    private void queryData() {
        RetrofitControllerService controller = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class);
        // Results are delivered on the main thread so the callbacks can touch srlRefresh and the
        // adapter, while subscribeOn runs the request on an IO thread whatever the order of the
        // two operators.
        controller.getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh ends as unsuccessful and the exception message is
                        // shown; mData is left as it was, which after a pull-to-refresh means
                        // empty.
                        srlRefresh.finishRefresh(false);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> listBaseModule) {
                        // The refresh ends as successful before the body is checked, so the
                        // indicator stops even when checkMoudle returns null and the list is left
                        // unchanged.
                        srlRefresh.finishRefresh(true);
                        List<AccountWalletHouseData> userBalance = checkMoudle(listBaseModule);
                        if (null == userBalance) {
                            return;
                        }
                        // Clears again before copying, because loadData and a refresh both clear
                        // ahead of the request; replacing the contents in place keeps the adapter
                        // on the same list.
                        mData.clear();
                        mData.addAll(userBalance);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
