/*
 * Shows rows of trading-pair market data in a RecyclerView: pair name, traded amount, latest
 * price, that price converted to CNY, and change rate. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the TabListBean at that position. The change rate arrives as a
 * fraction. It is shown as a signed percentage on a background chosen by its sign.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class HomeStatsListAdapter extends RecyclerView.Adapter<HomeStatsListAdapter.CustomHolder> {

    private Context mContext;
    private List<TabListBean> mList;

    public HomeStatsListAdapter(Context context, List<TabListBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the row root's layout params but leaves attaching the
        // row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_home_child,parent,false);
        CustomHolder holder = new CustomHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        TabListBean bean = mList.get(position);
        // Only the coin name is upper-cased: coin btc with settlement currency USDT yields the
        // label BTC/USDT.
        String coinName = bean.getCoinName().toUpperCase(); //币名称
        holder.tvName.setText(coinName + "/" + bean.getSettlementCurrency());
        // Concatenating with an empty string turns the raw value into text with no formatting,
        // unlike the price on the next line.
        holder.tvChengj.setText(""+bean.getSumAmount()); //成交
        holder.tvPrice.setText(StringCheckUtils.formatNumber(bean.getLatestPrice())); //价格
        holder.tvJiage.setText(""+bean.getLatestCnyPrice()); //换算人名币

        // The sign is taken apart from the magnitude. A rate of -0.0125 gives flag -, and
        // Math.abs(rate) * 100 = 1.25 goes to formatMoneyBlock, so the text is - then that
        // formatted value then %. A zero rate counts as non-negative and gets +.
        double rate = bean.getChangeRate();
        String flag = rate >= 0.0 ? "+" : "-";
        // Non-negative and negative rates get different background drawables; zero shares the
        // non-negative one.
        if(rate >= 0.0){
            holder.tvRose.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rose_down));
        }else{
            holder.tvRose.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rose_up));
        }

        String text = flag + StringCheckUtils.formatMoneyBlock(Math.abs(rate) * 100) + "%";
        holder.tvRose.setText(text); //涨跌幅

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached without data.
        if(mList != null && mList.size() > 0){
            return mList.size();
        }else{
            return 0;
        }
    }

    /**
     * Looks up each row's views once at creation, so binding only sets text and backgrounds.
     */
    public static class CustomHolder extends RecyclerView.ViewHolder {
        private TextView tvName; //交易对名称
        private TextView tvChengj; //成交量
        private TextView tvPrice; //最新价格
        private TextView tvJiage; //换算成cny价格
        private TextView tvRose; //涨跌幅
        private LinearLayout group;

        public CustomHolder(View v){
            super(v);
            tvName = (TextView) v.findViewById(R.id.list_item_home_child_title);
            tvPrice = (TextView) v.findViewById(R.id.list_item_home_child_price);
            tvRose = (TextView) v.findViewById(R.id.list_item_home_child_rose);
            tvChengj = (TextView) v.findViewById(R.id.list_item_home_child_chengjiao);
            tvJiage = (TextView) v.findViewById(R.id.list_item_home_child_jiage);
            group = (LinearLayout) v.findViewById(R.id.list_item_home_child_group);
        }
    }
}
