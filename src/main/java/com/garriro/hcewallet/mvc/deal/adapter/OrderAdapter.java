/*
 * Lists the user's commission orders with a cancel control on each row, backed by
 * BaseQuickAdapter's mData list. convert binds the coin name, a buy or sell icon, time, price,
 * order amount and dealt amount, and hooks the state view to showDeleteDialog. Confirming the
 * dialog calls deleteCommission, which sends the cancel request off the main thread. On status 0
 * it removes the row, redraws and posts a RefreshTradeListEvent. Several status codes send the
 * user to the login screen and clear the stored token.
 */
package com.garriro.hcewallet.mvc.deal.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.rxevent.RefreshTradeListEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BuySellDialog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAdapter extends BaseQuickAdapter<CommissionData, BaseViewHolder> {

    /**
     * Holds the latest confirmation dialog so its button callbacks can dismiss it.
     */
    private BuySellDialog mBuySellDialog;

    public OrderAdapter(@Nullable List<CommissionData> data) {
        super(R.layout.item_cancel_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommissionData item) {
        helper.setText(R.id.tv_currency, item.getCoinName());
        // The type is compared exactly and case-sensitively; anything other than "BUY" gets the
        // sell icon.
        if (item.getType().equals("BUY")) {
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.account_buy);
        } else {
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.account_sell);
        }
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_entrust_price, "" + StringCheckUtils.formatNumber(item.getPrice()));
        helper.setText(R.id.tv_entrust_number, StringCheckUtils.formatNumber(item.getAmount()));
        helper.setText(R.id.tv_dill_number, StringCheckUtils.formatNumber(item.getDealAmount()));
        // Every row gets a cancel handler, whatever the order's status.
        helper.getView(R.id.tv_order_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row's current place even
                // if rows above it were removed after binding.
                showDeleteDialog(mContext.getResources().getString(R.string.account_order_cancel),
                        mContext.getResources().getString(R.string.account_order_cancel_content),
                        item.getId(), helper.getAdapterPosition());
            }
        });
    }


    /**
     * The left button only dismisses; the right button dismisses and then sends the cancel for
     * this id and position.
     */
    private void showDeleteDialog(String rightTar, String content, final long id, final int pos) {
        mBuySellDialog = new BuySellDialog(mContext, rightTar, content);
        mBuySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                mBuySellDialog.superDismiss();
            }

            @Override
            public void onRightClick() {
                mBuySellDialog.superDismiss();
                deleteCommission(id, pos);
            }
        });
        mBuySellDialog.show();
    }

    private void deleteCommission(long id, final int pos) {
        // The row is removed from mData only after the server confirms the cancel with status 0.
        final CommissionData removed = mData.get(pos);
        // The request runs on an IO thread and the reply is handled on the main thread, where the
        // list change, toasts and activity start are made.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .cancel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only toast the message, and the row is kept.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        if (stringBaseModule.getStatusCode() == 0) {
                            // Removes the object captured before the request rather than index
                            // pos, so a removal that shifted rows in the meantime cannot drop the
                            // wrong order.
                            mData.remove(removed);
                            notifyDataSetChanged();
                            RxBus.getInstance().post(new RefreshTradeListEvent());
                        } else if (401 == stringBaseModule.getStatusCode() || 4004 == stringBaseModule.getStatusCode()
                                || 100001 == stringBaseModule.getStatusCode() || 100002 == stringBaseModule.getStatusCode()
                                || 101001 == stringBaseModule.getStatusCode()) {
                            // This path starts the login screen without an isForcequit extra and
                            // finishes no activity; it then calls App.exitApp and clears the
                            // token.
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            App.exitApp();
                            App.mToken = "";
                        } else if (504 == stringBaseModule.getStatusCode()) {
                            // Status 504 shows the app's own network error text instead of the
                            // server message.
                            ToastUtils.showShortToast(mContext.getString(R.string.internet_error));
                        } else {
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }
                    }
                });
    }
}
