/*
 * Shows the user's C2C order history with one row per bean. Each row has a title and counterpart
 * name that depend on the order type, the creation time, the amount, a total computed as amount
 * times price, and a colored status label. The adapter keeps the caller's list and reads it on
 * every bind, so edits to that list appear after the caller notifies the adapter. A row tap sends
 * the position bound to that row to the listener set through setOnItemClickListener.
 */
package com.garriro.hcewallet.c2c.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.MyUtils;

import java.util.List;

public class C2COrderHistoryAdapter extends RecyclerView.Adapter<C2COrderHistoryAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to resolve the title and amount-label strings.
     */
    private Context mContext;
    private List<C2COrderHistoryBean> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set; row taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public C2COrderHistoryAdapter(List<C2COrderHistoryBean> data, Context mContext) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        C2COrderHistoryBean c2COrderHistoryBean = mData.get(position);
        // Type 1 pairs the withdrawal user's name with the recharge title. Every other type pairs
        // the deposit user's name with the withdraw title. In both cases the title is followed by
        // the coin name passed through DataUtils.toUpperCase.
        if (mData.get(position).type == 1) {
            holder.mNameText.setText(c2COrderHistoryBean.withdrawalUserName);
            holder.mTitleText.setText(mContext.getString(R.string.account_recharge_text) + DataUtils.toUpperCase(c2COrderHistoryBean.coinName));
        } else {
            holder.mNameText.setText(c2COrderHistoryBean.depositUserName);
            holder.mTitleText.setText(mContext.getString(R.string.account_withdraw_text) + DataUtils.toUpperCase(c2COrderHistoryBean.coinName));
        }
        // The amount label carries the coin name inside full-width parentheses, matching the
        // characters used in the layout's language.
        holder.mNumberNameText.setText(mContext.getString(R.string.amount) + "（" + DataUtils.toUpperCase(mData.get(position).coinName) + "）");
        holder.mTimeText.setText(c2COrderHistoryBean.createTime);
        // The total is computed before formatting: for example, amount 2 and price 6.5 give 13.0,
        // which saveTwoDecimal then formats.
        holder.mLimitText.setText(DataUtils.saveTwoDecimal(c2COrderHistoryBean.amount * c2COrderHistoryBean.price));
        // The raw amount goes through saveDecimal, while the total above goes through
        // saveTwoDecimal.
        holder.mNumberText.setText(DataUtils.saveDecimal(c2COrderHistoryBean.amount));
        // Statuses 6 and 7 look the same. Codes not listed here hit default and clear the status
        // text, so a recycled holder does not keep the previous row's status.
        switch (c2COrderHistoryBean.status) {
            case 1:
                holder.mStatusText.setText(MyUtils.getString(R.string.off_the_stocks));
                // Green marks codes 1 and 5, red marks 4 and 100, and blue marks 6 and 7.
                holder.mStatusText.setTextColor(Color.parseColor("#13C672"));
                break;
            case 4:
                holder.mStatusText.setText(MyUtils.getString(R.string.arrearage));
                holder.mStatusText.setTextColor(Color.parseColor("#FF6160"));
                break;
            case 5:
                holder.mStatusText.setText(MyUtils.getString(R.string.paid));
                holder.mStatusText.setTextColor(Color.parseColor("#13C672"));
                break;
            case 6:
                holder.mStatusText.setText(MyUtils.getString(R.string.in_the_complaint));
                holder.mStatusText.setTextColor(Color.parseColor("#0D93F8"));
                break;
            case 7:
                holder.mStatusText.setText(MyUtils.getString(R.string.in_the_complaint));
                holder.mStatusText.setTextColor(Color.parseColor("#0D93F8"));
                break;
            case 100:
                holder.mStatusText.setText(MyUtils.getString(R.string.canceled));
                holder.mStatusText.setTextColor(Color.parseColor("#FF6160"));
                break;
            default:
                holder.mStatusText.setText("");
                break;
        }
        // The listener is replaced on each bind and captures the position bound here, not the
        // holder's later position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing in the RecyclerView's layout pass.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the seven text views once per inflated row, so binds do not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameText;
        private TextView mStatusText;
        private TextView mTitleText;
        private TextView mTimeText;
        private TextView mLimitText;
        private TextView mNumberText;
        private TextView mNumberNameText;

        public ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            mNameText = view.findViewById(R.id.name_tv);
            mStatusText = view.findViewById(R.id.status_tv);
            mTitleText = view.findViewById(R.id.title_tv);
            mTimeText = view.findViewById(R.id.time_tv);
            mLimitText = view.findViewById(R.id.limit_tv);
            mNumberText = view.findViewById(R.id.number_tv);
            mNumberNameText = view.findViewById(R.id.number_name_tv);
        }
    }

    /**
     * The position is an index into the list passed to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
