/*
 * Binds each unfinished order to one row of a RecyclerView driven by BaseQuickAdapter. convert
 * copies the order's product fields into text views and styles the status badge by the order's
 * numeric state. Rows are recycled, so each bind first restores the tv_sx label from a tag cached
 * on its first bind. State-specific overrides are applied only after that.
 */
package com.garriro.hcewallet.mvc.bt.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.UnfinishedOrderBean;

public class BtTransactionOrderListAdapter extends BaseQuickAdapter<UnfinishedOrderBean, BaseViewHolder> {
    private AdapterCallback callback;

    public interface AdapterCallback {
        void setCallBack(int id);
    }

    /**
     * layout is the row layout resource handed to BaseQuickAdapter, and callback is kept in the
     * field.
     */
    public BtTransactionOrderListAdapter(int layout, AdapterCallback callback) {
        super(layout);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnfinishedOrderBean item) {
        Context context = helper.itemView.getContext();
        TextView tv_productName = helper.getView(R.id.tv_productName);
        TextView tv_dailyInterestAmount = helper.getView(R.id.tv_dailyInterestAmount);
        TextView tv_unitPrice = helper.getView(R.id.tv_unitPrice);
        TextView tv_productAmount = helper.getView(R.id.tv_productAmount);
        TextView tv_createTime = helper.getView(R.id.tv_createTime);
        TextView tv_endTime = helper.getView(R.id.tv_endTime);
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvButOrSell = helper.getView(R.id.tv_but_or_sell);
        TextView tv_sx = helper.getView(R.id.tv_sx);
        // The first bind of a view stores the layout's original tv_sx text in its tag. Later binds
        // reset the text from that tag, so a "生息" written for a state-4 buy row does not carry
        // over to a different order that reuses the view.
        if (tv_sx.getTag() == null) {
            tv_sx.setTag(tv_sx.getText());
        }
        tv_sx.setText((CharSequence) tv_sx.getTag());
        // The type string picks the direction label. Any value other than "buy" or "sell" leaves
        // the label as the recycled view last showed it.
        if (item.getType().equals("buy")) {
            tvButOrSell.setText("买入");
        } else if (item.getType().equals("sell")) {
            tvButOrSell.setText("卖出");
        }
        tv_productName.setText(item.getProductName());
        // Appending "" turns the numeric values into Strings. This makes the setText(CharSequence)
        // overload apply instead of setText(int), which would treat the number as a string
        // resource id.
        tv_unitPrice.setText(item.getUnitPrice() + "");
        tv_dailyInterestAmount.setText(item.getDailyInterestAmount() + "");
        tv_productAmount.setText(item.getProductAmount() + "");
        tv_createTime.setText(item.getCreateTime());
        tv_endTime.setText(item.getEndTime());
        // States 1 to 3 share white text and the first background, and only state 1 disables the
        // badge. State 4 switches to the second background and the F6F7F9 text color. Any other
        // state keeps whatever styling the recycled view had.
        int state = item.getState();
        if (state == 1) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(false);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
        } else if (state == 2) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
        } else if (state == 3) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
        } else if (state == 4) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.color_F6F7F9));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg2));
            // A state-4 buy changes the tv_sx label. A state-4 sell instead overwrites the
            // direction label itself with "已卖出".
            if (item.getType().equals("buy")) {
                tv_sx.setText("生息");
            } else if (item.getType().equals("sell")) {
                tvButOrSell.setText("已卖出");
            }
        }
    }
}
