/*
 * Lets the user set up to three price alerts for one coin: a price-above value, a price-below
 * value and a change-rate percent, each with an on/off switch. The coin header comes from intent
 * extras. loadData fetches the saved alert for the symbol and fills the switches and fields. The
 * right-menu action runs checkData, and only if that passes does saveNotify post all three
 * flag/value pairs. saveNotify closes the screen once the server answers. Both requests key on
 * mCoinSymbol, so that extra must be present for either call to be built.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.callback.LimitNumberTextWatcher;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.model.NotifySettingData;
import com.garriro.hcewallet.service.HomeService;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifySettingActivity extends BaseActivity {

    /**
     * Coin from the "coin" extra, used only to fill the header; when it is absent the header views
     * keep their layout contents.
     */
    private StatsListBean    mCoin;
    private String           mCoinName;
    /**
     * Alert key for both searchAlert and postAlert, sent after replacing "/" with "_" and
     * lowercasing, e.g. "BTC/USDT" becomes "btc_usdt".
     */
    private String           mCoinSymbol;

    @BindView(R.id.iv_icon) ImageView    mIvIcon;
    @BindView(R.id.tg_price_up) SwitchButton mTgPriceUp;
    @BindView(R.id.tg_price_down) SwitchButton mTgPriceDown;
    @BindView(R.id.tg_percent) SwitchButton mTgPercent;
    @BindView(R.id.et_price_up) EditText     mEtPriceUp;
    @BindView(R.id.et_price_down) EditText     mEtPriceDown;
    @BindView(R.id.et_percent) EditText     mEtPercent;
    @BindView(R.id.tv_total) TextView       mTvTotal;
    @BindView(R.id.tv_rate) TextView       mTvRate;
    @BindView(R.id.tv_name) TextView       mTvName;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_notify_setting;
    }

    @Override
    protected void init() {
        setTitle(R.string.home_setting_remind);
        setRightMenuText(getString(R.string.home_setting_finish));
        // Saving is gated on checkData; a failed check has already shown its own toast, so nothing
        // is sent and the screen stays open.
        setRightMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkFlag = checkData();
                if (checkFlag) {
                    saveNotify();
                }
            }
        });

        Intent intent = getIntent();
        mCoin = (StatsListBean) intent.getSerializableExtra("coin");
        mCoinName = intent.getStringExtra("coinname");
        mCoinSymbol = intent.getStringExtra("coinsymbol");
        if (mCoin != null) {
            Glide.with(this)
                    .load(mCoin.getCoinUrl())
                    .into(mIvIcon);
            mTvName.setText(mCoin.getCoinName());
            mTvTotal.setText("" + StringCheckUtils.formatNumber(mCoin.getLastPrice()));
            // The sign of the change rate picks both prefix and color: positive gets "+" and
            // home_red, zero gets white with no prefix, negative gets home_green with no added
            // prefix. For example, 2.5 shows as "+" + formatMoney(2.5) + "%".
            double rate = mCoin.getChangeRate();
            String text = "";
            if (rate > 0) {
                text = "+";
                mTvRate.setTextColor(getResources().getColor(R.color.home_red));
            } else if (rate == 0) {
                mTvRate.setTextColor(getResources().getColor(R.color.white));
            } else {
                mTvRate.setTextColor(getResources().getColor(R.color.home_green));
            }
            mTvRate.setText(text + StringCheckUtils.formatMoney(rate)+"%");
        }

        initListener();
    }

    /**
     * Wires the three switches to recolor themselves on toggle and attaches the same
     * LimitNumberTextWatcher arguments to all three inputs.
     */
    private void initListener() {
        mTgPriceUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked uses a white thumb on the common_listview_line back; unchecked uses a
                // common_listview_line thumb on the common_3A3A3A back. The other two switches
                // repeat this pairing exactly.
                if (isChecked) {
                    mTgPriceUp.setThumbColorRes(R.color.white);
                    mTgPriceUp.setBackColorRes(R.color.common_listview_line);
                } else {
                    mTgPriceUp.setThumbColorRes(R.color.common_listview_line);
                    mTgPriceUp.setBackColorRes(R.color.common_3A3A3A);
                }
            }
        });

        mTgPriceDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTgPriceDown.setThumbColorRes(R.color.white);
                    mTgPriceDown.setBackColorRes(R.color.common_listview_line);
                } else {
                    mTgPriceDown.setThumbColorRes(R.color.common_listview_line);
                    mTgPriceDown.setBackColorRes(R.color.common_3A3A3A);
                }
            }
        });

        mTgPercent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTgPercent.setThumbColorRes(R.color.white);
                    mTgPercent.setBackColorRes(R.color.common_listview_line);
                } else {
                    mTgPercent.setThumbColorRes(R.color.common_listview_line);
                    mTgPercent.setBackColorRes(R.color.common_3A3A3A);
                }
            }
        });

        // These watchers act while the user types; checkData applies the separate numeric range
        // checks at save time.
        mEtPriceUp.addTextChangedListener(new LimitNumberTextWatcher(mEtPriceUp,10,5));
        mEtPriceDown.addTextChangedListener(new LimitNumberTextWatcher(mEtPriceDown,10,5));
        mEtPercent.addTextChangedListener(new LimitNumberTextWatcher(mEtPercent,10,5));
    }

    @Override
    protected void loadData() {
        // The progress indicator is hidden in onError and onNext; onCompleted does nothing with
        // it.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(HomeService.class)
                .searchAlert(mCoinSymbol.replace("/", "_").toLowerCase())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<NotifySettingData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<NotifySettingData> baseModule) {
                        hideProgress();
                        // When checkMoudle yields null, every switch and field keeps whatever it
                        // already held.
                        NotifySettingData data = checkMoudle(baseModule);
                        if (data != null) {
                            // Only a flag of exactly 1 turns the switch on; any other value turns
                            // it off. Because setChecked goes through the listeners from
                            // initListener, the switch colors follow whenever the state actually
                            // changes.
                            if (data.getTopFlag() == 1) {
                                mTgPriceUp.setChecked(true);
                            } else {
                                mTgPriceUp.setChecked(false);
                            }
                            double topPrice = data.getTopPrice();
                            // The stored price is written even when its flag is off, so a disabled
                            // alert still shows its last value.
                            mEtPriceUp.setText(StringCheckUtils.formatNumber(topPrice));

                            if (data.getBottomFlag() == 1) {
                                mTgPriceDown.setChecked(true);
                            } else {
                                mTgPriceDown.setChecked(false);
                            }
                            double topBottom = data.getBottomPrice();
                            mEtPriceDown.setText(StringCheckUtils.formatNumber(topBottom));

                            if (data.getChangeFlag() == 1) {
                                mTgPercent.setChecked(true);
                            } else {
                                mTgPercent.setChecked(false);
                            }
                            double rate = data.getChangeRate();
                            mEtPercent.setText(StringCheckUtils.formatNumber(rate));
                        }
                    }
                });
    }

    /**
     * 检查界面填写
     */
    private boolean checkData() {
        // Only enabled alerts are checked, in the order up, down, percent, and the first failure
        // shows its toast and returns false. Disabled fields may be empty or out of range. Bounds
        // are inclusive: 100000 passes for a price but 100000.01 fails, and percent must lie in
        // 0..200.
        if (mTgPriceUp.isChecked()) {
            if (TextUtils.isEmpty(mEtPriceUp.getText())) {
                ToastUtils.showShortToast(R.string.deal_notify_up_price);
                return false;
            }

            double priceUp = Double.parseDouble(mEtPriceUp.getText().toString().trim());
            if (priceUp<0||priceUp>100000){
                ToastUtils.showShortToast(R.string.input_limit_0_100000);
                return false;
            }
        }

        if (mTgPriceDown.isChecked()) {
            if (TextUtils.isEmpty(mEtPriceDown.getText())) {
                ToastUtils.showShortToast(R.string.deal_notify_down_price);
                return false;
            }

            double priceDown = Double.parseDouble(mEtPriceDown.getText().toString().trim());
            if (priceDown<0||priceDown>100000){
                ToastUtils.showShortToast(R.string.input_limit_0_100000);
                return false;
            }
        }

        if (mTgPercent.isChecked()) {
            if (TextUtils.isEmpty(mEtPercent.getText())) {
                ToastUtils.showShortToast(R.string.deal_notify_up_down);
                return false;
            }

            double percent = Double.parseDouble(mEtPercent.getText().toString().trim());
            if (percent<0||percent>200){
                ToastUtils.showShortToast(R.string.input_up_limit_0_200);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the request from the current views rather than from what loadData received. An empty
     * field is sent as 0, and each value is sent whatever its switch state, with flag 1 for on and
     * 0 for off.
     */
    private void saveNotify() {
        double upPrice = 0;
        if (!TextUtils.isEmpty(mEtPriceUp.getText())) {
            upPrice = Double.parseDouble(mEtPriceUp.getText().toString().trim());
        }
        int upFlag = 0;
        if (mTgPriceUp.isChecked()) {
            upFlag = 1;
        }

        double downPrice = 0;
        if (!TextUtils.isEmpty(mEtPriceDown.getText())) {
            downPrice = Double.parseDouble(mEtPriceDown.getText().toString().trim());
        }
        int downFlag = 0;
        if (mTgPriceDown.isChecked()) {
            downFlag = 1;
        }

        double rate = 0;
        if (!TextUtils.isEmpty(mEtPercent.getText())) {
            rate = Double.parseDouble(mEtPercent.getText().toString().trim());
        }
        int rateFlag = 0;
        if (mTgPercent.isChecked()) {
            rateFlag = 1;
        }


        // postAlert takes the arguments positionally as symbol, then up flag/price, down
        // flag/price, and rate flag/value; reordering them changes which alert each value lands
        // in.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(HomeService.class)
                .postAlert(mCoinSymbol.replace("/", "_").toLowerCase(),
                        upFlag,
                        upPrice,
                        downFlag,
                        downPrice,
                        rateFlag,
                        rate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<NotifySettingData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears, and the screen stays open so the user
                        // can retry.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<NotifySettingData> baseModule) {
                        NotifySettingData data = checkMoudle(baseModule);
                        if (data != null) {
                            ToastUtils.showShortToast(R.string.deal_save_success);
                        }
                        // finish runs after any response, including one where checkMoudle yields
                        // null, so the screen closes without the success toast in that case.
                        finish();
                    }
                });
    }
}
