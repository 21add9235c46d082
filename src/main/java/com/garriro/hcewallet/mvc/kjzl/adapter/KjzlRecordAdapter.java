/*
 * Fills each order record row with the product name, the HCE and USDT amounts formatted to two
 * decimals, the multiple shown in the period field, the creation time as given, and a status label
 * whose text and color depend on isperiod.
 */
package com.garriro.hcewallet.mvc.kjzl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.ContractOrderListBean;

import java.text.DecimalFormat;

//矿机租赁记录
public class KjzlRecordAdapter extends BaseQuickAdapter<ContractOrderListBean, BaseViewHolder> {

    public KjzlRecordAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractOrderListBean item) {
        helper.itemView.getContext();

        TextView productName = helper.getView(R.id.tv_productName);//矿机名字

        TextView payUsdt = helper.getView(R.id.tv_payUsdt);//usdt
        TextView payHce = helper.getView(R.id.tv_payHce);//Hce
        TextView period = helper.getView(R.id.tv_period);//最大期数
        TextView createTime = helper.getView(R.id.tv_createTime);//订单生效日期/时间
        TextView isperiod = helper.getView(R.id.tv_isperiod);//是否完成状态 （0，未完成，1完成）

        // The "0.00" pattern always shows two decimals, so 12.5 becomes "12.50", with
        // DecimalFormat's default half-even rounding.
        DecimalFormat df = new DecimalFormat("0.00");// 保留小数点


        productName.setText(item.getProductName());
        payHce.setText(df.format(item.getPayHce()));
        payUsdt.setText(df.format(item.getPayUsdt()));
        period.setText(item.getMultiple()+"");
        createTime.setText(item.getCreateTime());

        // Status 0 gets the in-progress label in yellow, and 1 gets the completed label in white.
        // Any other value leaves the text and color as they were, which on a recycled row may be
        // an earlier item's status.
        int itemIsPeriod = item.getIsperiod();
        if(itemIsPeriod == 0){
            isperiod.setText("挖矿中");
            isperiod.setTextColor(Color.parseColor("#F0B809"));
        }else if(itemIsPeriod == 1){
            isperiod.setText("已完成");
            isperiod.setTextColor(Color.WHITE);
        }
    }


}
