/*
 * Lists prizes as numbered rows: the list only sets how many rows there are, and each row's text
 * comes from the account_prize_item string formatted with a number that starts at 1.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;

import java.util.ArrayList;

/**
 * 我的奖品列表（每行显示“奖品 N”）
 */
public class AccountPrizesAdapter extends BaseListAdapter<Object> {

    public AccountPrizesAdapter(Context context, ArrayList<Object> list) {
        super(context, list);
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
