/*
 * Shows one recharge order's details and its step-by-step progress. init reads the order id,
 * withdraw type, phone and list position from the launching Intent, looks up every view, and
 * listens for ReFlashOrderEvent. loadData fetches the order with mOrderid, so init must run first.
 * On status code 0 it fills the header, then the bottom section: step wording is chosen by
 * withdrawtype, then steps are marked selected by order status. withdrawtype is read once in init
 * and decides the step texts, whether the upload/view button shows, and which screen that button
 * opens.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.PhoneCallUtils;
import com.garriro.hcewallet.mvc.model.OrderDetailBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Describe:充值中订单详情
 */

public class RechargeOrderDetailActivity extends BaseActivity {

    private TextView mTvName;
    private TextView order_statusdetail;
    private TextView mTvContact;
    private String phone;
    private TextView mTvTime;
    private TextView mTvOrdernumber;
    private TextView mTvIdnumber;
    private TextView mTvMoney;
    private TextView mTvExpectedtoaccount;
    private ImageView mIvOrderprocessOne;
    private View mLineOrderprocessOne;
    private ImageView mIvOrderprocessTwo;
    private View mLineOrderprocessTwo;
    private ImageView mIvOrderprocessThree;
    private View mLineOrderprocessThree;
    private ImageView mIvOrderprocessFour;
    private View mLineOrderprocessFour;
    private ImageView mIvOrderprocessFive;
    private View mLineOrderprocessFive;
    private ImageView mIvOrderprocessLast;
    private TextView mTvFirstTips;
    private TextView mTvReceiver;
    private TextView mTvBankname;
    private TextView mTvBankaccount;
    private TextView mTvWaitting;
    private TextView mTvReceived;
    private TextView mTvWaittingforexchange;
    private TextView mTvCheckOrdernumber;
    private TextView mTvConfirmreceived;
    private TextView mTvSuccess;
    private TextView mTvCopy;
    private TextView mTvUpload;
    /**
     * Order id from the "mOrderid" extra, 0 when absent; it is sent to the detail request and
     * forwarded to both evidence screens.
     */
    private int mOrderid;
    /**
     * From the "withdrawtype" extra, default 1. showTextByWithdrawType tests for 2, while
     * showColorBystatus and initListener test for 1. So a value such as 3 gets the merchant-name
     * wording but the view-evidence button behaviour.
     */
    private int withdrawtype;
    /**
     * List position from the launching screen, forwarded only to UploadEvidenceImgActivity under
     * "position".
     */
    private int position;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechargeorderdetail;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.orderprocess_recharge_title));
        mOrderid = getIntent().getIntExtra("mOrderid", 0);
        // A caller that omits the extra gets type 1, the upload-evidence flow.
        withdrawtype = getIntent().getIntExtra("withdrawtype", 1);
        phone = getIntent().getStringExtra("phone");
        position = getIntent().getIntExtra("position", 0);
        mTvName = (TextView) this.findViewById(R.id.tv_name);
        order_statusdetail = (TextView) this.findViewById(R.id.tv_order_statusdetail_title);
        mTvContact = (TextView) this.findViewById(R.id.tv_contact);
        mTvTime = (TextView) this.findViewById(R.id.tv_time);
        mTvOrdernumber = (TextView) this.findViewById(R.id.tv_ordernumber);
        mTvIdnumber = (TextView) this.findViewById(R.id.tv_idnumber);
        mTvMoney = (TextView) this.findViewById(R.id.tv_money);
        mTvExpectedtoaccount = (TextView) this.findViewById(R.id.tv_expectedtoaccount);
        mIvOrderprocessOne = (ImageView) this.findViewById(R.id.iv_orderprocess_one);
        mLineOrderprocessOne = this.findViewById(R.id.line_orderprocess_one);
        mIvOrderprocessTwo = (ImageView) this.findViewById(R.id.iv_orderprocess_two);
        mLineOrderprocessTwo = this.findViewById(R.id.line_orderprocess_two);
        mIvOrderprocessThree = (ImageView) this.findViewById(R.id.iv_orderprocess_three);
        mLineOrderprocessThree = this.findViewById(R.id.line_orderprocess_three);
        mIvOrderprocessFour = (ImageView) this.findViewById(R.id.iv_orderprocess_four);
        mLineOrderprocessFour = this.findViewById(R.id.line_orderprocess_four);
        mIvOrderprocessFive = (ImageView) this.findViewById(R.id.iv_orderprocess_five);
        mLineOrderprocessFive = this.findViewById(R.id.line_orderprocess_five);
        mIvOrderprocessLast = (ImageView) this.findViewById(R.id.iv_orderprocess_last);
        mTvFirstTips = (TextView) this.findViewById(R.id.tv_first_tips);
        mTvReceiver = (TextView) this.findViewById(R.id.tv_receiver);
        mTvBankname = (TextView) this.findViewById(R.id.tv_bankname);
        mTvBankaccount = (TextView) this.findViewById(R.id.tv_bankaccount);
        mTvWaitting = (TextView) this.findViewById(R.id.tv_waitting);
        mTvReceived = (TextView) this.findViewById(R.id.tv_received);
        mTvWaittingforexchange = (TextView) this.findViewById(R.id.tv_waittingforexchange);
        mTvCheckOrdernumber = (TextView) this.findViewById(R.id.tv_check_ordernumber);
        mTvConfirmreceived = (TextView) this.findViewById(R.id.tv_confirmreceived);
        mTvSuccess = (TextView) this.findViewById(R.id.tv_success);
        mTvCopy = (TextView) this.findViewById(R.id.tv_copy);
        mTvUpload = (TextView) this.findViewById(R.id.tv_upload);

        //接收需要刷新的订单状态

        RxBus.getInstance().toObservable(ReFlashOrderEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<ReFlashOrderEvent>() {
                    @Override
                    public void call(ReFlashOrderEvent reFlashOrderEvent) {
                        // Only child type 3 reacts. recreate destroys this instance, which also
                        // ends this subscription through bindUntilEvent(DESTROY), and rebuilds the
                        // activity from the same Intent.
                        if (reFlashOrderEvent.getChildtype() == 3) {
                            RechargeOrderDetailActivity.this.recreate();
                        }
                    }
                });

    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, where the views
     * may be touched. The DESTROY binding drops the result if the activity has gone.
     */
    @Override
    protected void loadData() {
        //获取订单详情
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).getOrderDetail(mOrderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<OrderDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<BaseModule<OrderDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only toasts its message; every view keeps its layout
                        // default.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<OrderDetailBean> orderDetailBeanBaseModule) {
                        // A non-zero status code leaves the screen unfilled, with no message from
                        // this method.
                        if (orderDetailBeanBaseModule.getStatusCode() != 0) {
                            return;
                        }
                        OrderDetailBean orderDetailBean = checkMoudle(orderDetailBeanBaseModule);
                        initHeadData(orderDetailBean);
                        initBottomData(orderDetailBean);

                    }
                });
        // Click handlers are wired right after subscribing, before the detail arrives. They depend
        // only on withdrawtype, mOrderid and position, not on the fetched order.
        this.initListener();
    }

    /**
     * Fills the merchant name, status line, order number, amount, expected amount and creation
     * time. It also makes the contact view dial the phone stored in the fetched order rather than
     * the "phone" extra.
     */
    private void initHeadData(final OrderDetailBean orderDetailBean) {
        mTvName.setText(orderDetailBean.getMerchantName());
        // Status 1 shows the completed string; every other status, including 2, 3 and 4, shows the
        // ongoing one.
        order_statusdetail.setText(orderDetailBean.getStatus() == 1 ?
                getString(R.string.orderprocess_completed) : getString(R.string.orderprocess_ongoing));
        // The same order number is written to both the id view and the order-number view.
        mTvIdnumber.setText(orderDetailBean.getOrderNo());
        mTvOrdernumber.setText(orderDetailBean.getOrderNo());
        // Prefixing "" turns the amount into text, so setText never takes the overload that treats
        // an int as a string resource id.
        mTvMoney.setText("" + orderDetailBean.getAmount());
        mTvExpectedtoaccount.setText(orderDetailBean.getAccountAmount());
        // The creation time must convert to a long millisecond value; it is shown to the minute,
        // e.g. 2024-01-05 09:30.
        mTvTime.setText(DateUtils.formatByStyle(Long.valueOf(orderDetailBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneCallUtils.callPhone(RechargeOrderDetailActivity.this, orderDetailBean.getPhone());
            }
        });

    }

    /**
     * showTextByWithdrawType must run before showColorBystatus. The former hides the upload button
     * and sets its text; the latter may then show it or relabel it, and reversing them would undo
     * the status-based visibility.
     */
    private void initBottomData(final OrderDetailBean orderDetailBean) {
        int status = orderDetailBean.getStatus();
        mTvReceiver.setText(orderDetailBean.getPayee());
        mTvBankname.setText((orderDetailBean.getPayType() == 1) ? orderDetailBean.getBankName() : "支付宝（Alipay）"); //支付方式 1：银行卡，其他：支付宝
        // Uses the same payType test as the bank-name line, so a bank order shows its card number
        // and any other order shows its account.
        mTvBankaccount.setText((orderDetailBean.getPayType() == 1) ? orderDetailBean.getBankNo() : orderDetailBean.getAccount());
        this.showTextByWithdrawType(orderDetailBean);
        showColorBystatus(status);
        // The copy click is bound to the activity lifecycle, so it stops firing once the activity
        // ends.
        ClickUtil.sigleClick(mTvCopy).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Copies the same account that is shown above for the order's payType.
                AddressUtil.copyAddress(RechargeOrderDetailActivity.this, (orderDetailBean.getPayType() == 1) ? orderDetailBean.getBankNo() : orderDetailBean.getAccount());
            }
        });
    }

    /**
     * Sets the wording of every progress step and the default upload text, and always hides the
     * upload button first. It stays hidden unless showColorBystatus makes it visible. Type 2 uses
     * fixed strings. Other types build each step from the merchant name, plus the amount and order
     * number where shown.
     */
    private void showTextByWithdrawType(OrderDetailBean orderDetailBean) {
        mTvUpload.setVisibility(View.GONE);
        if (withdrawtype == 2) {
            mTvWaitting.setText(getString(R.string.orderprocess_mrecharge_waittingforaccept));
            mTvReceived.setText(getString(R.string.orderprocess_mrecharge_waittingtopay));
            mTvWaittingforexchange.setText(getString(R.string.orderprocess_mrecharge_pleasecomfirm));
            // INVISIBLE rather than GONE keeps the order-number line's space in the layout.
            mTvCheckOrdernumber.setVisibility(View.INVISIBLE);
            mTvConfirmreceived.setText(getString(R.string.orderprocess_mrecharge_waittingcomfirm));
            mTvSuccess.setText(getString(R.string.orderprocess_mrecharge_success));
            mTvUpload.setText(getString(R.string.orderprocess_checkimg));
        } else {
            mTvWaitting.setText(getString(R.string.orderprocess_cloudshopnameone) + orderDetailBean.getMerchantName() + getString(R.string.orderprocess_cloudshopnametwo));
            mTvReceived.setText(getString(R.string.orderprocess_receiverorderone) + orderDetailBean.getMerchantName() + getString(R.string.orderprocess_receiverordertwo) + orderDetailBean.getAmount());
            mTvWaittingforexchange.setText(getString(R.string.orderprocess_waittingtopayone) + orderDetailBean.getMerchantName() + getString(R.string.orderprocess_waittingtopaytwo));
            mTvCheckOrdernumber.setVisibility(View.VISIBLE);
            mTvCheckOrdernumber.setText(getString(R.string.orderprocess_checkorder) + orderDetailBean.getOrderNo());
            mTvConfirmreceived.setText(getString(R.string.orderprocess_recharge_waittingforcscomfirmone) + orderDetailBean.getMerchantName() + getString(R.string.orderprocess_recharge_waittingforcscomfirmtwo));
            mTvSuccess.setText(getString(R.string.orderprocess_mrecharge_success));
            mTvUpload.setText(getString(R.string.orderprocess_upload));

        }
    }

    /**
     * Only ever sets views selected, never clears them, so it expects freshly inflated views, as
     * after recreate. Example: status 3 with withdrawtype 1 selects the first two texts, step
     * three and four markers, the exchange and order-number texts, and shows "upload". With
     * withdrawtype 2 it stops after step three and the button stays hidden. Statuses outside 1 to
     * 4 select nothing.
     */
    private void showColorBystatus(int status) {
        switch (status) {
            case 1:
                //订单已完成
                mTvWaitting.setSelected(true);
                mTvReceived.setSelected(true);
                mTvWaittingforexchange.setSelected(true);
                mTvConfirmreceived.setSelected(true);
                mTvSuccess.setSelected(true);
                mIvOrderprocessThree.setSelected(true);
                mLineOrderprocessThree.setSelected(true);
                mIvOrderprocessFour.setSelected(true);
                mLineOrderprocessFour.setSelected(true);
                mIvOrderprocessFive.setSelected(true);
                mLineOrderprocessFive.setSelected(true);
                mIvOrderprocessLast.setSelected(true);
                // In the completed state, type 1 hides the button; any other type shows it,
                // keeping the label set earlier by showTextByWithdrawType.
                if (withdrawtype == 1) {
                    mTvCheckOrdernumber.setSelected(true);
                    //订单完成后不再显示上传按钮
                    mTvUpload.setVisibility(View.GONE);
                } else {
                    //显示查看按钮
                    mTvUpload.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mTvWaitting.setSelected(true);
                break;
            case 3:
                mTvWaitting.setSelected(true);
                mTvReceived.setSelected(true);
                mIvOrderprocessThree.setSelected(true);
                mLineOrderprocessThree.setSelected(true);
                // Only type 1 reaches the pay step at status 3 and gets the upload button here;
                // other types stop after step three with the button still hidden.
                if (withdrawtype == 1) {
                    //显示上传凭证按钮
                    mTvUpload.setVisibility(View.VISIBLE);
                    mTvUpload.setText(getString(R.string.orderprocess_upload));
                    mTvWaittingforexchange.setSelected(true);
                    mTvCheckOrdernumber.setSelected(true);
                    mIvOrderprocessFour.setSelected(true);
                    mLineOrderprocessFour.setSelected(true);
                }
                break;

            case 4:
                mTvWaitting.setSelected(true);
                mTvReceived.setSelected(true);
                mTvWaittingforexchange.setSelected(true);
                mTvConfirmreceived.setSelected(true);
                mIvOrderprocessThree.setSelected(true);
                mLineOrderprocessThree.setSelected(true);
                mIvOrderprocessFour.setSelected(true);
                mLineOrderprocessFour.setSelected(true);
                mIvOrderprocessFive.setSelected(true);
                mLineOrderprocessFive.setSelected(true);
                // At status 4, type 1 hides the button, while other types show it relabelled to
                // view the evidence image.
                if (withdrawtype == 1) {
                    mTvUpload.setVisibility(View.GONE);
                    mTvCheckOrdernumber.setSelected(true);
                } else {
                    mTvUpload.setVisibility(View.VISIBLE);
                    mTvUpload.setText(getString(R.string.orderprocess_checkimg));
                }
                break;
        }
    }

    /**
     * Chooses one click handler for the upload button by withdrawtype. The handler is attached
     * even while the button is GONE, so it can fire only after showColorBystatus shows it.
     */
    private void initListener() {
        if (withdrawtype == 1) {
            //跳转到上传凭证界面
            ClickUtil.sigleClick(mTvUpload).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Intent intent = new Intent(RechargeOrderDetailActivity.this, UploadEvidenceImgActivity.class);
                    intent.putExtra("orderId", mOrderid);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        } else {
            //跳转到查看凭证界面
            ClickUtil.sigleClick(mTvUpload).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Intent intent = new Intent(RechargeOrderDetailActivity.this, CheckEvidenceActivity.class);
                    intent.putExtra("orderId", mOrderid);
                    // The viewing screen receives the withdraw type as "checkType", next to the
                    // order id.
                    intent.putExtra("checkType", withdrawtype);
                    startActivity(intent);
                }
            });
        }

    }
}
