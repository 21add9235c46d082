/*
 * Lists investment records in a RecyclerView, one invest_record_item row per
 * InvestDetailBean.Content, filling only the amount and the creation time. The list is held as
 * given, so it must not be null, because the item count reads its size directly.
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
import com.garriro.hcewallet.mvc.model.InvestDetailBean;

import java.util.List;

public class InvestRecordAdapter extends RecyclerView.Adapter<InvestRecordAdapter.ViewHolder> {

    private int normalType = 0;
    private int footType = 1;
    private boolean hasMore = true;
    private boolean fadeTips = false;
    Context context;
    List<InvestDetailBean.Content> mList;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public InvestRecordAdapter(Context context,  List<InvestDetailBean.Content> mlist) {
        this.context = context;
        this.mList = mlist;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted here, so the footer type reported for the last position still
        // gets the same row layout as every other row.
        View view = LayoutInflater.from(context).inflate(R.layout.invest_record_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.invest_record_price.setText(mList.get(position).getAmount());
            holder.invest_record_time.setText(mList.get(position).getCreateTime());

    }

    @Override
    public int getItemCount() {
       return mList.size();
    }

    /**
     * Returns the list size, the same value as getItemCount.
     */
    public int getRealLastPosition()
    {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position reports footType; with 5 records, position 4 is type 1 and positions 0
        // to 3 are type 0.
        if (position == getItemCount() - 1)
            return footType;
        else
            return normalType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView invest_record_time;
        TextView invest_record_price;
        TextView invest_record_name;
        TextView invest_record_abbreviation;

        public ViewHolder(View itemView) {
            super(itemView);
            // The name and abbreviation views are looked up but left unfilled by onBindViewHolder,
            // so they keep the layout's own text.
            invest_record_name = itemView.findViewById(R.id.invest_record_name);
            invest_record_time = itemView.findViewById(R.id.invest_record_time);
            invest_record_abbreviation = itemView.findViewById(R.id.invest_record_abbreviation);
            invest_record_price = itemView.findViewById(R.id.invest_record_price);
        }
    }
}
