/*
 * Builds a C2C buy order from user input and publishes it, and shows the balance of the chosen
 * currency. After loadData creates the request bean and attaches listeners, the price and quantity
 * watchers keep a live total and cap the decimal places. The currency icon opens a dialog built
 * from the list passed to notifyData; picking a name sets the label and fetches its balance.
 * Publish copies the fields into the bean, runs the UiUtils checks in order, and sends the order
 * on an io thread with results handled on the main thread.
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

public class EntryOrderBuyFragment extends LazyFragment {


    @BindView(R.id.currency_name)
    TextView mName;
    @BindView(R.id.currency_cb)
    ImageView mCurrencyCheck;
    @BindView(R.id.buy_price_et)
    EditText mBuyPriceEdit;
    @BindView(R.id.buy_number_et)
    EditText mBuyNumberEdit;
    @BindView(R.id.min_values_et)
    EditText mMinValuesEdit;
    @BindView(R.id.max_values_et)
    EditText mMaxValuesEdit;
    @BindView(R.id.balance_tv)
    TextView mBalanceText;
    @BindView(R.id.buy_count_tv)
    TextView mCountText;
    /**
     * Currency choices for the dialog; stays null until notifyData runs, and the dialog refuses to
     * open while it is null or empty.
     */
    private List<CurrencyDialogBean> mData;
    /**
     * Created on the first open and reused after that, so its item listener and data are set only
     * once.
     */
    private EntryOrderCurrencyDialog mCurrencyDialog;
    /**
     * Request bean that clickPublish fills and publishOrder sends; it exists only after loadData,
     * so publishing before then would hit a null bean.
     */
    private RequestEntryOrderBean mBean;

    @Override
    protected void init() {

    }


    /**
     * Refills the same list object instead of replacing it. The dialog receives the list only when
     * it is first created.
     */
    public void notifyData(List<CurrencyDialogBean> data) {
        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        mData.addAll(data);
    }

    @Override
    protected void loadData() {
        // The bean is created before the listeners are attached, so a publish click always finds a
        // bean.
        mBean = new RequestEntryOrderBean();
        initEvent();
    }

    private void initEvent() {
        // ClickUtil.sigleClick turns icon clicks into a stream; each emission opens the currency
        // chooser.
        ClickUtil.sigleClick(mCurrencyCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChooseCurrency(true);
            }
        });

        mBuyPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the total only when price and quantity both have text. A field starting
            // with "." is replaced with "0.", so ".5" becomes "0.". Then the price is cut to two
            // decimals: for "12.345" the dot is at 2 and 2+3=5 is less than 6, so it becomes
            // "12.34". Calling setText fires this watcher again, but the shorter text no longer
            // meets the cut condition, so it stops there.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!DataUtils.isEmpty(mBuyPriceEdit.getText())
                        && !DataUtils.isEmpty(mBuyNumberEdit.getText())) {
                    if (mBuyNumberEdit.getText().toString().trim().startsWith(".")) {
                        mBuyNumberEdit.setText("0.");
                    }
                    if (mBuyPriceEdit.getText().toString().trim().startsWith(".")) {
                        mBuyPriceEdit.setText("0.");
                    }
                    mBuyPriceEdit.setSelection(mBuyPriceEdit.getText().length());
                    // Quantity times price, e.g. 2 × 3.5 = 7.0, formatted by
                    // DataUtils.saveTwoDecimal for the total label.
                    mCountText.setText(DataUtils.saveTwoDecimal(Double.valueOf(mBuyNumberEdit.getText().toString()) * Double.valueOf(mBuyPriceEdit.getText().toString())));
                }

                // 删除“.”后面超过2位后的数据
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().contains(".")) {
                    if (editable.toString().indexOf(".") + 3 < editable.toString().length()) {
                        mBuyPriceEdit.setText(editable.toString().substring(0, editable.toString().indexOf(".") + 3));
                        mBuyPriceEdit.setSelection(mBuyPriceEdit.length());//设置光标的位置
                    }
                }

            }
        });

        mBuyNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!DataUtils.isEmpty(mBuyNumberEdit.getText()) && !DataUtils.isEmpty(mBuyPriceEdit.getText())) {

                    if (mBuyNumberEdit.getText().toString().trim().startsWith(".")) {
                        mBuyNumberEdit.setText("0.");
                    }
                    if (mBuyPriceEdit.getText().toString().trim().startsWith(".")) {
                        mBuyPriceEdit.setText("0.");
                    }

                    mBuyNumberEdit.setSelection(mBuyNumberEdit.getText().length());
                    mCountText.setText(DataUtils.saveTwoDecimal(Double.valueOf(mBuyNumberEdit.getText().toString()) * Double.valueOf(mBuyPriceEdit.getText().toString())));
                }
                // 删除“.”后面超过8位后的数据
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().contains(".")) {
                    if (editable.toString().indexOf(".") + 9 < editable.toString().length()) {
                        mBuyNumberEdit.setText(editable.toString().substring(0, editable.toString().indexOf(".") + 9));
                        mBuyNumberEdit.setSelection(mBuyNumberEdit.length());//设置光标的位置
                    }
                }
            }
        });


        mMinValuesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 删除“.”后面超过2位后的数据
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().contains(".")) {
                    if (editable.toString().indexOf(".") + 3 < editable.toString().length()) {
                        mMinValuesEdit.setText(editable.toString().substring(0, editable.toString().indexOf(".") + 3));
                        mMinValuesEdit.setSelection(mMinValuesEdit.length());//设置光标的位置
                    }
                }

            }
        });

        mMaxValuesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 删除“.”后面超过2位后的数据
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().contains(".")) {
                    if (editable.toString().indexOf(".") + 3 < editable.toString().length()) {
                        mMaxValuesEdit.setText(editable.toString().substring(0, editable.toString().indexOf(".") + 3));
                        mMaxValuesEdit.setSelection(mMaxValuesEdit.length());//设置光标的位置
                    }
                }

            }
        });


    }

    /**
     * 选择币种
     *
     * @param isShow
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
                        mName.setText(name);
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
            if (mCurrencyDialog != null && mCurrencyDialog.isShowing()) {
                mCurrencyDialog.dismiss();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entry_order_buy;
    }

    @OnClick({R.id.cancel_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:  //取消
                clickCancel();
                break;
            case R.id.publish_tv:  //发布
                clickPublish();
                break;
        }
    }

    /**
     * The checks short-circuit left to right, so the Double.valueOf conversions inside isMaxValues
     * run only after the name, price, amount and minimum checks pass. The order is sent only when
     * every check returns true.
     */
    private void clickPublish() {
        //价格
        mBean.price = mBuyPriceEdit.getText().toString().trim();
        //最低单笔数量
        mBean.minAmount = mMinValuesEdit.getText().toString().trim();
        //单个数量
        mBean.amount = mBuyNumberEdit.getText().toString().trim();
        //币种
        mBean.coinName = mName.getText().toString().trim();
        //最高单笔数量
        mBean.maxAmount = mMaxValuesEdit.getText().toString().trim();

        if (UiUtils.isChooseDealType(mBean.coinName) && UiUtils.isPrice(mBean.price) && UiUtils.isNumber(mBean.amount) && UiUtils.isMinValues(mBean.minAmount, mBean.price) && UiUtils.isMaxValues(mBean.maxAmount, Double.valueOf(mBean.minAmount), Double.valueOf(mBean.price), Double.valueOf(mBean.amount))) {
            publishOrder();
        }
    }


    private void clickCancel() {
        getActivity().finish();
    }

    /**
     * 发布订单
     */
    private void publishOrder() {
        // Sends the bean's fields to C2CService.deposit. The call runs on Schedulers.io and
        // callbacks arrive on the main thread, so they can touch views. Any failure shows the
        // network error toast.
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).deposit(mBean.amount, mBean.coinName, mBean.comment, mBean.legalName, mBean.maxAmount, mBean.minAmount, mBean.price).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Observer<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ExchangerToast.get().showToast(R.string.internet_error);
            }

            @Override
            public void onNext(BaseModule<String> stringBaseModule) {
                publishOrderResult(stringBaseModule);
            }
        });
    }

    /**
     * 发布订单结果
     *
     * @param stringBaseModule
     */
    private void publishOrderResult(BaseModule<String> stringBaseModule) {
        // Success is judged by UiUtils.requestResultSucceed; the screen closes only then.
        if (UiUtils.requestResultSucceed(stringBaseModule, getActivity())) {
            ExchangerToast.get().showToast(R.string.the_registration_slip_was_issued_successfully);
            getActivity().finish();
        }
    }

    /**
     * 加载余额
     *
     * @param legalName
     */
    private void loadBalance(String legalName) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).coinBalance(legalName).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Observer<BaseModule<UserCoin>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error, a zero balance is shown instead of leaving the old value.
                mBalanceText.setText("可用余额：" + 0);
            }

            @Override
            public void onNext(BaseModule<UserCoin> sysParamBaseModule) {
                checkMoudle(sysParamBaseModule);
                // The balance is shown only when the status code is 0 and content is present;
                // otherwise the label shows 0.
                if (sysParamBaseModule.getStatusCode() == 0 && sysParamBaseModule.getContent() != null) {
                    mBalanceText.setText("可用余额：" + DataUtils.saveDecimal(sysParamBaseModule.getContent().availableBalance));
                } else {
                    mBalanceText.setText("可用余额：" + 0);
                }
            }

        });
    }
}
