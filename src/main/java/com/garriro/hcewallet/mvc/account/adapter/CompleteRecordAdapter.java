/*
 * Turns each completed trade into a record row: buy or sell label with the pair as title, creation
 * time, and price next to amount.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CompleteRecordData;

import java.util.ArrayList;

/**
 * 成交记录：买/卖 + 交易对、成交时间、成交价 × 成交量
 */
public class CompleteRecordAdapter extends RecordListAdapter<CompleteRecordData> {

    public CompleteRecordAdapter(Context context, ArrayList<CompleteRecordData> list) {
        super(context, list);
    }

    @Override
    protected void bindRecord(RecordViewHolder holder, CompleteRecordData record) {
        // The type is matched against BUY ignoring case, so buy or Buy also count; any other
        // value, null included, gets the sell label.
        String side = mContext.getString("BUY".equalsIgnoreCase(record.getType()) ? R.string.buy : R.string.sell);
        // Both names are upper-cased before joining, so eth and usdt give ETH/USDT after the side
        // label.
        holder.tvTitle.setText(side + " " + record.getCoinName().toUpperCase() + "/" + record.getSettlementCurrency().toUpperCase());
        holder.tvTime.setText(record.getCreatedAt());
        // Price and amount are only shown side by side, not multiplied: price 100 and amount 2
        // show as 100 × 2.
        holder.tvAmount.setText(record.getPrice() + " × " + record.getAmount());
    }
}
