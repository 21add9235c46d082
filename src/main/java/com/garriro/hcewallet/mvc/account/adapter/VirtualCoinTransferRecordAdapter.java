/*
 * Binds transfer record entries into a RecyclerView, with each row showing the reason, the last
 * time and the change amount. Every row, the last one included, uses the same inflated layout and
 * the same binding.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.RechargeHistoryBean;

import java.util.List;

public class VirtualCoinTransferRecordAdapter extends RecyclerView.Adapter<VirtualCoinTransferRecordAdapter.ViewHolder> {
    Context context;
    List<RechargeHistoryBean.Content> mList;
    /**
     * getItemViewType returns this for every row except the last.
     */
    private int normalType = 0;// 第一种ItemView
    private int footType = 1; // 第二种ItemView
    private boolean hasMore = true;// 变量，是否有更多数据
    private boolean fadeTips = false;//变量，是否隐藏了底部的提示
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public VirtualCoinTransferRecordAdapter(Context context, List<RechargeHistoryBean.Content> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.invest_record_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.invest_record_name.setText(mList.get(position).getReason());
        holder.invest_record_time.setText(mList.get(position).getLastTime());
        // The amount becomes text by string concatenation, so it shows in its default string form
        // with no formatting.
        holder.invest_record_price.setText(mList.get(position).getChangeAmount() + "");
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, getItemCount minus one, reports footType; with three items, position
        // 2 is the footer type and positions 0 and 1 are normal. onCreateViewHolder ignores the
        // type, so both types inflate the same row layout.
        if (position == getItemCount() - 1) {
            return footType;
        } else {
            return normalType;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView invest_record_name;
        TextView invest_record_time;
        TextView invest_record_abbreviation;
        TextView invest_record_price;

        public ViewHolder(View view) {
            super(view);
            invest_record_name = (TextView) view.findViewById(R.id.invest_record_name);
            invest_record_time = (TextView) view.findViewById(R.id.invest_record_time);
            invest_record_abbreviation = (TextView) view.findViewById(R.id.invest_record_abbreviation);
            invest_record_price = (TextView) view.findViewById(R.id.invest_record_price);
        }
    }
}
