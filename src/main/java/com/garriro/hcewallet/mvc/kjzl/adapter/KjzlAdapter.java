/*
 * Binds each machine item to a list row. The row shows the product name, the leasing price with a
 * USDT suffix and an image loaded through GlideUtils. Tapping the row or its button opens
 * KjzlItemDetailsActivity, with the item passed under the "bean" extra. A percentage label and a
 * bar width show how much of the total limit has been purchased.
 */
package com.garriro.hcewallet.mvc.kjzl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlItemDetailsActivity;
import com.garriro.hcewallet.mvc.model.ContractMachineListBean;
import com.garriro.hcewallet.utils.DoubleArith;
import com.garriro.hcewallet.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class KjzlAdapter extends BaseQuickAdapter<ContractMachineListBean, BaseViewHolder> {

    /**
     * Bar pixels per percentage point, so a full 100% bar is 946 px wide.
     */
    private double rate = 9.46;

    public KjzlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractMachineListBean item) {
        // The row's context is used both for image loading and for starting the details screen.
        final Context context = helper.itemView.getContext();


        CircleImageView imageView = helper.getView(R.id.tv_url);
        final TextView name = helper.getView(R.id.tv_name);
        final TextView tv_leasingPrice = helper.getView(R.id.tv_leasingPrice);//租赁价格

        LinearLayout ll = helper.getView(R.id.bill_adapter_ll_width);//进度
        TextView progress = helper.getView(R.id.tv_bfb);


        TextView tv_btn = helper.getView(R.id.tv_zul_btn);

        name.setText(item.getProductName());
        tv_leasingPrice.setText(item.getLeasingPrice() + "USDT");

        GlideUtils.setImage(context, item.getImageUrl(), imageView);

        // The row and its button start the same details screen with the same item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, KjzlItemDetailsActivity.class);
                intent.putExtra("bean",item);
                context.startActivity(intent);
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KjzlItemDetailsActivity.class);
                intent.putExtra("bean",item);
                context.startActivity(intent);
            }
        });

        // Both values must be positive, which also avoids dividing by zero. Otherwise the text and
        // bar width are reset to zero progress.
        if (item.getPurchasedQuantity() > 0 && item.getTotalLimit() > 0) {
            // The third argument, 6, is the scale passed to DoubleArith.div. For 30 purchased of
            // 120, div is 0.25, the label reads "25.00%", and the width is 0.25 × 100 × 9.46 =
            // 236.5, truncated to 236.
            Double div = DoubleArith.div(item.getPurchasedQuantity(), item.getTotalLimit(), 6);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String str = decimalFormat.format(div * 100);

            progress.setText(str + "%");
            // The cast requires the bar's parent to be a RelativeLayout. Otherwise a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams abc = (RelativeLayout.LayoutParams) ll.getLayoutParams();
            // If more is purchased than the limit, the width grows past 946 px and the label goes
            // above 100%.
            abc.width = (int) (div * 100 * rate);

            ll.setLayoutParams(abc);


        } else {
            progress.setText("0.00%");
            RelativeLayout.LayoutParams abc = (RelativeLayout.LayoutParams) ll.getLayoutParams();
            abc.width = 0;
            ll.setLayoutParams(abc);
        }


    }


}
