/*
 * Lists order status filter options as selectable chips. The chip whose index equals
 * currentPosition gets the checked background and white text, and the others get the default
 * style. A click reports the holder's current adapter position to the listener. The adapter never
 * changes the selection itself, so the highlight moves only when the caller calls
 * setCurrentPosition and then notifies the adapter.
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
import com.garriro.hcewallet.c2c.bean.C2COrderStatusBean;

import java.util.List;

public class C2COrderStatusAdapter extends RecyclerView.Adapter<C2COrderStatusAdapter.ViewHolder> {
    private Context mContext;
    private List<C2COrderStatusBean> mData;
    /**
     * -1 means no chip is highlighted, because no bound position can equal it.
     */
    private int currentPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public C2COrderStatusAdapter(List<C2COrderStatusBean> data, Context mContext) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_popup_view, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per holder at creation, so it reads getAdapterPosition at click time
        // instead of capturing a bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mContentText.setText(mData.get(position).statusName);

        // Both branches set the background and the text color, so a recycled holder never keeps
        // the other state's look.
        if (position == getCurrentPosition()) {
            holder.mContentText.setBackgroundResource(R.drawable.shape_order_checked_view);
            holder.mContentText.setTextColor(Color.WHITE);
        } else {
            holder.mContentText.setBackgroundResource(R.drawable.shape_order_default_view);
            holder.mContentText.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index; the chips are not redrawn until the adapter is notified.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mContentText;

        public ViewHolder(View view) {
            super(view);
            mContentText = view.findViewById(R.id.content_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
