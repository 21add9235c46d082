/*
 * Lists the cloud shops a user can pick for a recharge or a withdrawal of a given coin symbol and
 * amount, and places the order with the chosen shop. Intent extras are read first and kept in
 * fields that the list query and the order calls reuse later. The paging fields are shared by the
 * refresh and load-more callbacks and the fetch callback, which either replaces or appends to the
 * one list the adapter displays. Tapping a row opens a confirm dialog. Confirming calls recharge
 * or withDraw according to mstartType, and on success the screen posts bus event 4, opens the
 * matching order detail screen and finishes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.ChooseCloudShopAdapter;
import com.garriro.hcewallet.mvc.model.CloudshopListBean;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.service.CloudBusinessService;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BuySellDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选择云店的界面
 */

public class ChooseCloudShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private SwipeRefreshLayout mSrlReflashChoosecloudshop;
    private RecyclerView mRlvContentChoosecloudshop;
    /**
     * Only the first successful response builds and wires the adapter. Every later response just
     * notifies it of changes.
     */
    private boolean isFirstLoad = true;  //标记是不是第一次加载
    /**
     * False means the next successful response replaces the list, as on refresh or first load.
     * True means it is appended after the rows already shown.
     */
    private boolean isLoadMore = false;  //标记是不是加载更多
    /**
     * One-based page number sent with each list request. onRefresh resets it to 1 and
     * onLoadMoreRequested advances it by one.
     */
    private int page = 1;  //当前页
    private int limit = 15; //每页显示的条数
    /**
     * A single list instance is handed to the adapter. It is cleared and refilled in place, so the
     * adapter sees each update without being rebuilt.
     */
    List<CloudshopListBean> cloudShopListDatas;
    private ChooseCloudShopAdapter mChooseCloudShopAdapter;
    private String mSymbol;
    private String mAmount;
    private int mPayType;
    private BuySellDialog mBuySellDialog;
    private String mRemake;
    private String mPaypassword;  //提现的时候特有
    private int mType;  ////提现的时候特有
    private String mValidCode;  ////提现的时候特有
    /**
     * 1 means recharge and any other value means withdrawal. It decides which extras are read,
     * which order call is made and which detail screen opens.
     */
    private int mstartType;  //是充值还是提现进入的

    @Override
    protected void init() {
        // Fills the symbol, amount, pay type and remark fields that getDataFromWeb, recharge and
        // withDraw read later.
        getIntentData();
        setTitle(getString(R.string.choose_cloudshop));
        mSrlReflashChoosecloudshop = (SwipeRefreshLayout) findViewById(R.id.srl_reflash_choosecloudshop);
        mRlvContentChoosecloudshop = (RecyclerView) findViewById(R.id.rlv_content_choosecloudshop);
        mSrlReflashChoosecloudshop.setOnRefreshListener(this);
        mRlvContentChoosecloudshop.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getIntentData() {
        // Falls back to 1, the recharge mode, when the caller passes no startType.
        mstartType = getIntent().getIntExtra("startType", 1);  //默认充值
        if (mstartType == 1) {
            mSymbol = getIntent().getStringExtra("symbol");
            mAmount = getIntent().getStringExtra("amount");
            mPayType = getIntent().getIntExtra("paytype", 1);
            mRemake = getIntent().getStringExtra("remake");
        } else {
            mSymbol = getIntent().getStringExtra("symbol");
            mAmount = getIntent().getStringExtra("amount");
            mValidCode = getIntent().getStringExtra("validCode");
            mPaypassword = getIntent().getStringExtra("paypassword");
            mType = getIntent().getIntExtra("type", 0);
            mRemake = getIntent().getStringExtra("remake");
        }
    }

    @Override
    protected void loadData() {
        cloudShopListDatas = new ArrayList<>();
        getDataFromWeb();
        initListener();
    }

    private void initListener() {
        // Event type 4 closes this screen. This activity posts type 4 itself after a successful
        // order, so every open screen that listens for it closes too. The subscription ends with
        // the activity lifecycle.
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent commonRxEvent) {
                        switch (commonRxEvent.getType()) {
                            case 4:
                                finish();
                                break;

                        }
                    }
                });
    }

    private void getDataFromWeb() {
        // Double.valueOf runs before the request is built, so a missing or non-numeric amount
        // extra throws here instead of reaching onError.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(CloudBusinessService.class)
                .getCloudshopList(Double.valueOf(mAmount), mSymbol, page, mPayType, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CloudshopListBean>>>() {
                    @Override
                    public void onCompleted() {
                        mSrlReflashChoosecloudshop.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSrlReflashChoosecloudshop.setRefreshing(false);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<CloudshopListBean>> cloudshopListBeanBaseModule) {
                        // Only status code 0 changes the list. Any other status leaves the rows as
                        // they were and shows nothing.
                        if (cloudshopListBeanBaseModule.getStatusCode() == 0) {
                            final List<CloudshopListBean> cloudshopListBeens = checkMoudle(cloudshopListBeanBaseModule);
                            // On a refresh or the first load, the old rows are cleared before the
                            // new page is added, and the spinner is stopped here as well as in
                            // onCompleted.
                            if (!isLoadMore) {
                                cloudShopListDatas.clear();
                                mSrlReflashChoosecloudshop.setRefreshing(false);
                            }
                            cloudShopListDatas.addAll(cloudshopListBeens);


                            if (isFirstLoad) {

                                // The adapter gets the shared list, and its empty view appears
                                // whenever the list has no rows. The load-more listener is
                                // attached to the RecyclerView once, here.
                                mChooseCloudShopAdapter = new ChooseCloudShopAdapter(R.layout.item_cloudshop, cloudShopListDatas);
                                mChooseCloudShopAdapter.setEmptyView(View.inflate(ChooseCloudShopActivity.this,R.layout.nodata_view,null));
                                mRlvContentChoosecloudshop.setAdapter(mChooseCloudShopAdapter);
                                mChooseCloudShopAdapter.setOnLoadMoreListener(ChooseCloudShopActivity.this, mRlvContentChoosecloudshop);
                                mChooseCloudShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Guards against a position outside the current list, for
                                        // example after a refresh has shrunk it.
                                        if (cloudShopListDatas.size() > 0 && position >= 0 && position <= cloudShopListDatas.size() - 1) {
                                            showDeleteDialog(getString(R.string.dialog_title_chooseshop), getString(R.string.dialog_chooseshop_tipsone) + cloudShopListDatas.get(position).getName() + getString(R.string.dialog_chooseshop_tipstwo),cloudShopListDatas.get(position).getId());

                                        }

                                    }
                                });
                                isFirstLoad = false;
                            } else {

                                mChooseCloudShopAdapter.notifyDataSetChanged();
                            }

                            // A page with fewer than 15 rows is treated as the last one. For
                            // example, page 1 returns 15 rows and load more stays on; page 2
                            // returns 7, so the list holds 22 rows and load more is switched off.
                            if (cloudshopListBeens.size() < 15) {
                                mChooseCloudShopAdapter.setEnableLoadMore(false);
                            } else {
                                mChooseCloudShopAdapter.setEnableLoadMore(true);
                            }

                        }

                    }
                });
    }

    /**
     * Asks the user to confirm the chosen shop. The left button only dismisses the dialog; the
     * right button dismisses it and places the order with this shop id.
     */
    private void showDeleteDialog(String title, String word, final int id) {
        mBuySellDialog = new BuySellDialog(ChooseCloudShopActivity.this, title, word);
        mBuySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {

                mBuySellDialog.superDismiss();

            }

            @Override
            public void onRightClick() {
                mBuySellDialog.superDismiss();
                // Routes by entry mode: mode 1 recharges and any other mode withdraws.
                if (mstartType == 1) {
                    recharge(id);

                } else {
                    withDraw(id);

                }


            }
        });
        mBuySellDialog.show();

    }

    /**
     * 提现
     */
    private void withDraw(int id) {

        // Sends the symbol, type, verification code, amount, the pay password passed through
        // MD5Util.encode, the shop id and the remark.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .withdraw(mSymbol, mType, mValidCode, Double.valueOf(mAmount), MD5Util.encode(mPaypassword), id, mRemake)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // On status 0 the payload is the order id. Otherwise the server's error
                        // message is shown and the screen stays open so another shop can be tried.
                        if (stringBaseModule.getStatusCode() == 0) {
                            String orderid = checkMoudle(stringBaseModule); //拿到订单Id
                            // Posting type 4 before finishing lets the earlier screens in this
                            // flow close as well.
                            RxBus.getInstance().post(new CommonRxEvent(4));
                            gotoOrderDetail(orderid);
                            ChooseCloudShopActivity.this.finish();
                        } else {
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }


                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 充币
     */
    private void recharge(int id) {
        // Same flow as withDraw, but it sends the pay type in place of the password and
        // verification fields.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .recharge(mSymbol, Double.valueOf(mAmount), mPayType, id, mRemake)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        if (stringBaseModule.getStatusCode() == 0) {
                            String orderid = checkMoudle(stringBaseModule); //拿到订单Id
                            RxBus.getInstance().post(new CommonRxEvent(4));
                            gotoOrderDetail(orderid);
                            ChooseCloudShopActivity.this.finish();
                        } else {
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }


                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * @param orderid 订单Id
     */
    private void gotoOrderDetail(String orderid) {
        // Integer.valueOf throws NumberFormatException if the returned order id is not a decimal
        // integer. Both branches pass it as an int under the same extra keys.
        if (mstartType == 1) {
            Intent intent = new Intent(ChooseCloudShopActivity.this, RechargeOrderDetailActivity.class);
            intent.putExtra("mOrderid", Integer.valueOf(orderid));
            intent.putExtra("withdrawtype", 1);
            intent.putExtra("phone", "12345684");
            startActivity(intent);
        } else {

            Intent intent = new Intent(ChooseCloudShopActivity.this, WithDrawOrderDetailActivity.class);
            intent.putExtra("mOrderid", Integer.valueOf(orderid));
            intent.putExtra("withdrawtype", 1);
            intent.putExtra("phone", "12345684");
            startActivity(intent);


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosecloudshop;
    }

    /**
     * Resets to page 1 in replace mode and shows the spinner, which the fetch callbacks hide
     * again.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        mSrlReflashChoosecloudshop.setRefreshing(true);
        getDataFromWeb();
    }

    /**
     * Advances the page before requesting it, so the response is appended as the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        page++;
        getDataFromWeb();
    }
}
