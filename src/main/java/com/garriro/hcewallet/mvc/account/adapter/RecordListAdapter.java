/*
 * Base for the record lists: getView inflates item_account_record once per row view, keeps its
 * three text views in a RecordViewHolder stored as the view's tag, and passes the holder and the
 * row's item to the subclass's bindRecord.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;

import java.util.List;

/**
 * 记录列表（item_account_record）：每行标题、时间、金额，由子类填写
 */
public abstract class RecordListAdapter<T> extends BaseListAdapter<T> {

    protected RecordListAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * Called on every bind, so it has to set all three fields; a recycled holder still shows the
     * previous row's text otherwise.
     */
    protected abstract void bindRecord(RecordViewHolder holder, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_record, parent, false);
            holder = new RecordViewHolder(convertView);
            // The tag keeps the holder with its view, so a recycled view skips findViewById.
            convertView.setTag(holder);
        } else {
            // Any view handed back here is taken to carry a RecordViewHolder tag from this
            // adapter.
            holder = (RecordViewHolder) convertView.getTag();
        }
        bindRecord(holder, mList.get(position));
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
