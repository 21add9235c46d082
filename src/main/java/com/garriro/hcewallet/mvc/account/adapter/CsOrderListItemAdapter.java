/*
 * Binds order rows for the cloud shop side and wires at most one action button per row. convert
 * picks the status text from the status and order kind, and showAction reveals tv_upload_delete
 * only for states that allow an action. Accept and confirm go through request(), which calls
 * AccountService off the main thread and, on status code 0, posts a ReFlashOrderEvent with
 * childType and the row position so the page can reload. Evidence upload instead opens
 * UploadEvidenceImgActivity with the order id and position, and every open order offers a phone
 * call to its user.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.UploadEvidenceImgActivity;
import com.garriro.hcewallet.mvc.account.utils.PhoneCallUtils;
import com.garriro.hcewallet.mvc.model.ReChargeWithdrawBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云店（客服）端的充值/提现工单列表。
 * 状态 2 待接单：可接单；充值单状态 4 待确认收款：可确认；提现单状态 3 待线下付款：可上传凭证。
 */
public class CsOrderListItemAdapter extends BaseQuickAdapter<ReChargeWithdrawBean.OrderListVOSEntity, BaseViewHolder> {

    /**
     * 1 为充值单，其它为提现单
     */
    private int parentType;
    /**
     * 随 ReFlashOrderEvent 发出，告诉对应页签刷新
     */
    private int childType;

    /**
     * parentType and childType are fixed for the adapter's lifetime, so one adapter serves one
     * order kind and one tab.
     */
    public CsOrderListItemAdapter(@LayoutRes int layoutResId, @Nullable List<ReChargeWithdrawBean.OrderListVOSEntity> data,
                                  int parentType, int childType) {
        super(layoutResId, data);
        this.parentType = parentType;
        this.childType = childType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReChargeWithdrawBean.OrderListVOSEntity item) {
        boolean recharge = parentType == 1;
        // The time carried in the item is preferred as now, and 0 falls back to the device clock;
        // with now 900000 and updateTime 300000, formatTime gets 600000 ms.
        long now = item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime();
        String waited = mContext.getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime(now - item.getUpdateTime());
        // Rows are recycled, so the action is hidden first and only branches that call showAction
        // show it again; states 1 and 100, and any status the switch does not list, end with no
        // action.
        helper.setVisible(R.id.tv_upload_delete, false);
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_status, mContext.getString(R.string.myorder_complete));
                break;
            case 2:
                helper.setText(R.id.tv_status, mContext.getString(R.string.myorder_wattingfor_accept) + waited);
                // Accept is offered for recharge and withdraw orders alike.
                showAction(helper, R.string.csorder_accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request(service().acceptOrder(item.getOrderId()), helper, R.string.orderprocess_comfirm_success);
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_status, mContext.getString(R.string.csorder_wattingfor_payoffline) + waited);
                // Evidence upload is only for withdraw orders; a recharge order in state 3 shows
                // the status alone.
                if (!recharge) {
                    showAction(helper, R.string.myorder_uploadevidence, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, UploadEvidenceImgActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                            // getAdapterPosition is read at tap time, so it is where the row sits
                            // then, not at bind.
                            intent.putExtra("position", helper.getAdapterPosition());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 4:
                helper.setText(R.id.tv_status, mContext.getString(R.string.myorder_wattingfor_confirm) + waited);
                // Only recharge orders get the confirm-received action in state 4; a withdraw
                // order there shows the status alone.
                if (recharge) {
                    showAction(helper, R.string.myorder_comfirm_receivedmoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            request(service().rechargeComfirmReceived(item.getOrderId()), helper, R.string.orderprocess_comfirm_success);
                        }
                    });
                }
                break;
            case 100:
                helper.setText(R.id.tv_status, mContext.getString(R.string.myorder_hasdelete));
                break;
        }
        helper.setText(R.id.tv_tip1, mContext.getString(recharge ? R.string.myorder_recharge_amount : R.string.myorder_withdraw_amount));
        helper.setText(R.id.tv_cs_name, item.getUserName());
        // Joining with an empty string turns the amount into text for the text overload of
        // setText.
        helper.setText(R.id.tv_money, item.getAmount() + "");
        helper.setText(R.id.tv_starttime, DateUtils.formatByStyle(Long.valueOf(item.getTime()), "yyyy-MM-dd HH:mm"));
        // The contact link is hidden for completed (1) and deleted (100) orders, though its click
        // listener below is set on every bind.
        helper.setVisible(R.id.tv_contactcs, item.getStatus() != 1 && item.getStatus() != 100);
        helper.setText(R.id.tv_contactcs, mContext.getString(R.string.myorder_contact));
        helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneCallUtils.callPhone(mContext, item.getPhone());
            }
        });
    }

    private void showAction(BaseViewHolder helper, int textRes, View.OnClickListener listener) {
        helper.setVisible(R.id.tv_upload_delete, true);
        helper.setText(R.id.tv_upload_delete, mContext.getString(textRes));
        helper.setOnClickListener(R.id.tv_upload_delete, listener);
    }

    /**
     * Builds an AccountService from RetrofitManager on each call; no instance is kept.
     */
    private static AccountService service() {
        return RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
    }

    /**
     * Runs the call on the io scheduler and delivers results on the main thread, where the toasts
     * and the RxBus post happen.
     */
    private void request(Observable<BaseModule<String>> call, final BaseViewHolder helper, final int successRes) {
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only toasts the throwable's message; the
                        // row stays as it was and no refresh event is sent.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> model) {
                        // Status code 0 means success; any other code toasts the server's error
                        // message and posts no refresh event.
                        if (model.getStatusCode() == 0) {
                            // The position is read when the response arrives; if the row is gone
                            // by then, RecyclerView reports NO_POSITION (-1).
                            RxBus.getInstance().post(new ReFlashOrderEvent(childType, helper.getAdapterPosition()));
                            ToastUtils.showShortToast(mContext.getString(successRes));
                        } else {
                            ToastUtils.showShortToast(model.getErrorMessage());
                        }
                    }
                });
    }
}
