/*
 * List adapter for rows already sorted by pinyin. Each row shows its text, and a letter header
 * appears only on rows whose first pinyin letter differs from the row above. Tapping a row's text
 * passes that text to the callback set with setCallback.
 */
package com.garriro.hcewallet.mvc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.adapter.BaseListAdapter;
import com.garriro.hcewallet.utils.PinYinUtils;

import java.util.List;
import java.util.Locale;

/**
 * 按拼音排好序的币种列表；每组第一行显示拼音首字母，点一行回调该行文字
 */
public class IndexAdapter extends BaseListAdapter<String> {

    private IndexCallback mCallback;

    public IndexAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setCallback(IndexCallback callback) {
        mCallback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_text, parent, false);
        }
        final String text = mList.get(position);
        String letter = firstLetter(text);
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_index_letter);
        // Example: rows whose first letters are A, A, B get headers on rows 0 and 2 only; the else
        // branch hides the header on reused views.
        if (position == 0 || !letter.equals(firstLetter(mList.get(position - 1)))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(letter);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_item_text);
        tvText.setText(text);
        // The listener is set on each bind, so a recycled view reports its current row's text;
        // nothing happens until a callback is set.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.callback(text);
                }
            }
        });
        return convertView;
    }

    private static String firstLetter(String text) {
        String pinyin = PinYinUtils.getPinYin(text);
        // Empty pinyin yields an empty letter, which still matches other empty letters for
        // grouping.
        return pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase(Locale.US);
    }

    public interface IndexCallback {
        void callback(String txt);
    }
}
