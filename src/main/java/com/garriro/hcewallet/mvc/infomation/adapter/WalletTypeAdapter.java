/*
 * Lists wallet type strings and highlights the one equal to the string passed at construction. The
 * matching row gets dark text on its own background, and the other rows get grey text on the main
 * colour.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;

public class WalletTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String txt;

    public WalletTypeAdapter(int layoutResId, String txt2) {
        super(layoutResId);
        txt = txt2;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.wallettype_txt, item + "");
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // other state's look.
        if (txt.equals(item + "")) {
            helper.setTextColor(R.id.wallettype_txt, context.getColor(R.color.color_0C0D11));
            helper.getView(R.id.wallettype_lay).setBackgroundResource(R.color.color_F0B809);
        } else {
            helper.setTextColor(R.id.wallettype_txt, context.getColor(R.color.color_555A60));
            helper.getView(R.id.wallettype_lay).setBackgroundResource(R.color.main_color);
        }
    }
}
