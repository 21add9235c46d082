/*
 * Binds recharge or withdrawal order rows to a BaseQuickAdapter list, choosing each row's status
 * text and button actions from the list kind and the order's status. The type field picks the
 * branch: 1 takes the recharge path, any other value the withdrawal path. childtype is only
 * carried into the ReFlashOrderEvent that is posted after a server action succeeds. Delete, cancel
 * and confirm-received actions call AccountService through RetrofitManager. A status code of 0
 * posts that refresh event, tagged with the row's current adapter position, and shows a success
 * toast. Other buttons start the evidence-upload, customer-service or order-detail screens, or
 * place a phone call to the order's phone number.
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
import com.garriro.hcewallet.mvc.account.activity.CancleOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.ContactCustomerServiceActivity;
import com.garriro.hcewallet.mvc.account.activity.RechargeOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.UploadEvidenceImgActivity;
import com.garriro.hcewallet.mvc.account.activity.WithDrawOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.utils.PhoneCallUtils;
import com.garriro.hcewallet.mvc.model.ReChargeWithdrawBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BuySellDialog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值/提现订单列表适配器
 */

public class MyorderListItemAdapter extends BaseQuickAdapter<ReChargeWithdrawBean.OrderListVOSEntity, BaseViewHolder> {
    /**
     * Selects the branch in convert and in gotoOrderDetail. 1 is treated as a recharge list; every
     * other value, including the default 0, is treated as a withdrawal list. gotoCancleOrderDetail
     * also sends it as the withdrawtype extra.
     */
    private int type;
    /**
     * Read only to tag each ReFlashOrderEvent this adapter posts, so the event tells its receiver
     * which list the row came from.
     */
    private int childtype;

    /**
     * Leaves type and childtype at 0, so rows built through this constructor follow the withdrawal
     * branch of convert and their events carry childtype 0.
     */
    public MyorderListItemAdapter(@LayoutRes int layoutResId, @Nullable List<ReChargeWithdrawBean.OrderListVOSEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are inflated from R.layout.item_orderrecharge, which is what this constructor passes on
     * to the base adapter. type and childtype are stored only after the base adapter has been
     * built with the data list.
     */
    public MyorderListItemAdapter(@LayoutRes int layoutResId, @Nullable List<ReChargeWithdrawBean.OrderListVOSEntity> data, int type, int childtype) {
        this(R.layout.item_orderrecharge, data);
        this.type = type;
        this.childtype = childtype;
    }

    /**
     * Opens the detail screen for an order: RechargeOrderDetailActivity when type is 1,
     * WithDrawOrderDetailActivity otherwise. Both intents carry the order id as mOrderid and the
     * phone number. In both, withdrawtype is fixed at 1 rather than taken from the adapter's type.
     * Within this adapter it is reached only from the withdrawal confirm-received success path,
     * where type is not 1.
     */
    private void gotoOrderDetail(int orderid,String phone) {
        if (this.type == 1) {
            Intent intent = new Intent(mContext, RechargeOrderDetailActivity.class);
            intent.putExtra("mOrderid", orderid);
            intent.putExtra("withdrawtype", 1);
            intent.putExtra("phone",phone);
            mContext.startActivity(intent);

        } else {
            Intent intent = new Intent(mContext, WithDrawOrderDetailActivity.class);
            intent.putExtra("mOrderid", orderid);
            intent.putExtra("withdrawtype", 1);
            intent.putExtra("phone",phone);
            mContext.startActivity(intent);

        }
    }

    /**
     * BaseQuickAdapter calls this for each row it binds. A switch on the order status sets
     * tv_status and the two buttons, tv_contactcs and tv_upload_delete; then the fields shared by
     * every status are bound. Click listeners are set anew on each bind, replacing those left by
     * the row's previous item. A status other than 1, 2, 3, 4 or 100 matches no case, so only the
     * shared fields after the switch are bound for it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ReChargeWithdrawBean.OrderListVOSEntity item) {
        // Recharge rows. Here the contact button always ends up dialling the order's phone number,
        // because of the listener set after the switch.
        if (this.type == 1) {
            switch (item.getStatus()){
                case 1:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_complete));
                    // The contact button is hidden for this status, but its label is still reset
                    // to the contact string.
                    helper.setVisible(R.id.tv_contactcs, false);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));

                   helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_deleteorder));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the delete request on the IO scheduler and delivers the
                            // callbacks on the Android main thread. That is why the toast and the
                            // bus post below run on the UI thread.
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .deleteOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Falls back to toString when the throwable has no
                                            // message, so the toast at least names the exception
                                            // class.
                                            ToastUtils.showShortToast(e.getMessage() == null ? e.toString() : e.getMessage());
                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            // Only status code 0 counts as success. Any other
                                            // code, and any error, shows a toast and posts no
                                            // refresh event.
                                            if (model.getStatusCode() == 0){
                                                // getAdapterPosition is read when the reply arrives,
                                                // not when the row was bound, so the event carries
                                                // the row's position at that moment. If the row has
                                                // left the adapter in the meantime, the value is
                                                // RecyclerView.NO_POSITION (-1).
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_delete_success));
                                            } else {
                                                ToastUtils.showShortToast(model.getErrorMessage());
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case 2:
                    // The elapsed wait is the server's current time minus the order's update time;
                    // when currentTime is 0, the device clock is used instead. For example,
                    // currentTime 900000 and updateTime 300000 pass 600000 to
                    // DateUtils.formatTime. Its result is appended after the status prefix, the
                    // waiting string and a space.
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_wattingfor_accept)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_cancleorder));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same request pattern as the delete above, but through cancleOrder,
                            // and success shows the cancel toast.
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .cancleOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showShortToast(e.getMessage() == null ? e.toString() : e.getMessage());
                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            if (model.getStatusCode() == 0){
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_cancle_success));
                                            } else {
                                                ToastUtils.showShortToast(model.getErrorMessage());
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case 3:
                    // Same elapsed-time text as status 2, with the offline-payment prefix; the
                    // action button leads to the evidence upload screen instead of a server call.
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_wattingfor_payoffline)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_uploadevidence));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the order id and the row's adapter position as read at click
                            // time, not at bind time.
                            Intent intent = new Intent(mContext,UploadEvidenceImgActivity.class);
                            intent.putExtra("orderId",item.getOrderId());
                            intent.putExtra("position",helper.getAdapterPosition());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_wattingfor_confirm)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    // The listener set after the switch replaces this one; both dial the same
                    // number.
                    helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           PhoneCallUtils.callPhone(mContext,item.getPhone());
                        }
                    });
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_complaints));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the customer service screen with no extras, so that screen
                            // receives no order id from here.
                            Intent intent = new Intent(mContext,ContactCustomerServiceActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Binds the same buttons as status 1: the contact button is hidden and the action
                // button deletes the order.
                case 100:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_hasdelete));
                    helper.setVisible(R.id.tv_contactcs, false);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_deleteorder));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .deleteOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            if (model.getStatusCode() == 0){
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_delete_success));
                                            }
                                        }
                                    });
                        }
                    });
                    break;
            }
            // Fields common to every recharge row. The amount is shown by string concatenation,
            // with no number formatting.
            helper.setText(R.id.tv_tip1, App.getAppContext().getString(R.string.myorder_recharge_amount));
            helper.setText(R.id.tv_cs_name, item.getUserName());
            helper.setText(R.id.tv_money, item.getAmount() + "");
            // The order time is converted to a long with Long.valueOf and shown in the pattern
            // yyyy-MM-dd HH:mm.
            helper.setText(R.id.tv_starttime, DateUtils.formatByStyle(Long.valueOf(item.getTime()), "yyyy-MM-dd HH:mm"));
            // Set after the switch, so for every recharge status this listener replaces any click
            // action the switch gave the contact button.
            helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneCallUtils.callPhone(mContext,item.getPhone());
                }
            });
        } else {

            // Withdrawal rows, reached for every type value other than 1, including 0 from the
            // two-argument constructor.
            switch (item.getStatus()){
                case 1:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_complete));
                    helper.setVisible(R.id.tv_contactcs, false);
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_deleteorder));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same delete request and success handling as recharge status 1.
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .deleteOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            if (model.getStatusCode() == 0){
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_delete_success));
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case 2:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_wattingfor_accept)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_cancleorder));
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same cancel request as recharge status 2, reporting success with the
                            // cancel toast.
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .cancleOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            if (model.getStatusCode() == 0){
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_cancle_success));
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case 3:
                    // Uses the csorder offline-payment prefix rather than the myorder one. The
                    // action button is hidden and the contact button dials the order's phone
                    // number.
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.csorder_wattingfor_payoffline)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneCallUtils.callPhone(mContext,item.getPhone());
                        }
                    });
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_contact));
                    helper.setVisible(R.id.tv_upload_delete,false);
                    break;
                case 4:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_wattingfor_confirm)+App.getAppContext().getString(R.string.myorder_haswatting) + " " + DateUtils.formatTime((item.getCurrentTime() == 0 ? System.currentTimeMillis() : item.getCurrentTime()) - item.getUpdateTime()));
                    helper.setVisible(R.id.tv_contactcs, true);
                    // At this status the contact button is relabelled as complaints and opens the
                    // customer service screen. The action button becomes the confirm-received
                    // step.
                    helper.setText(R.id.tv_contactcs, App.getAppContext().getString(R.string.myorder_complaints));
                    helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,ContactCustomerServiceActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_comfirm_receivedmoney));
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new confirmation dialog is built on each click. Its left button
                            // only closes it; its right button closes it and then sends
                            // withdrawComfirmReceived.
                            final BuySellDialog buySellDialog = new BuySellDialog(mContext, mContext.getString(R.string.dialog_title_acceptpayment), mContext.getString(R.string.dialog_content_acceptpayment));
                            buySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
                                @Override
                                public void onLeftClick() {
                                    // Declining closes the dialog and sends no request.
                                    buySellDialog.superDismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    // The dialog is dismissed before the request starts, so the
                                    // reply arrives with no dialog showing.
                                    buySellDialog.superDismiss();
                                    RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                            .withdrawComfirmReceived(item.getOrderId())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Subscriber<BaseModule<String>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(BaseModule<String> model) {
                                                    if (model.getStatusCode() == 0){
                                                        RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                        ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_comfirm_success));
                                                        // After the refresh event and toast, the detail
                                                        // screen opens. Because type is not 1 in this
                                                        // branch, gotoOrderDetail starts
                                                        // WithDrawOrderDetailActivity.
                                                        gotoOrderDetail(item.getOrderId(),item.getPhone());
                                                    }
                                                }
                                            });
                                }
                            });
                            buySellDialog.show();
                        }
                    });
                    break;
                // Deleted withdrawal orders offer the same delete call as completed ones, with the
                // contact button hidden.
                case 100:
                    helper.setText(R.id.tv_status, App.getAppContext().getString(R.string.myorder_hasdelete));
                    helper.setVisible(R.id.tv_contactcs, false);
                    helper.setVisible(R.id.tv_upload_delete,true);
                    helper.setText(R.id.tv_upload_delete,App.getAppContext().getString(R.string.myorder_deleteorder));
                    helper.setOnClickListener(R.id.tv_upload_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                                    .deleteOrder(item.getOrderId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseModule<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseModule<String> model) {
                                            if (model.getStatusCode() == 0){
                                                RxBus.getInstance().post(new ReFlashOrderEvent(childtype,helper.getAdapterPosition()));
                                                ToastUtils.showShortToast(mContext.getString(R.string.orderprocess_delete_success));
                                            }
                                        }
                                    });
                        }
                    });
                    break;
            }
            // Fields common to every withdrawal row, bound as for recharge rows but with the
            // withdrawal amount label.
            helper.setText(R.id.tv_tip1, App.getAppContext().getString(R.string.myorder_withdraw_amount));
            helper.setText(R.id.tv_cs_name, item.getUserName());
            helper.setText(R.id.tv_money, item.getAmount() + "");
            helper.setText(R.id.tv_starttime, DateUtils.formatByStyle(Long.valueOf(item.getTime()), "yyyy-MM-dd HH:mm"));

            // status 4 already bound tv_contactcs to the complaints page
            if (item.getStatus() != 4){
                helper.setOnClickListener(R.id.tv_contactcs, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneCallUtils.callPhone(mContext,item.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Starts CancleOrderDetailActivity with the entry's order id and phone. Unlike
     * gotoOrderDetail, the withdrawtype extra carries the adapter's own type value.
     */
    private void gotoCancleOrderDetail(ReChargeWithdrawBean.OrderListVOSEntity orderListVOSEntity) {
        Intent intent = new Intent(mContext, CancleOrderDetailActivity.class);
        intent.putExtra("mOrderid", orderListVOSEntity.getOrderId());
        intent.putExtra("withdrawtype", type);
        intent.putExtra("phone",orderListVOSEntity.getPhone());
        mContext.startActivity(intent);
    }
}
