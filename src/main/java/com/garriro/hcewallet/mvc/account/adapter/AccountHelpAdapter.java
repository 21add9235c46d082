/*
 * Shows a plain list of strings, one per row in item_account_text, so row i shows titles[i].
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;

import java.util.Arrays;

/**
 * 帮助中心的问题列表
 */
public class AccountHelpAdapter extends BaseListAdapter<String> {

    public AccountHelpAdapter(Context context, String[] titles) {
        // Arrays.asList wraps the given array without copying and has a fixed size, so new rows
        // come from passing a new list to notifyDataSetChanged(List), not from adding to this one.
        super(context, Arrays.asList(titles));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_text)).setText(mList.get(position));
        return convertView;
    }
}
