package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;

import java.util.ArrayList;

/**
 * 我的奖品列表（每行显示“奖品 N”）
 */
public class AccountPrizesAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Object> mList;

    public AccountPrizesAdapter(Context context, ArrayList<Object> list) {
        mContext = context;
        mList = list;
    }

    public void notifyDataSetChanged(ArrayList<Object> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
        ((TextView) convertView.findViewById(R.id.tv_item_text))
                .setText(mContext.getString(R.string.account_prize_item, position + 1));
        return convertView;
    }
}
