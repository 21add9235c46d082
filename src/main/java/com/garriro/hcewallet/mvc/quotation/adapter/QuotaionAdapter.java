/*
 * Binds each market entry to one list row. The row shows the upper-cased coin name, "/" plus the
 * settlement currency, the summed amount, the formatted latest price, the CNY price and a signed
 * percentage change. The background of the change badge depends on the sign of the rate.
 */
package com.garriro.hcewallet.mvc.quotation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.utils.StringCheckUtils;

public class QuotaionAdapter extends BaseQuickAdapter<TabListBean,BaseViewHolder> {


    /**
     * Every row of the list is inflated from this one layout resource; it must contain all six
     * view ids looked up in convert.
     */
    public QuotaionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabListBean item) {
        Context context = helper.itemView.getContext();
        // Coin name must be non-null, or toUpperCase throws while the row is being bound.
        String coinName = item.getCoinName().toUpperCase();
        TextView listItemHomeChildTitle = (TextView) helper.getView(R.id.list_item_home_child_title);
        TextView listItemHomeChildTitle2 = (TextView) helper.getView(R.id.list_item_home_child_title2);
        TextView listItemHomeChildPrice = (TextView) helper.getView(R.id.list_item_home_child_price);
        TextView listItemHomeChildRose = (TextView) helper.getView(R.id.list_item_home_child_rose);
        TextView listItemHomeChildChengjiao = (TextView) helper.getView(R.id.list_item_home_child_chengjiao);
        TextView listItemHomeChildJiage = (TextView) helper.getView(R.id.list_item_home_child_jiage);

        listItemHomeChildTitle.setText(coinName);
        listItemHomeChildTitle2.setText("/" + item.getSettlementCurrency());
        listItemHomeChildChengjiao.setText(item.getSumAmount() + "");
        listItemHomeChildPrice.setText(StringCheckUtils.formatNumber(item.getLatestPrice()));
        listItemHomeChildJiage.setText(item.getLatestCnyPrice() + "");

        double changeRate = item.getChangeRate();
        String flag = "-";
        // A rate of exactly zero takes the "+" branch, so non-negative rates get the
        // shape_rose_down background and negative rates get shape_rose_up.
        if(changeRate >= 0) {
            flag = "+";
            listItemHomeChildRose.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rose_down));
        }else {
            listItemHomeChildRose.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rose_up));
        }
        // The rate is a fraction and the sign is added by hand because abs drops it. For example,
        // -0.05 gives "-" plus formatMoneyBlock(5.0) plus "%".
        listItemHomeChildRose.setText(flag+StringCheckUtils.formatMoneyBlock(Math.abs(changeRate)*100)+"%");
    }
}
