/*
 * Lets a user fill in and publish a sell entry order: a currency picked from a dialog, a price, a
 * quantity and a minimum and maximum, with the running total and the chosen coin's balance shown
 * while typing. notifyData must supply the currency list before the picker will open, and loadData
 * must create the request bean and wire the input listeners before anything can be published. Text
 * watchers keep each field's decimal places in range and refresh the total, clickPublish copies
 * the fields into mBean and validates them, and publishOrder sends the bean and closes the
 * activity on success.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.c2c.bean.CurrencyDialogBean;
import com.garriro.hcewallet.c2c.bean.RequestEntryOrderBean;
import com.garriro.hcewallet.c2c.bean.UserCoin;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.EntryOrderCurrencyDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EntryOrderSellFragment extends LazyFragment {


    @BindView(R.id.currency_name)
    TextView mName;
    @BindView(R.id.currency_cb)
    ImageView mCurrencyCheck;
    @BindView(R.id.sell_price_et)
    EditText mSellPriceEdit;
    @BindView(R.id.sell_number_et)
    EditText mSellNumberEdit;
    @BindView(R.id.min_values_et)
    EditText mMinValuesEdit;
    @BindView(R.id.max_values_et)
    EditText mMaxValuesEdit;
    @BindView(R.id.balance_tv)
    TextView mBalanceText;
    @BindView(R.id.buy_count_tv)
    TextView mCountText;
    /**
     * Currency choices for the picker; stays null until notifyData is first called, and
     * showChooseCurrency will not open while it is null or empty.
     */
    private List<CurrencyDialogBean> mData;
    /**
     * Built on the first open of the picker and reused for every later open.
     */
    private EntryOrderCurrencyDialog mCurrencyDialog;
    /**
     * Request fields for publishing; created in loadData, so clickPublish relies on loadData
     * having already run.
     */
    private RequestEntryOrderBean mBean;

    public EntryOrderSellFragment() {
    }

    /**
     * Refills mData in place rather than swapping the list, so the same list object is kept across
     * calls.
     */
    public void notifyData(List<CurrencyDialogBean> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entry_order_sell;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {
        mBean = new RequestEntryOrderBean();
        initEvent();
    }

    /**
     * Called once from loadData; calling it again would attach a second watcher to each field and
     * run every rule twice per keystroke.
     */
    private void initEvent() {
        ClickUtil.sigleClick(mCurrencyCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChooseCurrency(true);

            }
        });
        mSellPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is computed only when both price and quantity hold text, so
                // Double.valueOf below never sees an empty field. Example: price 6.5 and quantity
                // 2 give 13.0, which saveTwoDecimal formats into mCountText.
                if (!DataUtils.isEmpty(mSellNumberEdit.getText()) && !DataUtils.isEmpty(mSellPriceEdit.getText())) {
                    //第一位输入是小数点时补成"0."
                    if (mSellNumberEdit.getText().toString().trim().startsWith(".")) {
                        mSellNumberEdit.setText("0.");
                    }
                    if (mSellPriceEdit.getText().toString().trim().startsWith(".")) {
                        mSellPriceEdit.setText("0.");
                    }
                    // setText resets the caret, so it is moved back to the end of the price to let
                    // typing continue there.
                    mSellPriceEdit.setSelection(mSellPriceEdit.getText().length());
                    mCountText.setText(DataUtils.saveTwoDecimal(Double.valueOf(mSellPriceEdit.getText().toString()) * Double.valueOf(mSellNumberEdit.getText().toString())));

                }
                //价格最多保留两位小数
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
                    // Keeps at most two digits after the point: for "12.345" the point is at 2,
                    // and 2 + 3 = 5 is less than the length 6, so the text is cut to "12.34". That
                    // setText re-enters this watcher with the shorter text, which then passes the
                    // check and ends the loop.
                    if (s.toString().indexOf(".") + 3 < s.toString().length()) {
                        mSellPriceEdit.setText(s.toString().substring(0, s.toString().indexOf(".") + 3));
                        mSellPriceEdit.setSelection(mSellPriceEdit.length());
                    }
                }
            }
        });
        mSellNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same total as in the price watcher, run from the quantity side so the total
                // follows edits to either field.
                if (!DataUtils.isEmpty(mSellNumberEdit.getText()) && !DataUtils.isEmpty(mSellPriceEdit.getText())) {
                    if (mSellPriceEdit.getText().toString().trim().startsWith(".")) {
                        mSellPriceEdit.setText("0.");
                    }
                    if (mSellNumberEdit.getText().toString().trim().startsWith(".")) {
                        mSellNumberEdit.setText("0.");
                    }
                    // Caret goes back to the end of the quantity after a possible setText above.
                    mSellNumberEdit.setSelection(mSellNumberEdit.getText().length());
                    mCountText.setText(DataUtils.saveTwoDecimal(Double.valueOf(mSellPriceEdit.getText().toString()) * Double.valueOf(mSellNumberEdit.getText().toString())));

                }
                //数量最多保留八位小数
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
                    // Allows eight decimal places here: for "0.123456789" the point is at 1, and 1
                    // + 9 = 10 is less than 11, so the text becomes "0.12345678".
                    if (s.toString().indexOf(".") + 9 < s.toString().length()) {
                        mSellNumberEdit.setText(s.toString().substring(0, s.toString().indexOf(".") + 9));
                        mSellNumberEdit.setSelection(mSellNumberEdit.length());
                    }
                }
            }
        });
        mMinValuesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minimum gets the same two-decimal cut as the price; unlike the price it has
                // no effect on the total.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
                    if (s.toString().indexOf(".") + 3 < s.toString().length()) {
                        mMinValuesEdit.setText(s.toString().substring(0, s.toString().indexOf(".") + 3));
                        mMinValuesEdit.setSelection(mMinValuesEdit.length());
                    }
                }
            }
        });
        mMaxValuesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same two-decimal cut for the maximum.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
                    if (s.toString().indexOf(".") + 3 < s.toString().length()) {
                        mMaxValuesEdit.setText(s.toString().substring(0, s.toString().indexOf(".") + 3));
                        mMaxValuesEdit.setSelection(mMaxValuesEdit.length());
                    }
                }
            }
        });
    }

    /**
     * isShow true opens the picker and false dismisses it if it is showing. The dialog receives
     * mData only when it is first built.
     */
    private void showChooseCurrency(boolean isShow) {
        if (isShow) {
            if (mData == null || mData.size() == 0) {
                return;
            }
            if (mCurrencyDialog == null) {
                mCurrencyDialog = new EntryOrderCurrencyDialog(getContext());
                mCurrencyDialog.setOnDialogItemClickListener(new EntryOrderCurrencyDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(View view, String name, int position) {
                        // Picking a currency shows its name, blanks the balance so the previous
                        // coin's figure does not stay visible, then fetches the new balance.
                        mName.setText(name);
                        mBalanceText.setText("");
                        loadBalance(name);
                        mCurrencyDialog.dismiss();
                    }
                });
                mCurrencyDialog.notifyData(mData);
            }
            if (!mCurrencyDialog.isShowing()) {
                mCurrencyDialog.show();
            }
        } else {
            if (mCurrencyDialog != null) {
                if (mCurrencyDialog.isShowing()) {
                    mCurrencyDialog.dismiss();
                }
            }
        }
    }

    /**
     * Both buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.cancel_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                clickCancel();
                break;
            case R.id.publish_tv:
                clickPublish();
                break;
        }
    }

    /**
     * The form is copied into mBean first and then checked in order; the first failing UiUtils
     * check ends the method without sending. The Double.valueOf calls in the last check run only
     * once the coin, price, quantity and minimum checks have passed.
     */
    private void clickPublish() {
        mBean.price = mSellPriceEdit.getText().toString().trim();
        mBean.minAmount = mMinValuesEdit.getText().toString().trim();
        mBean.amount = mSellNumberEdit.getText().toString().trim();
        mBean.coinName = mName.getText().toString().trim();
        mBean.maxAmount = mMaxValuesEdit.getText().toString().trim();
        if (!UiUtils.isChooseDealType(mBean.coinName)) {
            return;
        }
        if (!UiUtils.isPrice(mBean.price)) {
            return;
        }
        if (!UiUtils.isNumber(mBean.amount)) {
            return;
        }
        if (!UiUtils.isMinValues(mBean.minAmount, mBean.price)) {
            return;
        }
        if (!UiUtils.isMaxValues(mBean.maxAmount, Double.valueOf(mBean.minAmount), Double.valueOf(mBean.price), Double.valueOf(mBean.amount))) {
            return;
        }
        publishOrder();

    }

    /**
     * Cancel only closes the hosting activity; nothing in mBean is kept.
     */
    private void clickCancel() {
        getActivity().finish();
    }

    /**
     * Sends the order through C2CService.withdraw. onError tells of a network error and leaves the
     * form as it is.
     */
    private void publishOrder() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .withdraw(mBean.amount, mBean.coinName, mBean.comment, mBean.legalName, mBean.maxAmount, mBean.minAmount, mBean.price)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ExchangerToast.get().showToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        publishOrderResult(module);
                    }
                });
    }

    private void publishOrderResult(BaseModule<String> data) {
        // getActivity() is null if the response arrives after the fragment has been detached;
        // returning here keeps requestResultSucceed and finish from being reached without an
        // activity.
        if (getActivity() == null) {
            return;
        }
        if (UiUtils.requestResultSucceed(data, getActivity())) {
            ExchangerToast.get().showToast(R.string.the_registration_slip_was_issued_successfully);
            getActivity().finish();
        }
    }

    /**
     * Fetches the chosen coin's balance; errors are ignored, so the balance text stays blank as
     * the picker left it.
     */
    private void loadBalance(String coinName) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .coinBalance(coinName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<UserCoin>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<UserCoin> module) {
                        // A response with no content is shown as a zero balance.
                        if (module.getContent() != null) {
                            mBalanceText.setText("可用余额：" + DataUtils.saveDecimal(module.getContent().availableBalance));
                        } else {
                            mBalanceText.setText("可用余额：0");
                        }
                    }
                });
    }
}
