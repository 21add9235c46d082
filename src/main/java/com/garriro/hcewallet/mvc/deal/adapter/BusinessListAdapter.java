/*
 * Binds a list of buy and sell commission orders into list rows and lets the user cancel an order
 * that is still open. getView fills a ViewHolder for each row from CommissionData. On an OPEN row,
 * the state label opens a confirmation dialog through showDeleteDialog, and its confirm button
 * calls deleteCommission. That method sends the cancel request on an IO thread and handles the
 * reply on the main thread. On status 0 it posts a RefreshTradeListEvent and drops the matching
 * row from mList, while several other codes lead to toLoginActivity. mList is the caller's list
 * reference, so removals here change that list too.
 */
package com.garriro.hcewallet.mvc.deal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessListAdapter extends BaseAdapter {


    /**
     * Used to inflate rows, read strings and start the login screen; toLoginActivity finishes it.
     */
    private Activity mActivity;
    private List<CommissionData> mList;
    /**
     * Holds the latest confirmation dialog so its button callbacks can dismiss it; each
     * showDeleteDialog call replaces it.
     */
    private BuySellDialog mBuySellDialog;

    public BusinessListAdapter(Activity mActivity, List<CommissionData> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Reuses a recycled row only when it carries a ViewHolder tag; otherwise it inflates a new
        // row and stores its holder in the tag, so later calls skip the view lookups.
        if (convertView != null && convertView.getTag() != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_business, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }
        CommissionData commissionData = mList.get(position);
        String tag = commissionData.getType();
        // Any type other than BUY, matched case-insensitively, is shown with the withdraw label
        // and the second color.
        if(tag.equalsIgnoreCase("BUY")) {
            mHolder.type.setText(mActivity.getString(R.string.account_recharge_text));
            mHolder.type.setTextColor(Color.parseColor("#13C672"));
        } else {
            mHolder.type.setText(mActivity.getString(R.string.account_withdraw_text));
            mHolder.type.setTextColor(Color.parseColor("#FF6160"));
        }


        // The label text is followed by the upper-cased settlement currency code, so a code of
        // "usdt" ends the text with "USDT".
        mHolder.tvCoinName.setText(mActivity.getString(R.string.business_price) + commissionData.getSettlementCurrency().toUpperCase());

        mHolder.tvDate.setText(commissionData.getCreatedAt());
        mHolder.price.setText(commissionData.getPrice() + "");
        String result ="";

        // Chooses the amount column. A BUY with price type 1 shows the formatted total currency
        // with the upper-cased settlement code appended. A SELL with price type 1 shows the
        // formatted deal amount. Every other case shows the formatted order amount.
        if (tag.equalsIgnoreCase("BUY") && commissionData.getPriceType() == 1) {
            result = StringCheckUtils.formatNumber(commissionData.getTotalCurrency()) + commissionData.getSettlementCurrency().toUpperCase();
        } else if (tag.equalsIgnoreCase("SELL") && commissionData.getPriceType() == 1) {
            mHolder.amount.setText(StringCheckUtils.formatNumber(commissionData.getDealAmount()));
            result = StringCheckUtils.formatNumber(commissionData.getDealAmount());
        } else {
            result = StringCheckUtils.formatNumber(commissionData.getAmount());
        }
        // The value chosen above is what the amount view finally shows.
        mHolder.amount.setText(result);
        double dealAmount = commissionData.getDealAmount();
        // The dealt amount column is filled from getDealAmount for every row, whatever its type.
        mHolder.tv4.setText(StringCheckUtils.formatNumber(dealAmount));
        String status = commissionData.getStatus();
        // Only OPEN rows get a cancel handler. DEAL and CANCELED clear the listener, so a recycled
        // view that last showed an OPEN row cannot still trigger a cancel.
        switch (status) {
            case "OPEN":
                mHolder.commission_state.setText(R.string.account_order_cancel);
                mHolder.commission_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Captures this row's order id and position; the server cancel call and
                        // the later row removal both match on the id.
                        showDeleteDialog(mActivity.getResources().getString(R.string.account_order_cancel),
                                mActivity.getResources().getString(R.string.account_order_cancel_content)
                                , commissionData.getId(), position);
                    }
                });
                break;
            case "DEAL":
                mHolder.commission_state.setText(R.string.account_order_deal);
                mHolder.commission_state.setOnClickListener(null);
                break;
            case "CANCELED":
                mHolder.commission_state.setText(R.string.account_order_canceled);
                mHolder.commission_state.setOnClickListener(null);
                break;
        }
        return convertView;
    }

    /**
     * Caches the row's text views, which are looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView type, tvCoinName, tvDate, price, amount, tv4, commission_state;

        public ViewHolder(View view) {
            type = (TextView) view.findViewById(R.id.tv_type);
            tvCoinName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_time);
            price = (TextView) view.findViewById(R.id.tv_price);
            amount = (TextView) view.findViewById(R.id.tv_amount);
            tv4 = (TextView) view.findViewById(R.id.tv_dealamount);
            commission_state = (TextView) view.findViewById(R.id.tv_commission_state);
        }
    }


    /**
     * Shows a two-button confirmation. The left button only dismisses it; the right one dismisses
     * it and then starts the cancel request for the given id.
     */
    private void showDeleteDialog(String rightTar, String content, final int id, final int pos) {
        mBuySellDialog = new BuySellDialog(mActivity, rightTar, content);
        mBuySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                mBuySellDialog.superDismiss();
            }

            @Override
            public void onRightClick() {
                mBuySellDialog.superDismiss();
                deleteCommission(id, pos);
            }
        });
        mBuySellDialog.show();
    }

    /**
     * pos is accepted, but the row to remove is found by id once the reply arrives.
     */
    private void deleteCommission(long id, final int pos) {
        // Redraws the rows with the current list before the request is sent; the list itself is
        // unchanged at this point.
        notifyDataSetChanged();
        // The request runs on an IO thread and its callbacks arrive on the main thread, which is
        // where the toasts, list changes and activity start below must run.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .cancel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse failures only show the error's message, and the row
                        // stays.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Status 0 means the cancel succeeded: other screens are told to refresh
                        // through the event bus, and this list drops the row.
                        if (stringBaseModule.getStatusCode() == 0) {
                            RxBus.getInstance().post(new RefreshTradeListEvent());
                            // Removes the row whose id matches the cancelled order.
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getId() == id) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        } else if (401 == stringBaseModule.getStatusCode() || 4004 == stringBaseModule.getStatusCode()) {
                            ToastUtils.showShortToast(R.string.common_reLogin_again);
                            toLoginActivity();
                        } else if (100001 == stringBaseModule.getStatusCode()) {
                            toLoginActivity();
                        } else if (100002 == stringBaseModule.getStatusCode()) {
                            toLoginActivity();
                        } else if (101001 == stringBaseModule.getStatusCode()) {
                            toLoginActivity();
                        } else {
                            // Any other status shows the server's error message and keeps the row.
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Opens the login screen flagged with isForcequit, calls App.exitApp, clears the stored token
     * and finishes the current activity.
     */
    private void toLoginActivity() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("isForcequit", true);
        mActivity.startActivity(intent);
        App.exitApp();
        App.mToken = "";
        mActivity.finish();
    }
}
