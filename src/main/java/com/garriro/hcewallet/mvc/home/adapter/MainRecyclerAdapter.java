/*
 * Shows market rows in a RecyclerView whose rows can be swiped open to reveal notification, buy
 * and sell actions, and dragged to reorder. onCreateViewHolder builds swipe-capable holders for
 * every view type except 273, the base adapter calls convert to fill each row with icon, names,
 * price, volume and change, and onBindViewHolder then attaches click listeners that start
 * activities with the row's item as extras. The ItemTouchHelperExtension given to
 * setItemTouchHelperExtension is shared by all rows: a press starts a drag through it, and every
 * action click closes the opened row through it. move keeps the backing list in step with a drag.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.BusinessActivity;
import com.garriro.hcewallet.mvc.home.activity.MarketActivity;
import com.garriro.hcewallet.mvc.home.activity.NotifySettingActivity;
import com.garriro.hcewallet.mvc.model.HomeMarket;
import com.garriro.hcewallet.utils.GlideCircleTransform;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.widget.itemtouchhelperextension.Extension;
import com.garriro.hcewallet.widget.itemtouchhelperextension.ItemTouchHelperExtension;

import java.util.List;

public class MainRecyclerAdapter extends BaseQuickAdapter<HomeMarket, MainRecyclerAdapter.ItemBaseViewHolder> {

    /**
     * Used for Glide loads, resource lookups and startActivity calls from the row listeners.
     */
    private Context mContext;
    /**
     * 扩展款滑动拖动帮助类
     */
    private ItemTouchHelperExtension mItemTouchHelperExtension;

    /**
     * The list goes to the base adapter, which keeps it as mData; convert, the click listeners and
     * move all work on that same list.
     */
    public MainRecyclerAdapter(Context context, List<HomeMarket> data) {
        super(data);
        mContext = context;
    }

    /**
     * 设置扩展滑动帮助类
     *
     * @param itemTouchHelperExtension
     */
    public void setItemTouchHelperExtension(ItemTouchHelperExtension itemTouchHelperExtension) {
        // Must be called before rows are touched or clicked, because the touch and click listeners
        // call this helper without a null check.
        mItemTouchHelperExtension = itemTouchHelperExtension;
    }

    @Override
    public ItemBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 273 交给父类创建
        if (viewType == 273) {
            return super.onCreateViewHolder(parent, viewType);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main, parent, false);

        // Every view type other than 273 inflates the swipe row layout, so each such row has the
        // three action views and an action width.
        return new ItemSwipeWithActionWidthViewHolder(view);
    }

    @Override
    protected void convert(ItemBaseViewHolder helper, HomeMarket item) {

        String icon = item.getCoinIcon();

        ImageView imageView = (ImageView) helper.getView(R.id.img);
        // The icon URL is loaded by Glide through GlideCircleTransform into the row's ImageView.
        Glide.with(mContext).load(icon).transform(new GlideCircleTransform(mContext)).into(imageView);

        //币种名称
        helper.setText(R.id.tv_currency, item.getCoinName());

        String ab = item.getCoinSymbol();
        // getCoinSymbol must not be null, since toUpperCase is called on it directly; the buy and
        // sell handlers also split it.
        helper.setText(R.id.tv_ab_currency, ab.toUpperCase());


        /**
         * 根据设置择算币价(是美元还是人民币)
         */
        //CNY(人民币) USD(美元)
        String unit = App.getInstance().getUnit();
        // Any unit other than exactly "CNY", including "USD", shows the USD price; getUnit must
        // not return null because equals is called on it.
        if (unit.equals("CNY")) {
            helper.setText(R.id.tv_price, item.getCnyPrice());
        } else {
            helper.setText(R.id.tv_price, item.getUsdPrice());
        }

        //币价
        helper.setText(R.id.tv_kbprice, "KC".toUpperCase() + " " + StringCheckUtils.formatMoney(item.getLastPrice()));
        // The last-price label always gets the same fixed color, unlike the change ratio below.
        helper.setTextColor(R.id.tv_kbprice, mContext.getResources().getColor(R.color.common_listview_line));

        /**
         * 成交量>10000显示W KB(W)
         */
        //成交量
        if (item.getVolume() > 10000) {
            // Volumes above 10000 are divided by 10000 and get the home_trade_volume_type suffix,
            // e.g. 150000 is shown as formatMoney(15) plus the suffix; exactly 10000 takes the
            // else branch and is shown in full.
            helper.setText(R.id.tv_volume, mContext.getResources().getString(R.string.home_trade_volume) + " " + StringCheckUtils.formatMoney(item.getVolume() / 10000) + " " + mContext.getResources().getString(R.string.home_trade_volume_type));
        } else {
            helper.setText(R.id.tv_volume, mContext.getResources().getString(R.string.home_trade_volume) + " " + StringCheckUtils.formatMoney(item.getVolume()));
        }
        //涨跌幅
        double ratio = item.getChangeRate();
        String res = "";
        // Only a positive change gets the "+" prefix and red; zero is white and a negative change
        // is green, with no prefix added by this code.
        if (ratio > 0) {
            res = "+";
            helper.setTextColor(R.id.tv_ratio, mContext.getResources().getColor(R.color.textcolor_red));
        } else if (ratio == 0) {
            helper.setTextColor(R.id.tv_ratio, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_ratio, mContext.getResources().getColor(R.color.textcolor_green));
        }
        // The ratio is formatted as given, without scaling, e.g. 2.5 becomes "+" plus
        // formatMoney(2.5) plus "%".
        helper.setText(R.id.tv_ratio, res + StringCheckUtils.formatMoney(ratio) + "%");
    }

    @Override
    public void onBindViewHolder(ItemBaseViewHolder holder, int position) {
        // super binds the row and calls convert; the listeners are set again on every bind so each
        // one captures the item for the current position.
        super.onBindViewHolder(holder, position);
        if (holder.mViewContent != null) {
            int adapterPosition = holder.getAdapterPosition();
            // getAdapterPosition counts header views, so the header count is subtracted to index
            // mData, e.g. with one header, adapter position 3 maps to mData[2]. Holders whose
            // layout lacks view_list_main_content get no listeners at all.
            final HomeMarket homeMarket = mData.get(adapterPosition - getHeaderLayoutCount());
            holder.mViewContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The market screen gets name and symbol as plain extras; closeOpened then
                    // collapses any swiped-open row.
                    Intent intent = new Intent(mContext, MarketActivity.class);

                    intent.putExtra("coinName", homeMarket.getCoinName());

                    intent.putExtra("coinSymbol", homeMarket.getCoinSymbol());
                    mContext.startActivity(intent);
                    mItemTouchHelperExtension.closeOpened();
                }
            });
            // The action listeners exist only on the swipe holder; a plain ItemBaseViewHolder gets
            // just the content click.
            if (holder instanceof ItemSwipeWithActionWidthViewHolder) {
                final ItemSwipeWithActionWidthViewHolder swipeHolder = (ItemSwipeWithActionWidthViewHolder) holder;

                swipeHolder.mNotifiCation.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, NotifySettingActivity.class);

                        // The whole HomeMarket goes in as the "coin" extra, which putExtra accepts
                        // only for a Serializable or Parcelable type.
                        intent.putExtra("coin", homeMarket);

                        intent.putExtra("coinname", homeMarket.getCoinName());

                        intent.putExtra("coinsymbol", homeMarket.getCoinSymbol());
                        mContext.startActivity(intent);
                        mItemTouchHelperExtension.closeOpened();
                    }
                });
                swipeHolder.mBuying.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BusinessActivity.class);

                        intent.putExtra("tab", 0);
                        // The currency extra is the part of the symbol after "/", lowercased, with
                        // a leading underscore, e.g. "BTC/USDT" gives "_usdt"; a symbol without
                        // "/" throws ArrayIndexOutOfBoundsException.
                        intent.putExtra("currency", "_" + homeMarket.getCoinSymbol().split("/")[1].toLowerCase());
                        intent.putExtra("coinname", homeMarket.getCoinName());

                        intent.putExtra("coinsymbol", homeMarket.getCoinSymbol());
                        mContext.startActivity(intent);
                        mItemTouchHelperExtension.closeOpened();
                    }
                });
                swipeHolder.mSelling.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BusinessActivity.class);

                        // Same extras as the buy action, but tab 1 instead of 0.
                        intent.putExtra("tab", 1);

                        intent.putExtra("currency", "_" + homeMarket.getCoinSymbol().split("/")[1].toLowerCase());
                        intent.putExtra("coinname", homeMarket.getCoinName());

                        intent.putExtra("coinsymbol", homeMarket.getCoinSymbol());
                        mContext.startActivity(intent);
                        mItemTouchHelperExtension.closeOpened();
                    }
                });
            }

        }
    }

    public void move(int from, int to) {
        // After the removal, indices past from shift down by one, so inserting at to leaves the
        // item at position to, as notifyItemMoved expects. For example, with [A,B,C,D], move(0,2)
        // removes A to give [B,C,D], then inserts at 2 to give [B,C,A,D].
        mData.add(to, mData.remove(from));
        // Reports a single move instead of a full refresh, so RecyclerView can animate the dragged
        // row.
        notifyItemMoved(from, to);
    }


    /**
     * Base holder for all rows: it looks up the content view and action container, which are null
     * in layouts without them, and makes any press on the row start a drag.
     */
    public class ItemBaseViewHolder extends BaseViewHolder {

        public View mViewContent;
        public View mActionContainer;

        public ItemBaseViewHolder(View itemView) {
            super(itemView);
            mViewContent = itemView.findViewById(R.id.view_list_main_content);
            mActionContainer = itemView.findViewById(R.id.view_list_repo_action_container);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        // Each ACTION_DOWN starts a drag through the shared helper, and returning
                        // true consumes every touch event on the row view.
                        mItemTouchHelperExtension.startDrag(ItemBaseViewHolder.this);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 自定义ViewHolder实现扩展接口
     */
    class ItemSwipeWithActionWidthViewHolder extends ItemBaseViewHolder implements Extension {

        /**
         * 通知设置
         */
        View mNotifiCation;
        /**
         * 买入
         */
        View mBuying;
        /**
         * 卖出
         */
        View mSelling;

        /**
         * Adds the three action view lookups on top of the base holder's lookups.
         */
        public ItemSwipeWithActionWidthViewHolder(View itemView) {
            super(itemView);
            mNotifiCation = itemView.findViewById(R.id.tv_notify);
            mBuying = itemView.findViewById(R.id.tv_buy);
            mSelling = itemView.findViewById(R.id.tv_sell);
        }

        @Override
        public float getActionWidth() {
            // The swipe reveal width is the action container's measured width, so it is 0 until
            // layout has run.
            return mActionContainer.getWidth();
        }


    }
}
