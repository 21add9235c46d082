/*
 * Binds each balance-change history entry to a list row with its reason, time and signed amount,
 * and colours the amount by its sign.
 */
package com.garriro.hcewallet.mvc.zc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.RechargeHistoryBean;

public class ZcWalletItemDetailsRecordAdapter extends BaseQuickAdapter<RechargeHistoryBean.Content, BaseViewHolder> {
    public ZcWalletItemDetailsRecordAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryBean.Content item) {
        final Context context = helper.itemView.getContext();

        TextView tv_reasonName = helper.getView(R.id.tv_reasonName);
        TextView tv_lastTime = helper.getView(R.id.tv_lastTime);
        TextView tv_changeAmount = helper.getView(R.id.tv_changeAmount);

        tv_reasonName.setText(item.getReason());
        tv_lastTime.setText(item.getLastTime());
        // Negative changes are shown in white. Zero and positive changes use the fixed hex colour,
        // so a zero change is coloured like an incoming one.
        if (item.getChangeAmount() < 0) {
            tv_changeAmount.setTextColor(Color.WHITE);
        } else {
            tv_changeAmount.setTextColor(Color.parseColor("#F0B809"));
        }
        // Concatenating with "" turns the number into its default Java string, so no fixed decimal
        // format applies here, unlike the wallet list.
        tv_changeAmount.setText(item.getChangeAmount() + "");
    }
}
