/*
 * Fills an AdapterView list with market entries, each showing a pair label, the latest price and a
 * change rate colored by sign. getView reuses rows through a ViewHolder stored as the view's tag,
 * and notifyDataSetChanged(List) swaps in a whole new list and redraws.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.List;

public class MarketSelectListAdapter extends BaseAdapter {



	private Context mContext;
	private List<StatsListBean> mList;
	private String coinType;
	public MarketSelectListAdapter(Context mContext,List<StatsListBean> list) {
		super();
		this.mContext = mContext;
		this.mList=list;
	}
	
	@Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (null == mList || mList.size() == 0) {
            return 0;
        } else {
            return mList.size();
        }
    }
	@Override
	public StatsListBean getItem(int position) {
        return mList.get(position);
    }

	
	@Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an entry when the list changes.
        return position;
    }
	/**替换数据并刷新*/
	public void notifyDataSetChanged(List<StatsListBean> list) {
        // Stores the caller's list reference rather than copying it.
        this.mList = list;
        notifyDataSetChanged();
    }
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view is reused only if it carries a tag; otherwise a new row is inflated and
        // its holder stored as the tag.
        if (null != convertView && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_market_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        //取出数据
        StatsListBean mListBean = mList.get(position);
        String coinname = mListBean.getCoinName().toUpperCase();
        String coinshi = mListBean.getSettlementCurrency();
        // The label is the upper-cased coin name, "/", and the settlement currency as given, e.g.
        // "btc" and "usdt" give "BTC/usdt".
        String text = coinname+"/"+coinshi;

        holder.tvName.setText(text);
        holder.tvPrice.setText(mListBean.getLatestPrice()+"");
        String res = "";
        double tv_rose =mListBean.getChangeRate();
        // Positive changes get "+" and red, zero the primary text color, and negative changes
        // green.
        if (tv_rose > 0) {
            res = "+";
            holder.tvRose.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));
        }else if (tv_rose == 0){
            holder.tvRose.setTextColor(mContext.getResources().getColor(R.color.common_textcolor_primary));
        }else {
            holder.tvRose.setTextColor(mContext.getResources().getColor(R.color.textcolor_green));
        }
        // The change rate is multiplied by 100 before formatting, e.g. 0.0123 becomes 1.23 and is
        // shown as "+" plus formatMoneyBlock(1.23) plus "%".
        double tempValue = tv_rose * 100;
        holder.tvRose.setText(res+ StringCheckUtils.formatMoneyBlock(tempValue)+"%");

        return convertView ;
    }
	/**列表项视图缓存*/
	class ViewHolder{
        //货币名称
		TextView tvName;
		//当前价格
		 TextView tvPrice;
		 //涨跌幅
		 TextView tvRose;
		 public ViewHolder(View view) {
			 tvName = view.findViewById(R.id.tv_name);
			 tvPrice = view.findViewById(R.id.tv_price);
			 tvRose = view.findViewById(R.id.tv_rose);
		 }




	 }

	
}
