/*
 * Shows a single list of user bill entries, each drawn as a recharge or withdrawal row in one
 * layout. getView reuses rows through a ViewHolder kept in the view tag and picks the icon and
 * label texts from the entry's type, while the name, date, id and amounts are filled the same way
 * for every entry.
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
import com.garriro.hcewallet.mvc.model.UserBillBean;
import com.garriro.hcewallet.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MoneyInOutRecordNewAdapter extends BaseAdapter {
    private List<UserBillBean> mList;
    Context mContext;

    public MoneyInOutRecordNewAdapter(Context context, ArrayList<UserBillBean> mList) {
        mContext = context;
        this.mList = mList;

    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (mList != null && mList.size() > 0)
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


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a view that already has a holder is reused; otherwise a new row is inflated and
        // tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_money_in_out_record_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        UserBillBean bean = mList.get(position);
        // Type 1 is drawn as a recharge and type 2 as a withdrawal; any other type sets no icon or
        // labels, so the row keeps whatever a recycled view last held.
        if (bean.getType() == 1) {
            holder.imgType.setBackgroundResource(R.drawable.account_details_recharge);//充值
            holder.tvTips1.setText(mContext.getString(R.string.account_recharge_id));
            holder.tvTips2.setText(mContext.getString(R.string.account_recharge_price));
            holder.tvTips3.setText(mContext.getString(R.string.account_withdraw_transfer));
        } else if (bean.getType() == 2) {
            holder.imgType.setBackgroundResource(R.drawable.account_details);//提现
            holder.tvTips1.setText(mContext.getString(R.string.account_withdraw_id));
            holder.tvTips2.setText(mContext.getString(R.string.account_withdraw_price));
            holder.tvTips3.setText(mContext.getString(R.string.account_withdraw_transfer));
        }
        bean.getPayType();
        // The name line is the same label for every entry.
        holder.tvName.setText(mContext.getString(R.string.layout_account_alipay_transfer));
        // createTime is passed as milliseconds directly, with no scaling from seconds as
        // MoneyInOutRecordAdapter applies to addtime.
        holder.tvDate.setText(DateUtils.formatByStyle(Long.valueOf(bean.getCreateTime()), "yyyy-MM-dd HH:mm"));

        holder.tv1.setText("" + bean.getId());
        // The amounts are shown as the entry supplies them, with no money formatting.
        holder.tv2.setText(bean.getAmount());
        holder.tv3.setText(bean.getAccountAmount());

        return convertView;
    }

    /**
     * Holds the row widgets so each inflated row is searched only once.
     */
    class ViewHolder {
        ImageView imgType;
        TextView tvName;
        TextView tvDate;

        TextView tv1, tv2, tv3;
        TextView tvTips1, tvTips2, tvTips3;


        public ViewHolder(View view) {
            imgType = (ImageView) view.findViewById(R.id.img_type);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);

            tv1 = (TextView) view.findViewById(R.id.tv_1);
            tv2 = (TextView) view.findViewById(R.id.tv_2);
            tv3 = (TextView) view.findViewById(R.id.tv_3);

            tvTips1 = (TextView) view.findViewById(R.id.tv_tips_1);
            tvTips2 = (TextView) view.findViewById(R.id.tv_tips_2);
            tvTips3 = (TextView) view.findViewById(R.id.tv_tips_3);

        }
    }

}
