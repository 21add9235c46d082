/*
 * Fills the sell side of an order book list with SellTradeListBean rows, using the same
 * item_rv_price layout as the buy side. Rows are numbered counting down from
 * BusinessFragment1.ShowCount, and a price of zero marks an empty slot.
 */
package com.garriro.hcewallet.mvc.deal.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.deal.fragment.BusinessFragment1;
import com.garriro.hcewallet.mvc.model.QuoteSymbolNew;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class SellQuoteAdapter extends BaseQuickAdapter<QuoteSymbolNew.SellTradeListBean, BaseViewHolder> {
    public SellQuoteAdapter(@Nullable List<QuoteSymbolNew.SellTradeListBean> data) {
        super(R.layout.item_rv_price, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuoteSymbolNew.SellTradeListBean bean) {
        // The rank counts down: with ShowCount 5, positions 0 to 4 read 5, 4, 3, 2 and 1.
        holder.setText(R.id.tv_buy, BusinessFragment1.ShowCount - holder.getAdapterPosition() + "");
        // A price of exactly zero shows "--" in both the price and amount columns; the amount
        // check also keys on the price.
        if (bean.getPrice() == 0D) {
            holder.setText(R.id.tv_price, "--");
        } else {
            holder.setText(R.id.tv_price, StringCheckUtils.formatNumber(bean.getPrice()));
        }
        holder.setTextColor(R.id.tv_price, Color.parseColor("#FF6160"));
        if (bean.getPrice() == 0D) {
            holder.setText(R.id.tv_percent, "--");
        } else {
            holder.setText(R.id.tv_percent, StringCheckUtils.formatNumber(bean.getAmount()));
        }
    }
}
