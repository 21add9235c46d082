/*
 * Shows a list of integers and highlights the one whose text equals the string given at
 * construction, using white text on a blue background. Every other row gets dark text on white.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;

public class PopAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private String txt;
    private Context context;

    public PopAdapter(int layoutResId, String txt2) {
        super(layoutResId);
        txt = txt2;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        context = helper.itemView.getContext();
        helper.setText(R.id.adapter_item_txt, item + "");
        // The comparison is by text, so with txt "30" the item 30 matches. The chosen value is
        // fixed at construction, and nothing here changes it.
        if (txt.equals(item + "")) {
            helper.setTextColor(R.id.adapter_item_txt, context.getColor(R.color.white));
            helper.getView(R.id.adapter_item_lay).setBackgroundResource(R.color.color_FF3D6EFF);
        } else {
            helper.setTextColor(R.id.adapter_item_txt, context.getColor(R.color.color_FF3C476E));
            helper.getView(R.id.adapter_item_lay).setBackgroundResource(R.color.white);
        }
    }
}
