/*
 * Binds FenRunTreasureItemBean entries into BaseQuickAdapter rows, showing the title, the coin
 * name and a number formatted by StringCheckUtils.formatEightNumber, and shows or hides two
 * divider views by position.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.FenRunTreasureItemBean;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class FenRunTreasureAdapter extends BaseQuickAdapter<FenRunTreasureItemBean, BaseViewHolder> {
    public FenRunTreasureAdapter(int layoutResId, @Nullable List<FenRunTreasureItemBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FenRunTreasureItemBean item) {
        int position=helper.getAdapterPosition();
        // viewRight shows on even positions only, and viewBottom on all but the final two; with 6
        // items, positions 0 to 3 get a bottom divider and 4 and 5 do not.
        helper.setVisible(R.id.viewRight,position%2==0);
        helper.setVisible(R.id.viewBottom,position<getItemCount()-2);
        helper.setText(R.id.tvItemTitle,item.getItemTitle());
        helper.setText(R.id.tvItemNum,""+ StringCheckUtils.formatEightNumber(item.getItemNum()));
        helper.setText(R.id.tvItemCoinName,item.getItemCoinName());

    }
}
