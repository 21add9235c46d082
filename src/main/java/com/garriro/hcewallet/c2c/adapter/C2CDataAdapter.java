/*
 * Binds entry orders into list rows through BaseQuickAdapter, which inflates the one row layout
 * and calls convert for each visible position. Each row shows a masked user name, the amount with
 * the coin name, a ￥ limit range, the price, and an icon for each payment method the order allows.
 * The constructor's type picks the action button label for every row. Taps on that button go to
 * the listener registered through setOnItemClickListener.
 */
package com.garriro.hcewallet.c2c.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.utils.DataUtils;

import java.util.List;

public class C2CDataAdapter extends BaseQuickAdapter<C2CEntryOrders, BaseViewHolder> {

    /**
     * Receives clicks on the action button only, not on the whole row; while it is null, those
     * clicks do nothing.
     */
    private OnDialogClickListener mOnDialogClickListener;
    public List<C2CEntryOrders> mData;
    public Context mContext;
    /**
     * Fixed at construction and shared by all rows. In convert, 1 and 2 use string resources, 3
     * and 4 share one literal label, and any other value sets no label.
     */
    private int mType;

    public C2CDataAdapter(List<C2CEntryOrders> data, Context context, int type) {
        super(R.layout.item_c2c_list_data_view, data);
        mData = data;
        mType = type;
    }

    /**
     * Stores this adapter's own OnDialogClickListener, which convert wires to the action button,
     * rather than the base class's row listener.
     */
    public void setOnItemClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final C2CEntryOrders item) {

        // Captured at bind time, so the click below reports the position this row had when it was
        // last bound.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.name_tv, DataUtils.hideStringData(mData.get(helper.getAdapterPosition()).userName));
        String count = DataUtils.saveDecimal(mData.get(position).amount) + " " + mData.get(position).coinName.toUpperCase();
        helper.setText(R.id.count_tv, count);
        helper.setText(R.id.limit_tv, "￥" + mData.get(position).minAmount + "-" + "￥" + mData.get(position).maxAmount);
        helper.setText(R.id.price_tv, "￥" + String.valueOf(mData.get(position).price));
        // Each payment icon is set to visible or gone on every bind, so a recycled row never keeps
        // icons from an earlier order.
        helper.getView(R.id.wchat_iv).setVisibility(mData.get(position).isWeixin ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ali_iv).setVisibility(mData.get(position).isAlipay ? View.VISIBLE : View.GONE);
        helper.getView(R.id.wallet_iv).setVisibility(mData.get(position).isBank ? View.VISIBLE : View.GONE);
        switch (mType) {
            case 1:
                helper.setText(R.id.buy_tv, R.string.sell);
                break;
            case 2:
                helper.setText(R.id.buy_tv, R.string.buy);
                break;
            case 3:
            case 4:
                helper.setText(R.id.buy_tv, "撤单");
                break;
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // position.
        helper.getView(R.id.buy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(view, position);
                }
            }
        });

    }

    public interface OnDialogClickListener {
        void onClick(View view, int position);
    }
}
