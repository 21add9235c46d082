package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.BillData;

import java.util.ArrayList;

/**
 * 账单：说明、时间、变动金额
 */
public class BillAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BillData> mList;

    public BillAdapter(Context context, ArrayList<BillData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BillData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashDepositRecordAdapter.RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_record, parent, false);
            holder = new CashDepositRecordAdapter.RecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CashDepositRecordAdapter.RecordViewHolder) convertView.getTag();
        }
        BillData bill = mList.get(position);
        holder.tvTitle.setText(bill.getDesc());
        holder.tvTime.setText(bill.getCreateTime());
        holder.tvAmount.setText(bill.getAmount());
        return convertView;
    }
}
