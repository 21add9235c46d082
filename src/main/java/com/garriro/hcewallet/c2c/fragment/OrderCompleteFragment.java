/*
 * Shows a completed order. notifyData fills the bound views from an order record and chooses the
 * counterparty name and label by the caller's type code. The views come from the generated
 * binding, so notifyData needs the layout from getLayoutId to be bound first. loadData and init
 * are empty.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.widget.ItemView;

/** 订单 */
public class OrderCompleteFragment extends BaseFragment {

    @BindView(R.id.money_count_tv)
    TextView mMoneyCountText;
    @BindView(R.id.deal_number_tv)
    TextView mDealNumberText;
    @BindView(R.id.price_tv)
    TextView mPriceText;
    @BindView(R.id.name_item)
    ItemView mNameItem;
    @BindView(R.id.out_order_item)
    ItemView mOutOrderItem;
    @BindView(R.id.order_item)
    ItemView mOrderNumberItem;
    @BindView(R.id.reference_item)
    ItemView mReferenceItem;
    @BindView(R.id.top_item)
    ItemView mTopItem;

    public OrderCompleteFragment() {
        // Required empty public constructor
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

    }

    /**
     * The total is amount times price; for example, amount 4 at price 1.5 gives 6.0 before
     * saveTwoDecimal formats it. Unlike the cancelled-order view, the time row here shows
     * lastTime.
     */
    public void notifyData(C2COrderHistoryBean bean,int currentType){
        mMoneyCountText.setText("￥"+ DataUtils.saveTwoDecimal(bean.amount*bean.price));
        mPriceText.setText("￥"+ bean.price);
        mDealNumberText.setText(DataUtils.saveDecimal(bean.amount)+
                DataUtils.toUpperCase(bean.coinName));
        mReferenceItem.setRightText(DataUtils.cutData(bean.orderNo,6));
        // Type 2 shows the depositing user with the buyer string. Any other value shows the
        // withdrawing user with the sell_home string.
        if (currentType==2){
            mNameItem.setRightText(bean.depositUserName);//显示对方账户名称
            mNameItem.setLeftText(getString(R.string.buyer));
        }else{
            mNameItem.setRightText(bean.withdrawalUserName);
            mNameItem.setLeftText(getString(R.string.sell_home));
        }
        mOutOrderItem.setRightText(bean.lastTime);
        mOrderNumberItem.setRightText(bean.orderNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_complete;
    }

}
