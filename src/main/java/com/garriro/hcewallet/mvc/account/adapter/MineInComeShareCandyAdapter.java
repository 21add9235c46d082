/*
 * Binds ProfitLogBean income records, showing the time, source mobile and available amount in each
 * row, with a row title chosen from a category code set through setIndex. One code applies to
 * every row and takes effect for rows bound after it is set.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.ProfitLogBean;

public class MineInComeShareCandyAdapter extends BaseQuickAdapter<ProfitLogBean, BaseViewHolder> {
     private int index;

    /**
     * Only stores the code; rows already on screen keep their title until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public MineInComeShareCandyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLogBean item) {
        Context context = helper.itemView.getContext();

        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView  tv_addTime = helper.getView(R.id.tv_addTime);
        TextView  tv_fromMobile = helper.getView(R.id.tv_fromMobile);
        TextView tv_availableAmount = helper.getView(R.id.tv_availableAmount);



         // Codes 10, 20, 30, 40, 50 and 60 each pick a title string; any other value, including
         // the default 0, leaves the title text unchanged.
         switch (index) {  //分享糖果流水     10
             case 20:
                 tv_title_name.setText(context.getString(R.string.lj_income1));   //静态奖励     20

                 break;
             case 30:
                 tv_title_name.setText(context.getString(R.string.mamager_income1));    //管理奖励     30
                 break;
             case 40:
                 tv_title_name.setText(context.getString(R.string.jys_fh1));   //捡粮食大赛     40
                 break;
             case 50:
                 tv_title_name.setText(context.getString(R.string.fh_income1));     //复合奖励
                 break;
             case 60:
                 tv_title_name.setText(context.getString(R.string.wk_income1));    //无刊
                 break;

             //分享糖果
             case 10:

                 tv_title_name.setText(context.getString(R.string.share_income1));

                 break;

         }

        tv_addTime.setText(item.getAddTime());
        // A null fromMobile clears the text so a recycled row shows nothing from a previous record.
        if (item.getFromMobile() != null) {
            tv_fromMobile.setText(item.getFromMobile());
        } else {
            tv_fromMobile.setText("");
        }
        // Concatenating with an empty string makes the value a String, so setText takes it as text
        // whichever type the getter returns.
        tv_availableAmount.setText(item.getAvailableAmount()+"");

    }
}
