/*
 * Lists saved bank cards as selectable withdrawal targets, labelling each with its name and the
 * last four card digits and marking the card whose id matches a stored selection. Rows are
 * recycled through a ViewHolder kept in the view tag.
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
import com.garriro.hcewallet.mvc.model.BankCardData;

import java.util.ArrayList;

public class MoneyOutTypeAdapter extends BaseAdapter {
	Context mContext;
    ArrayList<BankCardData>mList;
    /**
     * -1 means no card is selected, unless some card has id -1.
     */
    private int cur_id=-1;

	public MoneyOutTypeAdapter(Context context, ArrayList<BankCardData>mList) {
		mContext = context;
		this.mList=mList;
	}

	@Override
	public int getCount() {
        if(mList!=null&&mList.size()>0)
		return mList.size();
        return 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only stores the selected id; the mark moves when rows are next bound, such as after the
	 * caller refreshes the list.
	 */
	public void notifyDataSetChangedId(int cur) {
		this.cur_id = cur;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView
					.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_money_out_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		BankCardData bean=mList.get(position);
		String bank = bean.getBank();
		String bankcard =bean.getBankcard();
		String tail = "";
		  try{
		   // Last four digits of the card number; a null or too-short number is caught and leaves
		   // the tail empty.
		   tail = bankcard.substring(bankcard.length() - 4,
				   bankcard.length());
		  }catch (Exception e){}
			// The label uses the card's name field, not its bank field.
			String bankname = bean.getName() + mContext.getResources().getString(
					R.string.account_tail_number)
					+ tail + ")";
		holder.tvBankName.setText(bankname);
		// Only the matching row shows the selected image; other rows have it cleared.
		if (cur_id == bean.getId()) {
			holder.imgSelect.setBackgroundResource(R.drawable.account_elect);
		} else {
			holder.imgSelect.setBackgroundResource(0);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imgBank, imgSelect;
		TextView tvBankName;

		public ViewHolder(View view) {
			imgBank = (ImageView) view.findViewById(R.id.img_bank);
			tvBankName = (TextView) view.findViewById(R.id.tv_bank_name);
			imgSelect = (ImageView) view.findViewById(R.id.img_select);
		}
	}

}
