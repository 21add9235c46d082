/*
 * Binds each RechargeliushuiBean to a list row whose layout id is passed to the constructor,
 * filling the address, coin name, amount, received value and received time views.
 */
package com.garriro.hcewallet.mvc;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.RechargeliushuiBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeDetailsAdapter extends BaseQuickAdapter<RechargeliushuiBean, BaseViewHolder> {

    public RechargeDetailsAdapter(int vip_deposit_list_item) {
        super(vip_deposit_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeliushuiBean item) {
        helper.itemView.getContext();
        TextView tvCoinName = (TextView) helper.getView(R.id.tv_coinName);
        TextView tvReceivedTime = (TextView) helper.getView(R.id.tv_receivedTime);
        TextView tvAmount = (TextView) helper.getView(R.id.tv_amount);
        TextView tvReceived = (TextView) helper.getView(R.id.tv_received);
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        // A null item returns after the views are looked up, so a recycled row keeps the text of
        // the item it showed before.
        if (item == null) {
            return;
        }
        tvAddress.setText(item.getAddress());
        tvCoinName.setText(item.getCoinName());
        tvAmount.setText(item.getAmount() + "");
        tvReceived.setText(item.getReceived() + "");
        // receivedTime is read as epoch milliseconds and formatted in the device time zone; for
        // example, 0 shows as "1970-01-01 00:00:00" on a device set to UTC.
        tvReceivedTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getReceivedTime())));
    }
}
