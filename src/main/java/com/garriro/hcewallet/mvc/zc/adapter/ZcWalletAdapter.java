/*
 * Binds each wallet balance record to a list row and opens a details screen when the row is
 * tapped. The list library calls convert once for each row it shows. convert fills in the coin
 * name and formats both balances to four decimal places. It then attaches a click listener that
 * hands the whole record to the details activity under the extra key "bean".
 */
package com.garriro.hcewallet.mvc.zc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.zc.activity.ZcWalletItemDetailsActivity;

import java.text.DecimalFormat;

public class ZcWalletAdapter extends BaseQuickAdapter<AccountWalletHouseData, BaseViewHolder> {
    /**
     * The caller supplies the row layout id, so this adapter works with any layout that holds the
     * three text view ids used in convert.
     */
    public ZcWalletAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountWalletHouseData item) {
        final Context context = helper.itemView.getContext();

        TextView tv_coinName = helper.getView(R.id.tv_coinName);
        TextView tv_availableBalance = helper.getView(R.id.tv_availableBalance);
        TextView tv_freezeBalance = helper.getView(R.id.tv_freezeBalance);

        // The pattern "0.0000" always gives exactly four decimals: 12.5 shows as "12.5000", and
        // 0.123456 rounds to "0.1235".
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");

        tv_coinName.setText(item.getCoinName());
        tv_availableBalance.setText(decimalFormat.format(item.getAvailableBalance()));
        tv_freezeBalance.setText(decimalFormat.format(item.getFreezeBalance()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZcWalletItemDetailsActivity.class);
                // The record travels as an Intent extra, which needs its type to be Serializable
                // or Parcelable.
                intent.putExtra("bean",item);
                context.startActivity(intent);
            }
        });
    }
}
