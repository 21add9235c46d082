/*
 * Builds each row of an order-history list from a CommissionData: a buy or sell icon, the pair as
 * COIN/SETTLEMENT in upper case, the creation time, and four value columns whose content depends
 * on the order side and price type. Rows are recycled through a ViewHolder kept in the view tag,
 * and a view without a tag is inflated afresh.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.ArrayList;

/**
 * 委托记录
 */
public class HistoryCommissionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CommissionData> mList;

    public HistoryCommissionAdapter(Context context,ArrayList<CommissionData> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        if(mList != null && mList.size() >0){
            return mList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_history_commission, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommissionData commissionData = mList.get(position);
        String type = commissionData.getType();
        // Any type other than BUY, compared without regard to case, gets the sell icon.
        if(type.equalsIgnoreCase("BUY")){
            holder.imgType.setBackgroundResource(R.drawable.account_buy);
        }else{
            holder.imgType.setBackgroundResource(R.drawable.account_sell);
        }

        String coinName = commissionData.getCoinName().toUpperCase();

        // For example, coin btc with settlement usdt shows BTC/USDT.
        holder.tvCoinName.setText(coinName +"/"+commissionData.getSettlementCurrency().toUpperCase());
        holder.tvDate.setText(commissionData.getCreatedAt());
        String txt3="0";

        // The fourth column always shows the dealt amount, held here under the name price.
        double price = commissionData.getDealAmount();
        // Price type 1 shows the market-price label instead of a number; any other type shows the
        // order price.
        if(commissionData.getPriceType() == 1){
            holder.tv2.setText(R.string.layout_virtual_market_price);
        }else {
            holder.tv2.setText(StringCheckUtils.formatNumber(commissionData.getPrice()));
        }
        // Third column: a market buy shows the formatted total followed by the upper-case
        // settlement code, so 100 and usdt give the formatted 100 then USDT; a market sell shows
        // the dealt amount; every other order shows its amount.
        if(type.equalsIgnoreCase("BUY") && commissionData.getPriceType() == 1 ){
               txt3 = StringCheckUtils.formatNumber(commissionData.getTotalCurrency())+commissionData.getSettlementCurrency().toUpperCase();
        }else if(type.equalsIgnoreCase("SELL") && commissionData.getPriceType() == 1){

            holder.tv3.setText(StringCheckUtils.formatNumber(commissionData.getDealAmount()));
            txt3 = StringCheckUtils.formatNumber(commissionData.getDealAmount());
        }else{
            txt3 = StringCheckUtils.formatNumber(commissionData.getAmount());
        }

        holder.tv3.setText(txt3);
        holder.tv4.setText(StringCheckUtils.formatNumber(price));
        // A zero or negative average price is shown as the no_success text instead of a number.
        if(commissionData.getAvgPrice()<=0){
            holder.tv5.setText(R.string.no_success);
        }else{
            holder.tv5.setText(StringCheckUtils.formatNumber(commissionData.getAvgPrice()));
        }

        return convertView;
    }

    class ViewHolder{
        ImageView imgType;
        TextView tvCoinName,tvDate,tv2,tv3,tv4,tv5;

        public ViewHolder(View itemView){
            imgType = (ImageView)itemView.findViewById(R.id.img_coin_type);
            tvCoinName = (TextView)itemView.findViewById(R.id.tv_coin_name);
            tvDate = (TextView)itemView.findViewById(R.id.tv_date);
            tv2 = (TextView)itemView.findViewById(R.id.tv_2);
            tv3 = (TextView)itemView.findViewById(R.id.tv_3);
            tv4 = (TextView)itemView.findViewById(R.id.tv_4);
            tv5 = (TextView)itemView.findViewById(R.id.tv_5);
        }
    }
}
