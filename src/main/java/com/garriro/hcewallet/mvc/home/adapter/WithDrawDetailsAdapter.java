/*
 * Binds withdrawal records to rows showing times, amount, status message, coin name and address,
 * coloring the message by review status.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.WithDrawliushuiBean2;

public class WithDrawDetailsAdapter extends BaseQuickAdapter<WithDrawliushuiBean2, BaseViewHolder> {
    public WithDrawDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithDrawliushuiBean2 bean) {
        baseViewHolder.itemView.getContext();
        // A null item leaves the row exactly as it was.
        if(bean==null)
            return;
        TextView tv_lastTime = baseViewHolder.getView(R.id.tv_lastTime);
        TextView tv_createTime = baseViewHolder.getView(R.id.tv_createTime);
        TextView tv_amount = baseViewHolder.getView(R.id.tv_amount);
        TextView tv_received = baseViewHolder.getView(R.id.tv_received);
        TextView tv_address = baseViewHolder.getView(R.id.tv_address);
        TextView tv_msg = baseViewHolder.getView(R.id.tv_msg);
        TextView tv_coin_name = baseViewHolder.getView(R.id.tv_coin_name);

        tv_lastTime.setText(bean.getLastTime());
        tv_createTime.setText(bean.getCreateTime());
        tv_amount.setText(bean.getAmount()+"");
        tv_msg.setText(bean.getMsg());
        // Only the three exact texts 待审核, 审核通过 and 审核驳回 set a color; any other message keeps
        // whatever color the recycled view already had, and getMsg must not be null.
        if(bean.getMsg().equals("待审核")){
            tv_msg.setTextColor(0xffffffff);
        }else if(bean.getMsg().equals("审核通过")){
            tv_msg.setTextColor(Color.parseColor("#059078"));
        }else if(bean.getMsg().equals("审核驳回")){
            tv_msg.setTextColor(Color.parseColor("#555962"));
        }
        tv_coin_name.setText(bean.getCoinName());
        tv_address.setText(bean.getAddress());

    }
}
