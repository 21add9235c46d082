/*
 * Lists a single day's orders, with each row showing side, pair, date, price, amount, filled
 * amount, average price and a status action. Rows with status OPEN offer a cancel action. Tapping
 * it opens a confirm dialog, and confirming sends a cancel request off the main thread, with the
 * result handled back on it. On success the adapter posts a refresh event on the bus, removes the
 * order by id and redraws. Session-related status codes send the user to the login screen, and
 * other failures show the server's message. The adapter shares its list object with the caller.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.rxevent.RefreshTradeListEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BuySellDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description:单日委托列表适配器
 */

public class SingleDayCommissionAdapter extends BaseAdapter {
    /**
     * Held as an Activity rather than a plain Context, because dialogs are built from it and
     * toLoginActivity finishes it.
     */
    private Activity mContext;
    private List<CommissionData> mList;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it; each cancel tap
     * replaces it with a new dialog.
     */
    private BuySellDialog mBuySellDialog;

    public SingleDayCommissionAdapter(Activity context, List<CommissionData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the contents in place rather than swapping the list, so the caller's list object is
     * emptied and refilled too, and a null argument leaves it empty. Passing the adapter's own
     * list also leaves it empty, because clear runs before addAll.
     */
    public void notifyDataSetChanged(ArrayList<CommissionData> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // parameters and leaves attaching the row to the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_single_day_commission, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        final CommissionData info = mList.get(position);
        final String type = info.getType();
        // Any type other than BUY, compared ignoring case, gets the sell icon.
        if (type.equalsIgnoreCase("BUY")) {
            viewHolder.imgType.setBackgroundResource(R.drawable.account_buy);
        } else {
            viewHolder.imgType.setBackgroundResource(R.drawable.account_sell);
        }
        // For coin "btc" settled in "usdt" the pair reads "BTC/USDT".
        final String coinName = info.getCoinName().toUpperCase() + "/" + info.getSettlementCurrency().toUpperCase();
        viewHolder.tvCoinName.setText(coinName);

        viewHolder.tvDate.setText(info.getCreatedAt());

        // Price type 1 shows the market-price label in place of a number.
        if (info.getPriceType() == 1) {
            viewHolder.tv2.setText(R.string.layout_virtual_market_price);
        } else {
            viewHolder.tv2.setText(StringCheckUtils.formatNumber(info.getPrice()));
        }

        // At price type 1, a buy shows the total currency value followed by the upper-case
        // settlement code, and a sell shows the filled amount. Every other order shows its ordered
        // amount.
        if (type.equalsIgnoreCase("BUY") && info.getPriceType() == 1) {
            viewHolder.tv3.setText(StringCheckUtils.formatNumber(info.getTotalCurrency()) + info.getSettlementCurrency().toUpperCase());
        } else if (type.equalsIgnoreCase("SELL") && info.getPriceType() == 1) {
            viewHolder.tv3.setText(StringCheckUtils.formatNumber(info.getDealAmount()));
            viewHolder.tv3.setText(StringCheckUtils.formatNumber(info.getDealAmount()));
        } else {
            viewHolder.tv3.setText(StringCheckUtils.formatNumber(info.getAmount()));
        }

        final double dealAmount = info.getDealAmount();
        viewHolder.tv4.setText(StringCheckUtils.formatNumber(dealAmount));

        // A zero or negative average price shows the no_success text instead of a number.
        if (info.getAvgPrice() <= 0) {
            viewHolder.tv5.setText(R.string.no_success);
        } else {
            viewHolder.tv5.setText(StringCheckUtils.formatNumber(info.getAvgPrice()));
        }

        // Rows are recycled, so CANCELED and DEAL clear the click listener; otherwise a row reused
        // from an OPEN order would keep that order's cancel action. A status outside these three
        // leaves the text and listener as the recycled row had them.
        switch (info.getStatus()) {
            case "OPEN": {
                viewHolder.commission_state.setText(R.string.account_order_cancel);
                viewHolder.commission_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures this row's order, so the dialog cancels that order
                        // id even if the row is later reused.
                        showDeleteDialog(mContext.getResources().getString(R.string.account_order_cancel), mContext.getResources().getString(R.string.account_order_cancel_content), info.getId(), position);
                    }
                });
            }
            break;

            case "CANCELED": {
                viewHolder.commission_state.setText(R.string.account_order_canceled);
                viewHolder.commission_state.setOnClickListener(null);
            }
            break;
            case "DEAL": {
                viewHolder.commission_state.setText(R.string.account_order_deal);
                viewHolder.commission_state.setOnClickListener(null);
            }
            break;
        }
        return view;
    }

    /**
     * The left button only dismisses the dialog, while the right button dismisses it and then
     * starts the cancel request.
     */
    private void showDeleteDialog(String singleDayDelete, String singleDayDeleteMsg, final int commissionId, final int position) {
        mBuySellDialog = new BuySellDialog(mContext, singleDayDelete, singleDayDeleteMsg);
        mBuySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                mBuySellDialog.superDismiss();
            }

            @Override
            public void onRightClick() {
                mBuySellDialog.superDismiss();
                deleteCommission(commissionId, position);
            }
        });
        mBuySellDialog.show();
    }

    private void deleteCommission(final long commissionId, final int position) {
        // Redraws the current rows before the request is sent; the list itself changes only when a
        // success reply arrives.
        notifyDataSetChanged();
        // The request runs on the io scheduler and its callbacks run on the main thread, which the
        // list and toast updates need.
        RetrofitManager.getInstance(App.SERVER_HOST).
                create(RetrofitControllerService.class).cancel(commissionId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the request stream shows the throwable's message as a toast
                        // and leaves the row in place.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> model) {
                        // Code 0 is success. It asks other screens to refresh, then drops the row
                        // whose id matches the cancelled order, if it is still listed.
                        if (model.getStatusCode() == 0) {
                            RxBus.getInstance().post(new RefreshTradeListEvent());
                            for (int i = 0; i < mList.size(); i++) {
                                // Removal matches on order id rather than the tapped position, so
                                // it still finds the right row if the list shifted while the
                                // dialog or request was open. Only the first match is removed.
                                if (mList.get(i).getId() == commissionId) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        }else if(401 == model.getStatusCode() || 4004 ==  model.getStatusCode()){
                            ToastUtils.showShortToast(R.string.common_reLogin_again);
                            toLoginActivity();
                        }else if(100001 == model.getStatusCode()){
                            toLoginActivity();
                        }else if(100002 == model.getStatusCode()){
                            toLoginActivity();
                        }else if(101001 == model.getStatusCode()){
                            toLoginActivity();
                        }else{
                            // Any other non-zero code shows the server's error message and leaves
                            // the list unchanged.
                            ToastUtils.showShortToast(model.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Caches the row's child views so getView looks them up once per inflated row.
     */
    class ViewHolder {
        ImageView imgType;
        TextView tvCoinName;
        TextView tvDate;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView commission_state;

        public ViewHolder(View view) {
            imgType = (ImageView) view.findViewById(R.id.img_coin_type);
            tvCoinName = (TextView) view.findViewById(R.id.tv_coin_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tv2 = (TextView) view.findViewById(R.id.tv_2);
            tv3 = (TextView) view.findViewById(R.id.tv_3);
            tv4 = (TextView) view.findViewById(R.id.tv_4);
            tv5 = (TextView) view.findViewById(R.id.tv_5);
            commission_state = (TextView) view.findViewById(R.id.tv_commission_state);
        }
    }

    /**
     * 跳转至登录界面
     */
    private void toLoginActivity() {
        // Opens the login screen with isForcequit set to true, then calls App.exitApp, empties the
        // shared token and finishes this activity.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isForcequit", true);
        mContext.startActivity(intent);
        App.exitApp();
        App.mToken = "";
        mContext.finish();
    }
}
