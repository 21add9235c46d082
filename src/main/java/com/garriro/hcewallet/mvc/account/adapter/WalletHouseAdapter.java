/*
 * Lists wallet balances per coin in a ListView. Each row shows the coin name in upper case, its
 * icon, and the available, frozen and pending-lock balances, each formatted by
 * StringCheckUtils.formatEightNumber. Recycled rows are reused through their ViewHolder tag. Icons
 * load through a Glide RequestManager passed in by the caller, which ties the loads to whatever
 * lifecycle that manager was made for.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.ArrayList;

public class WalletHouseAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AccountWalletHouseData> mList;
    private RequestManager mGlide;

    public WalletHouseAdapter(Context context, ArrayList<AccountWalletHouseData> mList, RequestManager glide) {
        this.mContext = context;
        this.mList = mList;
        this.mGlide = glide;
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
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
        ViewHolder viewHolder = null;

        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating against the parent with attachToRoot false keeps the row's layout
            // parameters from its XML.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_wallet_house, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        AccountWalletHouseData data = mList.get(position);
        viewHolder.tvCoinName.setText(data.getCoinName().toUpperCase());
        //可用余额
        String availableBalance = StringCheckUtils.formatEightNumber(data.getAvailableBalance());
        // The view named total balance shows the available balance, not a sum that includes the
        // frozen amount.
        viewHolder.tvTotalBalance.setText(availableBalance);
        //冻结余额
        String freezeBalance = StringCheckUtils.formatEightNumber(data.getFreezeBalance());
        viewHolder.tvFreezeBalance.setText(freezeBalance);
        //待锁仓余额
        String lockUpAssets = StringCheckUtils.formatEightNumber(data.getReceiveFreezeBalance());
        // The lock-up view shows the receive-freeze balance.
        viewHolder.tvLockUpAssets.setText(lockUpAssets);
        // Each bind starts a new load into the icon. Glide replaces any earlier request on the
        // same view, so a recycled row does not keep the previous coin's image once the new load
        // completes.
        mGlide.load(data.getImage()).into(viewHolder.icon);
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView tvCoinName, tvTotalBalance, tvFreezeBalance, tvLockUpAssets;
        ImageView icon;

        public ViewHolder(View view) {
            tvCoinName = (TextView) view.findViewById(R.id.tv_coin_name);
            tvTotalBalance = (TextView) view.findViewById(R.id.tv_total_balance);
            tvFreezeBalance = (TextView) view.findViewById(R.id.tv_freeze_balance);
            tvLockUpAssets = (TextView) view.findViewById(R.id.tvLockUpAssets);
            icon = (ImageView) view.findViewById(R.id.adapter_zichan_item_icon);
        }
    }
}
