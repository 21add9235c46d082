/*
 * Shows one C2C order that is under complaint and lets the user cancel either the complaint or the
 * whole order through two server requests. A host passes an order bean and a role to notifyData,
 * which stores the bean and fills the bound views. Both click handlers later read that stored
 * bean's id, so notifyData must run before any button is pressed. Both requests use the C2CService
 * built by RetrofitManager, run on an io thread and deliver results on the main thread. A
 * successful complaint cancel notifies the optional listener, and a successful order cancel
 * finishes the hosting activity.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.OnOrderDataChangerListener;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.ItemView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderInComplaintFragment extends BaseFragment {

    @BindView(R.id.money_count_tv)
    TextView mMoneyCountText;
    @BindView(R.id.deal_number_tv)
    TextView mDealNumberText;
    @BindView(R.id.price_tv)
    TextView mPriceText;
    @BindView(R.id.sell_home_item)
    ItemView mSellHomeItem;
    @BindView(R.id.out_time_item)
    ItemView mOutTimeItem;
    @BindView(R.id.order_number_item)
    ItemView mOrderNumberItem;
    @BindView(R.id.reference_number_item)
    ItemView mReferenceNumberItem;
    @BindView(R.id.top_item)
    ItemView mTopItem;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.click_ll)
    View mClickView;
    /**
     * Set only by notifyData and read by both request methods; it stays null until notifyData
     * runs, so a click before that would fail on mBean.id.
     */
    private C2COrderHistoryBean mBean;
    @BindView(R.id.order_id_item)
    ItemView mOrderIdItem;
    @BindView(R.id.freeze_content_tv)
    TextView mFreezeContentText;
    /**
     * Optional callback that may stay null; it is checked before each use.
     */
    private OnOrderDataChangerListener onOrderDataChangerListener;

    public void setOnOrderDataChangerListener(OnOrderDataChangerListener onOrderDataChangerListener) {
        this.onOrderDataChangerListener = onOrderDataChangerListener;
    }

    /**
     * Sends the complaint-cancel request for the stored order id. Errors reach the empty onError,
     * so a failed request gives the user no feedback.
     */
    private void cancelOrderComplaint() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .cancelComplaint(String.valueOf(mBean.id))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(BaseModule<String> stringBaseModule) {
                                   // Only a result that requestResultSucceed accepts triggers the
                                   // listener and the toast; the listener lets the host refresh
                                   // its order data.
                                   if (UiUtils.requestResultSucceed(stringBaseModule, getActivity())) {
                                       if (onOrderDataChangerListener != null) {
                                           onOrderDataChangerListener.onRightViewChang();
                                       }

                                       ExchangerToast.get().showToast(getString(R.string.cancel_complaint_success));
                                   }
                               }
                           }
                );
    }

    /**
     * Refreshes every displayed field from bean on each call. The role decides which user name
     * goes in which row: role 2 puts depositUserName beside the buyer label and withdrawalUserName
     * in the order-number row, and role 1 swaps the two under the seller label. Any other role
     * leaves the top text and those rows unchanged.
     */
    public void notifyData(C2COrderHistoryBean bean, int role) {
        this.mBean = bean;
        // The total is amount times price, formatted by saveTwoDecimal; for example, amount 2 at
        // price 6.5 gives 13.0 before formatting.
        mMoneyCountText.setText("￥" + DataUtils.saveTwoDecimal(bean.amount * bean.price));
        mPriceText.setText("￥" + bean.price);
        mDealNumberText.setText(DataUtils.saveDecimal(bean.amount) + DataUtils.toUpperCase(bean.coinName));
        // Concatenating with "" turns orderNo into text whatever its type.
        mOrderIdItem.setRightText("" + bean.orderNo);
        mOutTimeItem.setRightText(bean.createTime);
        // The reference row shows the order number passed through DataUtils.cutData with 6.
        mReferenceNumberItem.setRightText(DataUtils.cutData(bean.orderNo, 6));
        // The cancel button is made unclickable on every refresh, but its background is switched
        // to the inactive shape only for roles 1 and 2.
        cancelTv.setClickable(false);
        // status 7 shows the freeze notice instead of the action buttons
        if (mBean.status == 7) {
            mFreezeContentText.setVisibility(View.VISIBLE);
            mClickView.setVisibility(View.GONE);
        } else {
            mFreezeContentText.setVisibility(View.GONE);
            // The action buttons show only when appealRole equals the logged-in user's id from
            // App.sUser; otherwise they stay hidden.
            if (mBean.appealRole == App.sUser.getId()) {
                mClickView.setVisibility(View.VISIBLE);
            } else {
                mClickView.setVisibility(View.GONE);
            }
        }
        if (role == 2) {
            mTopItem.setLeftText(R.string.buyer_no_receive_money_complaint);
            mSellHomeItem.setLeftText(R.string.buyer);
            mSellHomeItem.setRightText(bean.depositUserName);
            cancelTv.setBackgroundResource(R.drawable.shape_not_click_view);
            mOrderNumberItem.setRightText(bean.withdrawalUserName);
        } else if (role == 1) {
            mTopItem.setLeftText(R.string.sell_unconfirm_complaint);
            mSellHomeItem.setLeftText(R.string.sell_home);
            mSellHomeItem.setRightText(bean.withdrawalUserName);
            cancelTv.setBackgroundResource(R.drawable.shape_not_click_view);
            mOrderNumberItem.setRightText(bean.depositUserName);

        }
    }

    /**
     * Both buttons reach this method through the generated binding: cancel_tv cancels the order
     * and pay_tv cancels the complaint.
     */
    @OnClick({R.id.cancel_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                clickCancelOrder();
                break;
            case R.id.pay_tv:
                cancelOrderComplaint();
                break;
        }
    }

    /**
     * Sends the order-cancel request for the stored id. On an accepted result it closes the
     * hosting activity and then shows a toast, and errors are ignored.
     */
    private void clickCancelOrder() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .orderCancel(String.valueOf(mBean.id))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(BaseModule<String> stringBaseModule) {
                                   if (UiUtils.requestResultSucceed(stringBaseModule, getActivity())) {
                                       getActivity().finish();
                                       ExchangerToast.get().showToast(getString(R.string.order_canceled));
                                   }
                               }
                           }
                );
    }

    @Override
    public int getLayoutId() {
        // BaseFragment inflates this layout, which must contain every id that the binding class
        // requires.
        return R.layout.fragment_order_in_complain;
    }

    /**
     * Both hooks are empty, so all data arrives only through notifyData.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }
}
