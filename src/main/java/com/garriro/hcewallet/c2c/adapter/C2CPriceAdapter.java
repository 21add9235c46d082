/*
 * Shows reference prices as one tile per coin, with each tile sized to an equal share of the
 * screen width. The tile at mCurrentPosition gets the selected backgrounds, and the others get the
 * default ones. A tap passes the tile's current adapter position to the listener and then redraws
 * every tile. clickItem leaves the selection unchanged, so the highlight moves only if the
 * listener calls setCurrentPosition before that redraw.
 */
package com.garriro.hcewallet.c2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class C2CPriceAdapter extends RecyclerView.Adapter<C2CPriceAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first tile is highlighted before any tap.
     */
    private int mCurrentPosition = 0;
    private List<ReferencePriceBean> mData;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public C2CPriceAdapter(List<ReferencePriceBean> data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c2c_head_view, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mNameText.setText(DataUtils.toUpperCase(mData.get(position).getCoinName()));

        // The last price is formatted by StringCheckUtils.formatMoneyBlock and inserted into the
        // price_s string resource.
        holder.mPriceText.setText(MyUtils.getString(R.string.price_s, StringCheckUtils.formatMoneyBlock(mData.get(position).getLastPrice())));

        // Each item gets an equal share of the screen width
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            ViewGroup.LayoutParams layoutParams = holder.mParentView.getLayoutParams();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Integer division sets the width. For example, a 1080-pixel screen with 4 coins gives
            // 270 pixels per tile, and 7 coins give 154 pixels each, leaving 2 pixels unused. The
            // list cannot be empty here because a position is being bound.
            layoutParams.width = outMetrics.widthPixels / mData.size();
            holder.mParentView.setLayoutParams(layoutParams);
        }

        // Both branches set both backgrounds, so a recycled tile never keeps the other state's
        // look.
        if (getCurrentPosition() == position) {
            holder.mParentView.setBackgroundResource(R.drawable.shape_item_c2c_head_selector);
            holder.mPriceText.setBackgroundResource(R.mipmap.icon_c2c_head_price_selector);
        } else {
            holder.mParentView.setBackgroundResource(R.drawable.shape_item_c2c_head_default);
            holder.mPriceText.setBackgroundResource(R.mipmap.icon_c2c_head_price_default);
        }

        // Reads getAdapterPosition at click time, so the reported index reflects the tile's
        // position at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(holder.getAdapterPosition());
            }
        });
    }

    /**
     * The listener runs before notifyDataSetChanged, so a selection change made inside it is drawn
     * by this same refresh.
     */
    private void clickItem(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onClickItem(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles, so the width division in onBindViewHolder never runs
        // against a missing list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameText;
        private RelativeLayout mParentView;
        private TextView mPriceText;

        public ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            mNameText = view.findViewById(R.id.name_tv);
            mParentView = view.findViewById(R.id.parent_rl);
            mPriceText = view.findViewById(R.id.price_tv);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
