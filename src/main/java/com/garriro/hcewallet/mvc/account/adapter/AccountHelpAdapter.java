package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;

/**
 * 帮助中心的问题列表
 */
public class AccountHelpAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mTitles;

    public AccountHelpAdapter(Context context, String[] titles) {
        mContext = context;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public String getItem(int position) {
        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_text)).setText(mTitles[position]);
        return convertView;
    }
}
