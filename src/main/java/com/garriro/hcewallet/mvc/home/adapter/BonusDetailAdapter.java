/*
 * Supplies rows for a list of bonus bill records, each showing a description, a dollar amount and
 * a creation time. getView reuses a recycled row when it carries a holder tag and otherwise
 * inflates a new one, so the row's child views are looked up only once. notifyDataSetChanged with
 * a list argument swaps the data.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.BonusBillBean;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class BonusDetailAdapter extends BaseAdapter {
    Context mContext;

    private List<BonusBillBean> mList;

    public BonusDetailAdapter(Context mContext, ArrayList<BonusBillBean> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the adapter can be built before data
        // arrives.
        if(mList != null && mList.size() > 0){
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then asks the attached view to
     * redraw.
     */
    public void notifyDataSetChanged(ArrayList<BonusBillBean> data){
        this.mList = data;
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row without a tag is treated like no row at all and replaced by a fresh inflation.
        if(convertView != null && convertView.getTag() != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_bonus_datail,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        BonusBillBean bean = mList.get(position);
        holder.tvDesc.setText(bean.getDesc());
        // The amount goes through StringCheckUtils.formatMoney before the dollar sign is prefixed.
        holder.tvMonery.setText("$" + StringCheckUtils.formatMoney(bean.getAmount()));
        holder.tvDate.setText(bean.getCreateTime());

        return convertView;
    }

    class ViewHolder{
        public ViewHolder(View v){
            tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvMonery = (TextView) v.findViewById(R.id.tv_monery);
            tvDate = (TextView) v.findViewById(R.id.tv_time);
        }

        TextView tvDesc;
        TextView tvMonery;
        TextView tvDate;
    }
}
