/*
 * Fills the buy side of an order book list with BuyTradeListBean rows in the item_rv_price layout.
 * Rows are numbered from one by adapter position, and a price of zero marks an empty slot.
 */
package com.garriro.hcewallet.mvc.deal.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.QuoteSymbolNew;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class BuyQuoteAdapter extends BaseQuickAdapter<QuoteSymbolNew.BuyTradeListBean, BaseViewHolder> {
    public BuyQuoteAdapter(@Nullable List<QuoteSymbolNew.BuyTradeListBean> data) {
        super(R.layout.item_rv_price, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuoteSymbolNew.BuyTradeListBean bean) {
        // The rank is the position plus one, so the first row reads 1 and the fifth reads 5.
        holder.setText(R.id.tv_buy, holder.getAdapterPosition() + 1 + "");
        // A price of exactly zero shows "--" in both the price and amount columns; the amount
        // check below also tests the price.
        if (bean.getPrice() == 0D) {
            holder.setText(R.id.tv_price, "--");
        } else {
            holder.setText(R.id.tv_price, StringCheckUtils.formatNumber(bean.getPrice()));
        }
        holder.setTextColor(R.id.tv_price, Color.parseColor("#13C672"));

        if (bean.getPrice() == 0D) {
            holder.setText(R.id.tv_percent, "--");
        } else {
            holder.setText(R.id.tv_percent, StringCheckUtils.formatNumber(bean.getAmount()));
        }
    }
}
