/*
 * Binds bill entries into the shared record row: description as title, creation time, and the
 * amount as the model gives it.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;

import com.garriro.hcewallet.mvc.model.BillData;

import java.util.ArrayList;

/**
 * 账单：说明、时间、变动金额
 */
public class BillAdapter extends RecordListAdapter<BillData> {

    public BillAdapter(Context context, ArrayList<BillData> list) {
        super(context, list);
    }

    @Override
    protected void bindRecord(RecordViewHolder holder, BillData bill) {
        holder.tvTitle.setText(bill.getDesc());
        holder.tvTime.setText(bill.getCreateTime());
        // No sign is added here, so any sign that shows comes from the amount value itself.
        holder.tvAmount.setText(bill.getAmount());
    }
}
