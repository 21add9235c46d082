/*
 * Lists entry orders with a withdrawal action label, or shows a single no-data row when the list
 * is null or empty. getItemViewType, onCreateViewHolder and getItemCount all use that same
 * emptiness check. Empty data gives one item of EMPTY_TYPE, which is inflated from the placeholder
 * layout into an EmptyHolder. Data rows use the base view type and a DataHolder. A tap on a data
 * row reports its bound position to the listener, while the placeholder row has no click handling.
 */
package com.garriro.hcewallet.c2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.utils.MyUtils;

import java.util.List;

public class DeityDataAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<C2CEntryOrders> mData;
    /**
     * Must differ from the base view type used for data rows, so placeholder and data holders are
     * never recycled into each other.
     */
    private static final int EMPTY_TYPE = 100;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DeityDataAdapter(List<C2CEntryOrders> mData, Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null || mData.size() == 0) {
            return EMPTY_TYPE;
        }
        // RecyclerView.Adapter's default returns 0 for every position, so all data rows share one
        // holder pool.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            return new EmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.nodata_view, parent, false));
        }
        return new DataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c2c_list_data_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataHolder) {
            DataHolder dataHolder = (DataHolder) holder;
            // Unlike the other entry-order list, the name is shown without masking, and the amount
            // goes straight into number_s without decimal formatting.
            dataHolder.mNameText.setText(mData.get(position).userName);
            dataHolder.mCountText.setText(MyUtils.getString(R.string.number_s, mData.get(position).amount));
            // minAmount and maxAmount are joined with a hyphen before formatting: for example, 100
            // and 500 give "100-500", which is then placed into limit_s.
            dataHolder.mLimitText.setText(MyUtils.getString(R.string.limit_s, mData.get(position).minAmount + "-" + mData.get(position).maxAmount));
            dataHolder.mPriceText.setText(MyUtils.getString(R.string.price_cny_s, mData.get(position).price));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof EmptyHolder) {
            // The placeholder layout is static, so nothing is bound to it.
            EmptyHolder emptyHolder = (EmptyHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One placeholder row when there is no data
        return mData == null || mData.size() == 0 ? 1 : mData.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        private TextView mNameText;
        private TextView mCountText;
        private TextView mLimitText;
        private TextView mPriceText;

        public DataHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            mNameText = view.findViewById(R.id.name_tv);
            mCountText = view.findViewById(R.id.count_tv);
            mLimitText = view.findViewById(R.id.limit_tv);
            mPriceText = view.findViewById(R.id.price_tv);
            // The label is set once when the holder is created, because every data row shows the
            // same action text.
            TextView button = view.findViewById(R.id.buy_tv);
            button.setText(R.string.withdrawal);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
