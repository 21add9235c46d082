/*
 * Shows a row of coin tabs, each with the coin name and an icon loaded through the supplied Glide
 * RequestManager. A tap on an item's group layout reports the coin name and settlement currency to
 * the listener registered with setOnItemClickListener. That listener must be set before the user
 * taps an item, because the click handler reads the adapter's field at tap time.
 */
package com.garriro.hcewallet.mvc.deal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.StatsListBean;

import java.util.List;

public class BusinessTabAdapter extends RecyclerView.Adapter<BusinessTabAdapter.CustomHolder> {
    private List<StatsListBean> mList;
    private Context mContext;
    private OnItemClickListener mClickListener;
    /**
     * Caller-supplied Glide request manager used for every icon load.
     */
    private RequestManager glide;

    public BusinessTabAdapter(Context mContext, List<StatsListBean> mList, RequestManager glide) {
        this.mContext = mContext;
        this.mList = mList;
        this.glide = glide;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_tab_item, parent, false);
        // The holder receives the listener as it is at creation time, but clicks use the adapter's
        // current field rather than that copy.
        CustomHolder mHolder = new CustomHolder(view, mClickListener);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final StatsListBean info = mList.get(position);
        holder.title.setText(info.getCoinName());
        // Loads the coin's icon URL into the item image view on every bind, so a recycled view
        // gets the new coin's image.
        glide.load(info.getCoinUrl()).into(holder.icon);
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coin name first and the settlement currency second, matching the
                // listener's coinCode and settlementCode parameters.
                mClickListener.onItemClick(info.getCoinName(), info.getSettlementCurrency());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(String coinCode, String settlementCode);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    public static class CustomHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private LinearLayout group;
        private OnItemClickListener mListener;

        public CustomHolder(View itemView, OnItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            icon = (ImageView) itemView.findViewById(R.id.business_tab_item_iv);
            title = (TextView) itemView.findViewById(R.id.business_tab_item_tv);
            group = (LinearLayout) itemView.findViewById(R.id.business_tab_item_group);
        }
    }
}
