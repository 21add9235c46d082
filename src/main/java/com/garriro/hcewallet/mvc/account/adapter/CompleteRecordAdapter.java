package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CompleteRecordData;

import java.util.ArrayList;

/**
 * 成交记录：买/卖 + 交易对、成交时间、成交价 × 成交量
 */
public class CompleteRecordAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CompleteRecordData> mList;

    public CompleteRecordAdapter(Context context, ArrayList<CompleteRecordData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CompleteRecordData getItem(int position) {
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
        CompleteRecordData record = mList.get(position);
        String side = mContext.getString("BUY".equalsIgnoreCase(record.getType()) ? R.string.buy : R.string.sell);
        holder.tvTitle.setText(side + " " + record.getCoinName().toUpperCase() + "/" + record.getSettlementCurrency().toUpperCase());
        holder.tvTime.setText(record.getCreatedAt());
        holder.tvAmount.setText(record.getPrice() + " × " + record.getAmount());
        return convertView;
    }
}
