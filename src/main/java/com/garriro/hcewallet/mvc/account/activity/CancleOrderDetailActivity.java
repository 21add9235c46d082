/*
 * Shows a cancelled order and lets the user delete it. init reads the order id, type and list
 * position from the launching Intent. loadData fetches the order detail off the main thread, and a
 * successful reply is passed to initHeadData. initHeadData fills the labels and arms the delete
 * button. Deleting calls the delete service; on status 0 the screen posts a ReFlashOrderEvent
 * carrying the list position, shows a toast and closes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.OrderDetailBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CancleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_type_recharge_or_withdraw)
    TextView mTvTypeRechargeOrWithdraw;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tips_amount)
    TextView mTvTipsAmount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_cancletime)
    TextView mTvCancletime;
    @BindView(R.id.tv_canclereason)
    TextView mTvCanclereason;
    @BindView(R.id.tv_delete_button)
    TextView mTvDeleteButton;
    private int mOrderid;
    private int mType;
    private String phone;
    private int position;
    @Override
    protected void init() {
        setTitle(getString(R.string.myorder_title_hascancleorder));
        // Missing extras fall back as follows: the order id to 1, the type to 1 and the position
        // to -1.
        mOrderid = getIntent().getIntExtra("mOrderid", 1);
        // A type of 1 selects recharge labels in initHeadData; any other value selects withdraw
        // labels.
        mType = getIntent().getIntExtra("withdrawtype", 1);
        position = getIntent().getIntExtra("position", -1);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void loadData() {
        // subscribeOn runs the request on the IO scheduler wherever it sits in the chain.
        // observeOn delivers the reply on the main thread, where the views can be touched.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getOrderDetail(mOrderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<OrderDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error, the exception message is toasted and the
                        // views stay unfilled.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<OrderDetailBean> baseModule) {
                        checkMoudle(baseModule);
                        // Only status 0 goes on to fill the screen; any other status returns and
                        // leaves the views empty.
                        if (baseModule.getStatusCode() != 0) {
                            return;
                        }
                        OrderDetailBean orderDetailBean = checkMoudle(baseModule);
                        initHeadData(orderDetailBean);
                    }
                });
    }

    /**
     * The bean is final because the delete click handler captures it.
     */
    private void initHeadData(final OrderDetailBean orderDetailBean) {

        if (mType == 1) {
            //充值详情
            mTvTypeRechargeOrWithdraw.setText(getString(R.string.csorder_type_recharge));
            mTvTipsAmount.setText(R.string.orderprocess_top_up_amount);
        } else {
            //提现详情
            mTvTypeRechargeOrWithdraw.setText(getString(R.string.csorder_type_withdraw));
            mTvTipsAmount.setText(getString(R.string.orderprocess_top_up_amountwithdraw));
        }
        mTvName.setText(orderDetailBean.getUserName());
        mTvAmount.setText(orderDetailBean.getAmount());
        // Both timestamps go through Long.valueOf before formatting to year-month-day hour:minute.
        // A value that is not a number would throw here on the main thread.
        mTvTime.setText(DateUtils.formatByStyle(Long.valueOf(orderDetailBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        mTvCancletime.setText(DateUtils.formatByStyle(Long.valueOf(orderDetailBean.getUpdateTime()), "yyyy-MM-dd HH:mm"));
        mTvCanclereason.setText(orderDetailBean.getCancelReason());

        // The delete button is armed only after the detail has loaded, so it can't fire before the
        // screen has data.
        ClickUtil.sigleClick(mTvDeleteButton).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteOrder(orderDetailBean);
            }
        });

    }
    private void deleteOrder(OrderDetailBean orderDetailBean) {
        // The delete request is keyed by mOrderid from the Intent.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .deleteOrder(mOrderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Only status 0 counts as success. Any other status leaves the screen open
                        // with no message.
                        if (stringBaseModule.getStatusCode() == 0) {
                            // The event carries the position from the Intent, or -1 when none was
                            // given, so a listener can find the affected row.
                            RxBus.getInstance().post(new ReFlashOrderEvent(0, position));
                            ToastUtils.showShortToast(getString(R.string.orderprocess_delete_success));
                            finish();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancleorderdetail;
    }
}
