package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;

import java.util.ArrayList;

/**
 * 联系人地址列表：备注名 + 地址；搜索时整表换成结果表
 */
public class ContactAddressAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AddVirtualCoinAddrData> mList;

    public ContactAddressAdapter(Context context, ArrayList<AddVirtualCoinAddrData> list) {
        mContext = context;
        mList = list;
    }

    public void notifyDataSetChanged(ArrayList<AddVirtualCoinAddrData> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AddVirtualCoinAddrData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_address, parent, false);
        }
        AddVirtualCoinAddrData data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_contact_name)).setText(data.getName());
        ((TextView) convertView.findViewById(R.id.tv_contact_addr)).setText(data.getAddr());
        return convertView;
    }
}
