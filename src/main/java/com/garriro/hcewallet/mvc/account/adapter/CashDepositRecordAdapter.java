package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.MyCsCashDetailBean;

import java.util.ArrayList;

/**
 * 保证金明细：说明、时间、金额（type 1 为充值记 +，其它为扣除记 -）
 */
public class CashDepositRecordAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MyCsCashDetailBean> mList;

    public CashDepositRecordAdapter(Context context, ArrayList<MyCsCashDetailBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyCsCashDetailBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_record, parent, false);
            holder = new RecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        MyCsCashDetailBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getDesc());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvAmount.setText((bean.getType() == 1 ? "+" : "-") + bean.getAmount());
        return convertView;
    }

    static class RecordViewHolder {
        TextView tvTitle, tvTime, tvAmount;

        RecordViewHolder(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.tv_record_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_record_time);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_record_amount);
        }
    }
}
