/*
 * Shows the details of a cancelled order. notifyData fills the bound views from an order record
 * and picks the counterparty name and label by the caller's type code. The views are bound by the
 * generated binding class, so notifyData works only after the layout from getLayoutId has been
 * bound. loadData and init do nothing here.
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
public class OrderCancelFragment extends BaseFragment {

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
    @BindView(R.id.order_number_item)
    ItemView mOrderNumberItem;
    @BindView(R.id.reference_item)
    ItemView mReferenceItem;


    public OrderCancelFragment() {
        // Required empty public constructor
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

    }


    /**
     * The total is amount times price. For example, amount 2.5 at price 4 gives 10.0, which
     * saveTwoDecimal then formats. The reference row shows cutData of the order number with 6.
     */
    public void notifyData(C2COrderHistoryBean bean,int currentType){
        mMoneyCountText.setText("￥"+ DataUtils.saveTwoDecimal(bean.amount*bean.price));
        mPriceText.setText("￥"+ bean.price);
        mDealNumberText.setText(DataUtils.saveDecimal(bean.amount)+
                DataUtils.toUpperCase(bean.coinName));
        mReferenceItem.setRightText(DataUtils.cutData(bean.orderNo,6));
        // Type 2 shows the depositing user under the buyer string. Every other value shows the
        // withdrawing user under the sell_home string.
        if (currentType==2){
            mNameItem.setRightText(bean.depositUserName);//显示对方账户名称
            mNameItem.setLeftText(R.string.buyer);
        }else{
            mNameItem.setRightText(bean.withdrawalUserName);
            mNameItem.setLeftText(R.string.sell_home);
        }
        mOutOrderItem.setRightText(bean.createTime);
        mOrderNumberItem.setRightText(bean.orderNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_cancel;
    }

}
