/*
 * Shows one selectable product's figures and description above a pull-to-refresh list of
 * unfinished orders. From this screen the user can open a record screen, pick a product from a
 * popup, confirm through a password dialog, or start matching an order. loadData fires two
 * independent requests: one fills the product header from the product at productIndex, the other
 * replaces the order list. Product picks, order matches, the dialog's callback and pull-to-refresh
 * all lead back to loadData or getBtProductDatas. Every request runs on the io scheduler and
 * delivers on the main thread, so the observers can touch views directly.
 */
package com.garriro.hcewallet.mvc.bt.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.bt.activity.BtPaiDanRecordActivity;
import com.garriro.hcewallet.mvc.bt.adapter.BtTransactionOrderListAdapter;
import com.garriro.hcewallet.mvc.dialog.BtTransactionPasswordDialog;
import com.garriro.hcewallet.mvc.home.adapter.WithdrawAdapter;
import com.garriro.hcewallet.mvc.model.BtProductDatas;
import com.garriro.hcewallet.mvc.model.UnfinishedOrderBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BtTransactionFragment extends LazyFragment {

    @BindView(R.id.tv_bt_name)
    TextView tv_bt_name;
    @BindView(R.id.image_select)
    ImageView image_select;
    @BindView(R.id.tv_confirm_paidan)
    TextView tv_confirm_paidan;
    @BindView(R.id.frame_record_right)
    RelativeLayout frame_record_right;
    @BindView(R.id.tv_dailyInterestAmount)
    TextView tv_dailyInterestAmount;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_bond)
    TextView tv_bond;
    @BindView(R.id.relat_image_select)
    RelativeLayout relat_image_select;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_qc_money)
    TextView tv_qc_money;
    @BindView(R.id.tv_sht_money)
    TextView tv_sht_money;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Toggle states for setBrg: zTag belongs to type 0 (background resource) and bTag to any other
     * type (image resource); each setBrg call flips one of them.
     */
    private boolean zTag = false;
    private boolean bTag = false;
    /**
     * Name last picked in the popup; the popup adapter receives it when the type is not 1.
     */
    private String coinName;
    private PopupWindow popupWindow;
    /**
     * Product names, rebuilt from btProductDataLists on each image_select click; popup positions
     * index into this list.
     */
    private List<String> Blist = new ArrayList<>();
    /**
     * Products from the last successful product response; null until then, and image_select
     * refuses to open the popup while this is null or empty.
     */
    private List<BtProductDatas.BtProLists> btProductDataLists;
    BtTransactionOrderListAdapter btTransactionOrderListAdapter;
    /**
     * Id of the displayed product; it stays 0 until a product loads, and tv_confirm_paidan rejects
     * any value not above 0.
     */
    private int id;
    /**
     * Index of the displayed product, kept so a reload (refresh, dialog callback, match) shows the
     * same product; it resets to 0 when a new list is too short for it.
     */
    private int productIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_transaction;
    }
    @Override
    protected void init() {
        App.getVirtualCoinMap();
        setRes();
        smart_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        smart_refresh.setEnableLoadMore(false);//是否启用上拉加载功能
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs as soon as the requests are started, not when their responses
                // arrive, so the indicator closes before the data is replaced.
                loadData();
                smart_refresh.finishRefresh();
            }
        });
    }
    /**
     * Creates the order adapter only if absent; its per-item callback forwards an order id to
     * startMatch.
     */
    private void setRes() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        // item间距
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative bottom offset pulls each following item up by 20 pixels, so adjacent
                // items overlap rather than being spaced apart.
                outRect.bottom=-20;
            }
        });
        if (btTransactionOrderListAdapter == null) {
            btTransactionOrderListAdapter = new BtTransactionOrderListAdapter(R.layout.adapter_bt_transaction, new BtTransactionOrderListAdapter.AdapterCallback() {
                @Override
                public void setCallBack(int id) {
                    startMatch(id);
                }
            });
            recyclerview.setAdapter(btTransactionOrderListAdapter);
        }
        // The empty layout shows whenever the list has no items, e.g. before the first response or
        // when the server returns an empty list.
        btTransactionOrderListAdapter.setEmptyView(R.layout.layout_null,recyclerview);
    }

    /**
     * On status 0 both sections are reloaded so the list shows the matched order. A network error
     * shows a toast.
     */
    private void startMatch(int id) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).startMatch(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("匹配失败");
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // A non-zero status shows the server's message and leaves both sections as
                        // they were.
                        if (stringBaseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast("匹配成功");
                            loadData();
                        } else {
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }
                    }
                });
    }
    @Override
    protected void loadData() {
        // The two requests are independent; either response may arrive first, and a failure in one
        // does not stop the other.
        getBtProductDatas(productIndex);
        getUnfinishOrders();
    }
    private void getUnfinishOrders() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getUnfinishOrders().observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<List<UnfinishedOrderBean>>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(BaseModule<List<UnfinishedOrderBean>> moudle) {
                // Any status other than 0 keeps the current list and shows the server message; a
                // network error leaves the list unchanged without a toast.
                if (moudle.getStatusCode() == 0) {
                    // setNewData replaces the whole list, so orders the server no longer returns
                    // disappear.
                    btTransactionOrderListAdapter.setNewData(moudle.getContent());
                } else {
                    ToastUtils.showShortToast(moudle.getErrorMessage());
                }
            }
        });
    }
    /**
     * index is the wanted product position; whether it is valid is decided only once the response
     * arrives.
     */
    private void getBtProductDatas(int index) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getBtProductDatas().observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<BtProductDatas>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(BaseModule<BtProductDatas> moudle) {
                // The result of checkMoudle is only read when the status is 0.
                BtProductDatas btProductDatas = checkMoudle(moudle);
                if (moudle.getStatusCode() == 0) {
                    btProductDataLists = btProductDatas.getProductsVOS();
                    // The qc and sht totals are written before the emptiness check, so they update
                    // even when no products come back.
                    tv_qc_money.setText("" + btProductDatas.getQc());
                    tv_sht_money.setText("" + btProductDatas.getSht());
                    // On an empty list the header keeps the previous product's name, figures and
                    // id.
                    if (btProductDataLists.isEmpty()) {
                        ToastUtils.showShortToast("数据为空");
                        return;
                    }
                    // An out-of-range index falls back to the first product: with index 3 and a
                    // 2-item list, pos becomes 0 and productIndex is reset to 0.
                    final int pos = index < btProductDataLists.size() ? index : 0;
                    productIndex = pos;
                    tv_bt_name.setText(btProductDataLists.get(pos).getProductName());
                    tv_dailyInterestAmount.setText("" + btProductDataLists.get(pos).getDailyInterestAmount());
                    tv_fee.setText("" + btProductDataLists.get(pos).getFee());
                    tv_bond.setText("" + btProductDataLists.get(pos).getBond());
                    // Stored for the password dialog opened by tv_confirm_paidan.
                    id=btProductDataLists.get(pos).getId();
                    tv_content.setText(btProductDataLists.get(pos).getProductDescription());
                } else {
                    ToastUtils.showShortToast(moudle.getErrorMessage());
                }
            }
        });
    }

    /**
     * Dispatches clicks from the three bound views; these ids must match the ones wired in the
     * view binding.
     */
    @OnClick({R.id.frame_record_right, R.id.image_select, R.id.tv_confirm_paidan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.frame_record_right:
                startActivity(new Intent(getActivity(), BtPaiDanRecordActivity.class));
                break;
            case R.id.image_select:
                // Names are rebuilt from the latest products so that popup positions line up with
                // btProductDataLists indexes for getBtProductDatas.
                Blist.clear();
                if (btProductDataLists != null && btProductDataLists.size() > 0) {
                    for (int i = 0; i < btProductDataLists.size(); i++) {
                        Blist.add(btProductDataLists.get(i).getProductName());
                    }
                    setPopupWindow(relat_image_select, 1);
                } else {
                    ToastUtils.showShortToast("数据为空");
                }
                break;
            case R.id.tv_confirm_paidan:
                // id is 0 until a product has been shown, so confirming before the first
                // successful load only shows a toast.
                if(id>0){
                        new BtTransactionPasswordDialog(getActivity(),R.style.dialog,id, new BtTransactionPasswordDialog.Callback() {
                            @Override
                            public void setCallback() {
                                // When the dialog reports completion, both sections reload.
                                loadData();
                            }
                        }).show();
                }else{
                    ToastUtils.showShortToast("产品id不能为空");
                }
                break;
        }
    }

    //选择产品
    private void setPopupWindow(View view, final int type) {
        // setBrg is called here on open and again on dismiss, so the type-1 toggle shows the
        // selected icon while the popup is open and flips back afterwards.
        setBrg(type);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_lay, null);
        // Being focusable, together with setOutsideTouchable, lets a tap outside or a back press
        // dismiss the popup, which runs the dismiss listener.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Type 1 passes the currently displayed product name; any other type passes coinName.
        final WithdrawAdapter adapter = new WithdrawAdapter(R.layout.adapter_item_text, type == 1 ? tv_bt_name.getText().toString() : coinName);
        recyclerView.setAdapter(adapter);
        if (type == 1) {
            adapter.setNewData(Blist);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (type == 1) {
                    // Position i is both the Blist index and the product index, because Blist was
                    // filled in btProductDataLists order.
                    coinName = Blist.get(i);
                    tv_bt_name.setText(coinName);
                    // The name shows at once; the rest of the header, id and productIndex update
                    // only if this fetch succeeds with status 0.
                    getBtProductDatas(i);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBrg(type);
            }
        });
    }

    /**
     * Flips a two-state icon on image_select: type 0 swaps the background via zTag, and any other
     * type swaps the image source via bTag. Each call inverts the state, so calls must come in
     * pairs to return to the unselected icon.
     */
    private void setBrg(int type) {
        if (type == 0) {
            if (!zTag) {
                zTag = true;
                image_select.setBackgroundResource(R.mipmap.withdraw_select);
            } else {
                zTag = false;
                image_select.setBackgroundResource(R.mipmap.withdraw_select_no);
            }
        } else {
            if (!bTag) {
                bTag = true;
                image_select.setImageResource(R.mipmap.withdraw_select);
            } else {
                bTag = false;
                image_select.setImageResource(R.mipmap.withdraw_select_no);
            }
        }
    }
}
