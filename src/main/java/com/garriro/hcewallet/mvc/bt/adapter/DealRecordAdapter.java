/*
 * Binds each deal record's amount, mobile, id, last time and money to one list row. There is no
 * click handling and no styling that depends on state.
 */
package com.garriro.hcewallet.mvc.bt.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.DealRecordBean;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean, BaseViewHolder> {

    public DealRecordAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealRecordBean item) {
        Context context = helper.itemView.getContext();
        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvMobile = helper.getView(R.id.tv_mobile);
        TextView tvId = helper.getView(R.id.tv_id);
        TextView tvLastTime = helper.getView(R.id.tv_lastTime);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // Numeric fields are appended to "" so that the CharSequence setText overload is used
        // rather than the one taking a string resource id.
        tvAmount.setText(item.getAmount()+"");
        tvMobile.setText(item.getMobile());
        tvId.setText(item.getId()+"");
        tvLastTime.setText(item.getLastTime());
        tvMoney.setText(item.getMoney()+"");
    }
}
