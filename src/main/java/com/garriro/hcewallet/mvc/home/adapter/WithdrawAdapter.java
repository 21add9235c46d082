package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;

/**
 * Shows a list of strings and highlights each one equal to the text passed to the constructor.
 */
public class WithdrawAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private String txt;

    public WithdrawAdapter(int layoutResId, String txt) {
        super(layoutResId);
        this.txt = txt;
    }

    /**
     * The annotation is needed because Context.getColor(int) exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        context = baseViewHolder.itemView.getContext();
        // Appending "" turns a null item into the text "null".
        baseViewHolder.setText(R.id.adapter_item_txt,s+"");
        // txt must not be null since equals is called on it; a matching item gets main_color text
        // on color_F0B809, every other one color_86888E text on the withdraw_item_bg1 drawable.
        if(txt.equals(s)){
            baseViewHolder.setTextColor(R.id.adapter_item_txt,context.getColor(R.color.main_color));
            baseViewHolder.getView(R.id.adapter_item_lay).setBackgroundResource(R.color.color_F0B809);
        }else {
            baseViewHolder.setTextColor(R.id.adapter_item_txt,context.getColor(R.color.color_86888E));
            baseViewHolder.getView(R.id.adapter_item_lay).setBackground(context.getDrawable(R.drawable.withdraw_item_bg1));
        }
    }
}
