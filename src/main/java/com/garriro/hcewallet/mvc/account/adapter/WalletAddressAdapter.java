/*
 * Binds saved wallet addresses through BaseQuickAdapter, showing each address with its label and
 * an edit button. Tapping edit opens the add-address screen with the row's bean passed as the
 * "bean" extra.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.AddWalletAddressActivity;
import com.garriro.hcewallet.mvc.account.bean.WalletAddressBean;

public class WalletAddressAdapter extends BaseQuickAdapter<WalletAddressBean, BaseViewHolder> {
    public WalletAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WalletAddressBean item) {
        // The edit button is made visible and given a fresh listener on every bind, so a recycled
        // row always edits the item it now shows.
        helper.getView(R.id.wallet_address_edit).setVisibility(View.VISIBLE);
        helper.getView(R.id.wallet_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(helper.itemView.getContext(), AddWalletAddressActivity.class);
                intent.putExtra("bean",item);
                helper.itemView.getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.wallet_address_name, item.getMsg());
        helper.setText(R.id.wallet_address_num, item.getAddress());
    }
}
