/*
 * Binds each MineInComeDetsilsLiushuiBean into an income-detail row showing the coin name, the
 * change amount with a leading plus, the reason and the last time.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.MineInComeDetsilsLiushuiBean;

public class MineInComedetailsStaticAdapter extends BaseQuickAdapter<MineInComeDetsilsLiushuiBean, BaseViewHolder> {

    public MineInComedetailsStaticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInComeDetsilsLiushuiBean item) {
        Context context = helper.itemView.getContext();
        TextView  mTv_incomewallet_type = helper.getView(R.id.tv_incomewallet_type);
        TextView  mTv_incomewallet_time = helper.getView(R.id.tv_incomewallet_time);
        TextView  mTv_incomewallet_money_type = helper.getView(R.id.tv_incomewallet_money_type);
        TextView if_orNot_use = helper.getView(R.id.if_orNot_use);

        String coinName = item.getCoinName();
        // Built by concatenation, changeAmount is never null; a change of 12.5 shows as +12.5.
        String changeAmount =""+item.getChangeAmount();
        String reason = item.getReason();

        // A null or empty coin name clears the text, so a recycled row keeps no earlier value;
        // the reason is handled the same way.
        if (coinName != null && coinName.length()>0) {
            mTv_incomewallet_type.setText(item.getCoinName());
        } else {
            mTv_incomewallet_type.setText("");
        }

        // When changeAmount is empty the amount text is left as it was, unlike the coin name and
        // reason, which are cleared.
        if (changeAmount.length()>0 && changeAmount != null ) {
            mTv_incomewallet_money_type.setText("+"+item.getChangeAmount());
        }
        if (reason != null && reason.length()>0) {
            if_orNot_use.setText(item.getReason());
        } else {
            if_orNot_use.setText("");
        }
        mTv_incomewallet_time.setText(item.getLastTime());


    }
}
