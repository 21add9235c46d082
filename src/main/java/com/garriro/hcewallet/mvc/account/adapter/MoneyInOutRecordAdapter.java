/*
 * Shows one account record list that switches between recharge records and withdrawal records,
 * both held from construction. The mode set through notifyDataSetChanged(int) decides which list
 * getCount, getItem and getView read, so all three must agree. getView recycles row views through
 * a ViewHolder kept in the view's tag and fills the same widgets in either mode, swapping label
 * texts, icons and which label carries the unit drawable.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CnyData;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class MoneyInOutRecordAdapter extends BaseAdapter {
    private List<CnyData.MyczsBean> mycxs;
    private List<CnyData.MytxsBean> mytxs;
    Context mContext;
    /**
     * 0 selects the recharge list; any other value selects the withdrawal list.
     */
    int cur = 0;

    public MoneyInOutRecordAdapter(Context context, ArrayList<CnyData.MyczsBean> mycxs, ArrayList<CnyData.MytxsBean> mytxs) {
        mContext = context;
        this.mycxs = mycxs;
        this.mytxs = mytxs;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list shows nothing rather than failing.
        if (cur == 0) {
            if (mycxs != null && mycxs.size() > 0)
                return mycxs.size();
        } else {
            if (mytxs != null && mytxs.size() > 0)
                return mytxs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (cur == 0) {
            return mycxs.get(position);
        } else {
            return mytxs.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The mode is stored before the refresh so that the rebinding reads the newly selected list.
     */
    public void notifyDataSetChanged(int cur) {
        this.cur = cur;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder; otherwise a new row is inflated
        // and its holder attached as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_momey_in_out_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Drawable drawable = mContext.getResources().getDrawable(
                R.drawable.unit25);
        // setCompoundDrawables needs bounds already set on the drawable, so it is sized here to
        // its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        if (cur == 0) {
            CnyData.MyczsBean bean = mycxs.get(position);
            holder.imgType.setBackgroundResource(R.drawable.account_recharge);//充值
            // "bank" maps to the domestic transfer label, "visa" to the international one, and
            // every other type falls through to the Alipay label.
            if (bean.getType().equals("bank")) {
                holder.tvName.setText(R.string.account_domestic_transfer);
            } else if (bean.getType().equals("visa")) {
                holder.tvName.setText(R.string.account_international_transfer);
            } else {
                holder.tvName.setText(R.string.layout_account_alipay_transfer);
            }
            // addtime is in seconds and is scaled to milliseconds before formatting, e.g.
            // 1700000000 becomes 1700000000000.
            holder.tvDate.setText(DateUtils.formatByStyle(bean.getAddtime() * 1000L, "yyyy-MM-dd HH:mm"));

            holder.tvTips1.setText(R.string.account_recharge_id);//充值id
            // Rows are recycled across both modes, so the label that held the unit drawable in
            // withdrawal mode is cleared here and the drawable is put on tvTips3.
            holder.tvTips2.setCompoundDrawables(null, null, null, null);
            holder.tvTips2.setText(mContext.getString(R.string.account_recharge_price) + "(" + bean.getLabel() + ")");
            holder.tvTips3.setText(R.string.account_transfer_price);
            holder.tvTips3.setCompoundDrawables(null, null, drawable, null);
            holder.tvTips3.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 2));

            holder.tv1.setText(bean.getTradeno());
            holder.tv2.setText("" + StringCheckUtils.formatMoney(bean.getNum()));
            holder.tv3.setText("" + StringCheckUtils.formatNumber(bean.getRealNewton()));
        } else {
            CnyData.MytxsBean bean = mytxs.get(position);
            holder.imgType.setBackgroundResource(R.drawable.account_withdraw);//提现
            String bank = bean.getBank();
            String bankcard = bean.getBankcard();
            String tail = "";
            try {
                // Takes the last four card digits, e.g. "6222001234567890" gives "7890"; a null
                // card number or one shorter than four characters throws, is caught, and leaves
                // tail empty.
                tail = bankcard.substring(bankcard.length() - 4,
                        bankcard.length());
            } catch (Exception e) {
            }
            String bankname;
            int pay_type = bean.getType();
            // Type 2 shows the bank name alone; other types append the tail-number label, the four
            // digits and a closing parenthesis.
            if (pay_type == 2) {
                bankname = bank;
            } else {
                bankname = bank + mContext.getResources().getString(
                        R.string.account_tail_number)
                        + tail + ")";
            }
            holder.tvName.setText(bankname);
            holder.tvDate.setText(DateUtils.formatByStyle(bean.getAddtime() * 1000L, "yyyy-MM-dd HH:mm"));

            holder.tvTips1.setText(R.string.account_withdraw_id);//提现id
            holder.tvTips2.setText(R.string.account_withdraw_price);
            // In withdrawal mode the unit drawable moves to tvTips2 and tvTips3 is cleared,
            // mirroring the recharge branch.
            holder.tvTips2.setCompoundDrawables(null, null, drawable, null);
            holder.tvTips2.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 2));
            holder.tvTips3.setCompoundDrawables(null, null, null, null);
            holder.tvTips3.setText(mContext.getString(R.string.account_withdraw_transfer) + "(" + bean.getLabel() + ")");


            holder.tv1.setText("" + bean.getId());
            holder.tv2.setText("" + StringCheckUtils.formatNumber(bean.getNum()));
            // Any status other than 1 shows a formatted zero in place of the real amount.
            if(bean.getStatus()==1){//已打款才显示实际金额
                holder.tv3.setText("" + StringCheckUtils.formatMoney(bean.getRealAmount()));
            }else {
                holder.tv3.setText("" + StringCheckUtils.formatMoney(0));
            }

        }
        return convertView;
    }

    /**
     * Caches the row's widgets so findViewById runs only once per inflated row.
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
