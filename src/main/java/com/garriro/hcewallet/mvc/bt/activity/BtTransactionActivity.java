/*
 * Shows one product from a list fetched from the server, together with two balance figures. The
 * user can pick another product from a popup list, and confirming opens a password dialog for the
 * chosen product id. loadData fetches with position 0. Picking a popup entry refetches the whole
 * list and shows the entry at that index. The network callback, the click handler and the popup
 * share btProductDataLists, Blist, id and coinName, and id acts as the "product chosen" flag.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.content.Intent;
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
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.dialog.BtTransactionPasswordDialog;
import com.garriro.hcewallet.mvc.home.adapter.WithdrawAdapter;
import com.garriro.hcewallet.mvc.model.BtProductDatas;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 交易
 */
public class BtTransactionActivity extends BaseActivity {

    @BindView(R.id.tv_bt_name)
    TextView tv_bt_name;//bt 名称
    @BindView(R.id.image_select)
    ImageView image_select;
    @BindView(R.id.tv_confirm_paidan)
    TextView tv_confirm_paidan;//确认排单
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
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    private String coinName;
    private PopupWindow popupWindow;
    /**
     * zTag and bTag track whether the arrow is in its open state for popup type 0 and type 1;
     * setBrg flips one of them on every call.
     */
    private boolean zTag = false, bTag = false;
    /**
     * Holds the product names shown in the popup, in the same order as btProductDataLists, so a
     * popup row index is also a product index.
     */
    private List<String> Blist = new ArrayList<>();
    /**
     * Stays 0 until a successful fetch sets it; the confirm click refuses any value of 0 or less.
     */
    private int id;//产品id
    private List<BtProductDatas.BtProLists> btProductDataLists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bt_transaction;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Position 0 means the first product in the returned list.
        getBtProductDatas(0);
    }

    //获取bt产品数据
    private void getBtProductDatas(final int position) {
        // The request runs on the io scheduler, and the callbacks come back on the main thread,
        // where views may be changed.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getBtProductDatas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<BtProductDatas>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors only show a toast, so the fields keep whatever the last successful
                    // load set.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("加载失败");
                    }

                    @Override
                    public void onNext(BaseModule<BtProductDatas> btProductDatainfo) {
                        BtProductDatas btProductData = checkMoudle(btProductDatainfo);
                        // A status code of 0 means success; any other code only shows the server's
                        // message and leaves every field as it was.
                        if (btProductDatainfo.getStatusCode() == 0) {
                            btProductDataLists = btProductData.getProductsVOS();//产品数据集合
                            // The two balances are set before the list is checked, so they update
                            // even when the product list is empty. Appending "" turns the value
                            // into a String, so setText never treats a number as a resource id.
                            tv_qc_money.setText(btProductData.getQc() + "");
                            tv_sht_money.setText(btProductData.getSht() + "");
                            // Guards against a list that is shorter than the remembered index. For
                            // example, picking row 2 when the fresh list has 2 items gives 2 >= 2,
                            // so the code shows a toast and returns. id then stays at the 0 set by
                            // the popup, and confirm is refused.
                            if (btProductDataLists == null || position >= btProductDataLists.size()) {
                                ToastUtils.showShortToast("数据为空");
                                return;
                            }
                            tv_bt_name.setText(btProductDataLists.get(position).getProductName());
                            tv_dailyInterestAmount.setText(btProductDataLists.get(position).getDailyInterestAmount() + "");
                            tv_fee.setText(btProductDataLists.get(position).getFee() + "");
                            tv_bond.setText(btProductDataLists.get(position).getBond() + "");
                            // This is the only place id takes a real product's value.
                            id = btProductDataLists.get(position).getId();
                        } else {
                            ToastUtils.showShortToast(btProductDatainfo.getErrorMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.frame_record_right, R.id.image_select, R.id.tv_confirm_paidan,R.id.ll_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.frame_record_right://交易记录查询
                startActivity(new Intent(this, BtPaiDanRecordActivity.class));
                break;
            case R.id.image_select://图片点击
                // Clearing the list first stops repeated opens from appending duplicate names.
                Blist.clear();
                if (btProductDataLists == null || btProductDataLists.size() <= 0) {
                    ToastUtils.showShortToast("数据为空");
                    return;
                }
                for (int i = 0; i < btProductDataLists.size(); i++) {
                    Blist.add(btProductDataLists.get(i).getProductName());
                }
                // Type 1 selects product-list mode in both setPopupWindow and setBrg.
                setPopupWindow(relat_image_select, 1);
                break;
            case R.id.tv_confirm_paidan://确认排单点击
                // A value of 0 or less covers two cases: no fetch has succeeded yet, or a popup
                // pick reset id and its reload has not arrived or failed.
                if (id <= 0) {
                    ToastUtils.showShortToast("产品id不能为空");
                    return;
                }
                new BtTransactionPasswordDialog(this, R.style.dialog, id, new BtTransactionPasswordDialog.Callback() {
                    @Override
                    public void setCallback() {

                    }
                }).show();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    //PopupWindow
    private void setPopupWindow(View v, final int type) {
        // setBrg runs here and again on dismiss, so the arrow flips open and then back; the flag
        // stays in step only if each open ends in a dismiss.
        setBrg(type);
        View popupview = LayoutInflater.from(this).inflate(R.layout.popup_lay, null);
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView popup_rv = popupview.findViewById(R.id.popup_rv);
        popup_rv.setLayoutManager(new LinearLayoutManager(this));
        String tv = "";
        // The adapter gets the name currently shown for type 1, or coinName for any other type.
        tv = type == 1 ? tv_bt_name.getText().toString() : coinName;
        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(R.layout.adapter_item_text, tv);
        popup_rv.setAdapter(withdrawAdapter);
        if (type == 0) {
        } else if (type == 1) {
            // Only type 1 fills the list, from Blist.
            withdrawAdapter.setNewData(Blist);
        }
        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {

                } else if (type == 1) {
                    // Tapping the third row gives position 2. The name shows at once and id drops
                    // to 0 until getBtProductDatas(2) succeeds and sets id from element 2.
                    coinName = Blist.get(position);
                    id = 0;
                    tv_bt_name.setText(coinName);
                    getBtProductDatas(position);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        // Runs both for outside taps and for the dismiss after an item pick, so setBrg is called
        // again in either case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBrg(type);
            }
        });
    }

    //设置箭头朝向
    private void setBrg(int type) {
        // Type 0 changes the view's background, while type 1 changes its image, so the two modes
        // draw the arrow on different layers.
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
