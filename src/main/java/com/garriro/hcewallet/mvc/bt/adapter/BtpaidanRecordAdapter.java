/*
 * Renders queued buy or sell order records as list rows and sets up a row click that depends on
 * each record's state. The hosting fragment sets the direction through BuyOrSell (1 or 2). convert
 * reads that direction for labels, and the click handlers pass it on to DealRecordActivity. In a
 * list titled "买入排单", state-2 rows send the record id back through AdapterCallback, while state-3
 * and state-4 rows open the deal-record screen. The direction is one field shared by all rows, so
 * it applies to whatever is bound or clicked after it is set.
 */
package com.garriro.hcewallet.mvc.bt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.bt.activity.DealRecordActivity;
import com.garriro.hcewallet.mvc.model.BuyPaiDanRecordBean;

public class BtpaidanRecordAdapter extends BaseQuickAdapter<BuyPaiDanRecordBean, BaseViewHolder> {
    /**
     * title gates state-2 clicks. It is compared with "买入排单" at click time, and only an exact
     * match reaches the callback.
     */
    private String title;
    /**
     * type is 1 for buy and 2 for sell, as set by BuyOrSell. Until it is set it stays 0, and then
     * no direction label and no tv_sx text are written.
     */
    private int type;
    private AdapterCallback callback;

    public interface AdapterCallback {
        void setCallBack(int id);
    }

    public BtpaidanRecordAdapter(int layout, String title, AdapterCallback callback) {
        super(layout);
        this.title = title;
        this.callback = callback;
    }

    /**
     * Only stores the direction. It does not refresh any rows itself, so rows already on screen
     * keep their labels until they are bound again.
     */
    public void BuyOrSell(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyPaiDanRecordBean item) {
        final Context context = helper.itemView.getContext();
        TextView tv_productName = helper.getView(R.id.tv_productName);
        TextView tv_dailyInterestAmount = helper.getView(R.id.tv_dailyInterestAmount);
        TextView tv_unitPrice = helper.getView(R.id.tv_unitPrice);
        TextView tv_productAmount = helper.getView(R.id.tv_productAmount);
        TextView tv_createTime = helper.getView(R.id.tv_createTime);
        TextView tv_endTime = helper.getView(R.id.tv_endTime);
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvButOrSell = helper.getView(R.id.tv_but_or_sell);
        TextView tv_sx = helper.getView(R.id.tv_sx);
        if (type == 1) {
            tvButOrSell.setText("买入");
        } else if (type == 2) {
            tvButOrSell.setText("卖出");
        }
        tv_productName.setText(item.getProductName());
        tv_unitPrice.setText(item.getUnitPrice() + "");
        tv_dailyInterestAmount.setText(item.getDailyInterestAmount() + "");
        tv_productAmount.setText(item.getProductAmount() + "");
        tv_createTime.setText(item.getCreateTime());
        tv_endTime.setText(item.getEndTime());
        int state = item.getState();
        // Each of the four state branches sets or clears the row's click listener, because the row
        // view is recycled. State 1 clears it so a reused view cannot fire another order's action.
        // A state outside 1 to 4 leaves the previous listener in place.
        if (state == 1) {
            helper.itemView.setOnClickListener(null);
            tvState.setText(item.getStateName());
            tvState.setEnabled(false);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
        } else if (state == 2) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
            // The listener captures item, so the id sent is the one bound to this row. The title
            // check means only the buy-queue list can trigger matching.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (title.equals("买入排单")) {
                        callback.setCallBack(item.getId());
                    }
                }
            });
        } else if (state == 3) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.white));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg1));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // type is read from the field when the click happens, so DealRecordActivity
                    // receives the adapter's current direction along with the order id.
                    Intent intent = new Intent(context, DealRecordActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            });
        } else if (state == 4) {
            tvState.setText(item.getStateName());
            tvState.setEnabled(true);
            tvState.setTextColor(context.getResources().getColor(R.color.color_F6F7F9));
            tvState.setBackground(context.getDrawable(R.drawable.paidan_bt_txt_bg2));

            // State 4 opens the same deal-record screen as state 3, with the same extras.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DealRecordActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            });

            // In state 4, tv_sx reflects the direction: "生息" for buy (1) and "已卖出" for sell (2).
            if (type == 1) {
                tv_sx.setText("生息");
            } else if (type == 2) {
                tv_sx.setText("已卖出");
            }
        }
    }
}
