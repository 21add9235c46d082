/*
 * Withdrawal order detail screen. loadData fetches the order by mOrderid, and show fills the
 * shared recharge layout, marks the progress steps from the status and offers at most one action.
 * confirmReceived sends the user's confirmation and then recreates the screen to reload it. Which
 * action appears depends on withdrawtype and status together.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.PhoneCallUtils;
import com.garriro.hcewallet.mvc.model.OrderDetailBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现（卖币换法币）订单详情，与充值详情共用布局。
 * extras：mOrderid、withdrawtype（1 用户自己的单，2 云店处理的单）、phone。
 * 状态：2 待云店接单，3 待云店线下付款，4 待用户确认收款，1 完成。
 * 用户在状态 4 确认收款；云店在状态 3 上传付款凭证；完成后可查看凭证。
 */
public class WithDrawOrderDetailActivity extends BaseActivity {

    private int mOrderid;
    private int withdrawtype;
    private TextView mTvAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechargeorderdetail;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.orderprocess_withdraw_title));
        // Missing extras give order id 0 and type 1, the user's own order.
        mOrderid = getIntent().getIntExtra("mOrderid", 0);
        withdrawtype = getIntent().getIntExtra("withdrawtype", 1);
        mTvAction = (TextView) findViewById(R.id.tv_upload);
        // The action button and the copy label stay hidden unless show picks an action.
        mTvAction.setVisibility(View.GONE);
        findViewById(R.id.tv_copy).setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Runs on the io scheduler and answers on the main thread. bindToLifecycle drops the
        // answer once the screen is gone, and checkMoudle returns null for a non-zero status, so
        // nothing is drawn.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).getOrderDetail(mOrderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<OrderDetailBean>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<OrderDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<OrderDetailBean> module) {
                        OrderDetailBean order = checkMoudle(module);
                        if (order != null) {
                            show(order);
                        }
                    }
                });
    }

    private void show(final OrderDetailBean order) {
        int status = order.getStatus();
        setText(R.id.tv_name, order.getMerchantName());
        // Only status 1 counts as completed; every other status shows the ongoing title.
        setText(R.id.tv_order_statusdetail_title, getString(status == 1 ? R.string.orderprocess_completed : R.string.orderprocess_ongoing));
        setText(R.id.tv_idnumber, order.getOrderNo());
        setText(R.id.tv_ordernumber, order.getOrderNo());
        setText(R.id.tv_money, "" + order.getAmount());
        setText(R.id.tv_expectedtoaccount, order.getAccountAmount());
        // createTime must parse as a long; a non-numeric string makes Long.valueOf throw.
        setText(R.id.tv_time, DateUtils.formatByStyle(Long.valueOf(order.getCreateTime()), "yyyy-MM-dd HH:mm"));
        setText(R.id.tv_receiver, order.getPayee());
        // payType 1 shows the bank name and card number; any other value shows the Alipay label
        // with the account.
        setText(R.id.tv_bankname, order.getPayType() == 1 ? order.getBankName() : "支付宝（Alipay）");
        setText(R.id.tv_bankaccount, order.getPayType() == 1 ? order.getBankNo() : order.getAccount());
        findViewById(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneCallUtils.callPhone(WithDrawOrderDetailActivity.this, order.getPhone());
            }
        });

        setText(R.id.tv_waitting, getString(R.string.orderprocess_withdraw_waittingforaccept));
        setText(R.id.tv_received, getString(R.string.orderprocess_withdraw_accepted));
        setText(R.id.tv_waittingforexchange, getString(R.string.orderprocess_withdraw_waittingtopay));
        setText(R.id.tv_check_ordernumber, getString(R.string.orderprocess_checkorder) + order.getOrderNo());
        setText(R.id.tv_confirmreceived, getString(R.string.orderprocess_withdraw_pleasecomfirm));
        setText(R.id.tv_success, getString(R.string.orderprocess_withdraw_success));

        int[] steps = {R.id.tv_waitting, R.id.tv_received, R.id.tv_waittingforexchange, R.id.tv_confirmreceived, R.id.tv_success};
        int[] marks = {R.id.iv_orderprocess_three, R.id.line_orderprocess_three, R.id.iv_orderprocess_four,
                R.id.line_orderprocess_four, R.id.iv_orderprocess_five, R.id.line_orderprocess_five, R.id.iv_orderprocess_last};
        // Number of steps reached: status 1 gives 5, 4 gives 4, 3 gives 3, 2 gives 1 and any other
        // 0, so status 2 lights only the waiting step.
        int reached = status == 1 ? 5 : status == 4 ? 4 : status == 3 ? 3 : status == 2 ? 1 : 0;
        for (int i = 0; i < reached; i++) {
            findViewById(steps[i]).setSelected(true);
        }
        // Two marks per step after the first, capped at seven: status 4 lights 6 marks, and status
        // 1 lights all 7 instead of 8. For reached 0 the limit is -2, so no mark lights.
        for (int i = 0; i < marks.length && i < (reached - 1) * 2; i++) {
            findViewById(marks[i]).setSelected(true);
        }

        // The checks run in order, so for a user order at status 4 the confirm button wins over
        // viewing the receipt. A store order at status 4 or 1 and a user order at status 1 get the
        // receipt view.
        if (withdrawtype == 1 && status == 4) {
            showAction(R.string.myorder_comfirm_receivedmoney, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReceived();
                }
            });
        } else if (withdrawtype == 2 && status == 3) {
            showAction(R.string.orderprocess_upload, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WithDrawOrderDetailActivity.this, UploadEvidenceImgActivity.class);
                    intent.putExtra("orderId", mOrderid);
                    startActivity(intent);
                }
            });
        } else if (status == 4 || status == 1) {
            showAction(R.string.orderprocess_checkimg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WithDrawOrderDetailActivity.this, CheckEvidenceActivity.class);
                    intent.putExtra("orderId", mOrderid);
                    // checkType carries withdrawtype to the receipt screen.
                    intent.putExtra("checkType", withdrawtype);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Assumes each id is a TextView in the layout; the cast fails otherwise.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * One shared view serves every action, so a later call replaces the text and listener of an
     * earlier one.
     */
    private void showAction(int textRes, View.OnClickListener listener) {
        mTvAction.setVisibility(View.VISIBLE);
        mTvAction.setText(textRes);
        mTvAction.setOnClickListener(listener);
    }

    private void confirmReceived() {
        // The dialog is hidden in both onError and onNext, so every outcome closes it.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).withdrawComfirmReceived(mOrderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<String>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        hideProgress();
                        if (module.getStatusCode() == 0) {
                            ToastUtils.showShortToast(getString(R.string.orderprocess_comfirm_success));
                            // After success, screens subscribed to ReFlashOrderEvent can refresh.
                            // recreate then reruns onCreate, so loadData fetches the new status.
                            RxBus.getInstance().post(new ReFlashOrderEvent(0, 0));
                            recreate();
                        } else {
                            // Here the status is read directly instead of through checkMoudle, so
                            // any failure toasts the server's errorMessage.
                            ToastUtils.showShortToast(module.getErrorMessage());
                        }
                    }
                });
    }
}
