/*
 * Feeds a ListView with one row per rate entry, showing the coin name with its symbol and its buy
 * and sell values. getView reuses a recycled row when it carries a ViewHolder tag; otherwise it
 * inflates a new row and tags it, so each row looks up its views only once. The list passed in is
 * read directly, so changes to it show only after the owner calls notifyDataSetChanged.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.NewtonRateData;

import java.util.ArrayList;

public class QueryRateAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<NewtonRateData> mList;

    public QueryRateAdapter(Context context, ArrayList<NewtonRateData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero, so no row is requested.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null parent drops the layout parameters set on the row's root in
            // its XML.
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_query_rate, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        NewtonRateData data = mList.get(i);
        // For name "Bitcoin" and symbol "BTC" the label reads "Bitcoin(BTC)".
        viewHolder.tvCoinName.setText(data.getName() + "(" + data.getSymbol() + ")");
        viewHolder.tvBuy.setText(data.getNewtonBuy());
        viewHolder.tvShell.setText(data.getNewtonSell());

        return view;
    }

    class ViewHolder {
        TextView tvCoinName, tvBuy, tvShell;

        public ViewHolder(View view) {
            tvCoinName = (TextView) view.findViewById(R.id.tv_name);
            tvBuy = (TextView) view.findViewById(R.id.tv_buy);
            tvShell = (TextView) view.findViewById(R.id.tv_shell);
        }
    }
}
