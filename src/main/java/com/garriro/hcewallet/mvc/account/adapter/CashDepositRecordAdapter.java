/*
 * Binds deposit detail entries into the shared record row and puts a sign in front of the amount,
 * chosen by the entry type.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;

import com.garriro.hcewallet.mvc.model.MyCsCashDetailBean;

import java.util.ArrayList;

/**
 * 保证金明细：说明、时间、金额（type 1 为充值记 +，其它为扣除记 -）
 */
public class CashDepositRecordAdapter extends RecordListAdapter<MyCsCashDetailBean> {

    public CashDepositRecordAdapter(Context context, ArrayList<MyCsCashDetailBean> list) {
        super(context, list);
    }

    @Override
    protected void bindRecord(RecordViewHolder holder, MyCsCashDetailBean bean) {
        holder.tvTitle.setText(bean.getDesc());
        holder.tvTime.setText(bean.getCreateTime());
        // Only type 1 gets "+"; every other type, 0 included, gets "-": type 1 with amount 50
        // shows +50, type 2 with amount 50 shows -50.
        holder.tvAmount.setText((bean.getType() == 1 ? "+" : "-") + bean.getAmount());
    }
}
