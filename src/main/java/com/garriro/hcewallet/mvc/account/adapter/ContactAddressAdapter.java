/*
 * Binds AddVirtualCoinAddrData entries into item_contact_address rows, name above address, reading
 * each by position from the list held in the base class.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;

import java.util.ArrayList;

/**
 * 联系人地址列表：备注名 + 地址；搜索时整表换成结果表
 */
public class ContactAddressAdapter extends BaseListAdapter<AddVirtualCoinAddrData> {

    public ContactAddressAdapter(Context context, ArrayList<AddVirtualCoinAddrData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled without a holder, so both text views are looked up again on every
            // bind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_address, parent, false);
        }
        // This reads whatever list was last passed to notifyDataSetChanged(List), such as a search
        // result.
        AddVirtualCoinAddrData data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_contact_name)).setText(data.getName());
        ((TextView) convertView.findViewById(R.id.tv_contact_addr)).setText(data.getAddr());
        return convertView;
    }
}
