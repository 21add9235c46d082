/*
 * Fills a list of countries, each row showing two names and a dialling code in the form (+code). A
 * tagged convertView supplies its cached TextViews. Any other case leads to a fresh inflation that
 * is then tagged with a new holder. getItem returns NationData directly, so callers need no cast.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.NationData;

import java.util.ArrayList;

public class CountryCodeAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<NationData> mList;

    public CountryCodeAdapter(Context context,ArrayList<NationData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero rows, so getView is never asked for a position in
        // them.
        if(mList != null && mList.size() > 0){
            return mList.size();
        }
        return 0;
    }

    @Override
    public NationData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the backing list with the given object, not a copy, and refreshes. Passing null
     * leaves the list showing no rows.
     */
    public void notifyDataSetChanged(ArrayList<NationData> data) {
        this.mList = data;
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView != null && convertView.getTag() != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_country_code,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        NationData nationData = mList.get(position);
        holder.tvChineseName.setText(nationData.getChineseName());
        holder.tvNationalName.setText(nationData.getNationalName());
        // For a code of 86 the label reads (+86). The value is concatenated as is, so any sign or
        // spacing it holds shows up too.
        holder.tvCountryCode.setText("(+"+nationData.getCode()+")");

        return convertView;
    }

    class ViewHolder{
        TextView tvChineseName;
        TextView tvNationalName;
        TextView tvCountryCode;

        public ViewHolder(View v){
            tvChineseName = (TextView) v.findViewById(R.id.tv_chinese_name);
            tvNationalName = (TextView) v.findViewById(R.id.tv_national_name);
            tvCountryCode = (TextView) v.findViewById(R.id.tv_country_code);
        }
    }

}
