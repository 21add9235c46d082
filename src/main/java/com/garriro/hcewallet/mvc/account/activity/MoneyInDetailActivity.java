/*
 * Loads one recharge record and fills a detail screen with it. init reads the record id from the
 * launching Intent, and loadData passes it to searchDetail, which calls AccountService.cnyDetails
 * off the main thread. onNext unwraps the response into mData and its nested record mDetailData,
 * then initView picks either the bank panel or the Alipay panel and builds the status label. init
 * must run before loadData, because the request sends the id that init stores. The progress
 * indicator shown before the request is hidden in onError and onNext.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CnyDetailsData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyInDetailActivity extends BaseActivity {

    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.tv_zfb_account_name)
    TextView tvZfbAccountName;
    @BindView(R.id.tv_zfb_in_nums)
    TextView tvZfbInNums;
    @BindView(R.id.tv_zfb_notes)
    TextView tvZfbNotes;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_bank_account_people)
    TextView tvBankAccountPeople;
    @BindView(R.id.tv_bank_account_name)
    TextView tvBankAccountName;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_bank_in_nums)
    TextView tvBankInNums;
    @BindView(R.id.tv_bank_notes)
    TextView tvBankNotes;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    /**
     * Record id taken from the Intent extra "id"; it stays null if the launcher did not supply
     * that extra.
     */
    private String id;
    /**
     * Whole response payload. The bank name, card number and bank address shown on screen come
     * from here, not from the nested record.
     */
    private CnyDetailsData mData;
    /**
     * Nested record holding type, status, amount and trade number; it is set only when the payload
     * type is "0".
     */
    private CnyDetailsData.MyczBean mDetailData;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_money_in_detail;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_money_recharge_detail);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        searchDetail();
    }

    /**
     * Fires a single request and updates the screen only from the subscriber callbacks; nothing is
     * returned to the caller.
     */
    private void searchDetail() {
        showProgress();
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the main thread, so they may touch views and the progress
        // indicator.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .cnyDetails(id,"0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CnyDetailsData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the panels keep their layout defaults, and only the exception
                        // message is shown as a toast.
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CnyDetailsData> cnyDetailsDataBaseModule) {
                        hideProgress();
                        // checkMoudle unwraps the response; a null result skips rendering, but the
                        // progress indicator has already been hidden.
                        mData = checkMoudle(cnyDetailsDataBaseModule);
                        // Only payload type "0" is rendered. Any other type leaves the screen
                        // unfilled.
                        if(mData!=null&& mData.getType().equals("0")){
                            mDetailData = mData.getMycz();
                            initView();
                        }
                    }
                });
    }

    /**
     * Chooses a panel from the record's type string and prefixes the status label by channel. For
     * example, type "bank" with status 1 shows the domestic-recharge string followed by the
     * success string. A status outside 0–3 leaves tvMoneyType with its layout text, and a type
     * other than the three handled leaves both panels as laid out.
     */
    private void initView() {
        if(mDetailData==null || mData == null)
            return;
        // If the record has no type, this value is null and the equals calls below throw.
        String type = mDetailData.getType();
        if(type.equals("bank")){
            llZfb.setVisibility(View.GONE);
            llBank.setVisibility(View.VISIBLE);
            switch (mDetailData.getStatus()){
                case 0:
                    tvMoneyType.setText(getResources().getString(R.string.account_domestic_recharge)+getResources().getString(R.string.account_money_bank_ready));
                ;
                    break;
                case 1:
                    tvMoneyType.setText(getResources().getString(R.string.account_domestic_recharge)+getResources().getString(R.string.account_money_bank_success));
                ;
                    break;
                case 2:
                    tvMoneyType.setText(getResources().getString(R.string.account_domestic_recharge)+getResources().getString(R.string.account_money_bank_dealing));
                ;
                    break;
                case 3:
                    tvMoneyType.setText(getResources().getString(R.string.account_domestic_recharge)+getResources().getString(R.string.account_money_bank_deal));
                ;
                    break;
            }
            tvBankAccountPeople.setText(mData.getBank());
            tvBankAccountName.setText(mData.getCardno());
            tvOpenBank.setText(mData.getBankaddr());
            // Concatenating with "" hands setText a String, so the amount is shown as text.
            tvBankInNums.setText(mDetailData.getNum() + "");
            tvBankNotes.setText(mDetailData.getTradeno());
        }else if(type.equals("visa")){
            llZfb.setVisibility(View.GONE);
            llBank.setVisibility(View.VISIBLE);
            switch (mDetailData.getStatus()){
                case 0:
                    tvMoneyType.setText(getResources().getString(R.string.account_international_recharge)+getResources().getString(R.string.account_money_bank_ready));
                ;
                    break;
                case 1:
                    tvMoneyType.setText(getResources().getString(R.string.account_international_recharge)+getResources().getString(R.string.account_money_bank_success));
                ;
                    break;
                case 2:
                    tvMoneyType.setText(getResources().getString(R.string.account_international_recharge)+getResources().getString(R.string.account_money_bank_dealing));
                ;
                    break;
                case 3:
                    tvMoneyType.setText(getResources().getString(R.string.account_international_recharge)+getResources().getString(R.string.account_money_bank_deal));
                ;
                    break;
            }
            tvBankAccountPeople.setText(mData.getBank());
            tvBankAccountName.setText(mData.getCardno());
            tvOpenBank.setText(mData.getBankaddr());
            tvBankInNums.setText(mDetailData.getNum() + "");
            tvBankNotes.setText(mDetailData.getTradeno());
        }else if(type.equals("alipay")){
            llZfb.setVisibility(View.VISIBLE);
            llBank.setVisibility(View.GONE);
            switch (mDetailData.getStatus()){
                case 0:
                    tvMoneyType.setText(getResources().getString(R.string.account_alipay_recharge)+getResources().getString(R.string.account_money_bank_ready));
                ;
                    break;
                case 1:
                    tvMoneyType.setText(getResources().getString(R.string.account_alipay_recharge)+getResources().getString(R.string.account_money_bank_success));
                ;
                    break;
                case 2:
                    tvMoneyType.setText(getResources().getString(R.string.account_alipay_recharge)+getResources().getString(R.string.account_money_bank_dealing));
                ;
                    break;
                case 3:
                    tvMoneyType.setText(getResources().getString(R.string.account_alipay_recharge)+getResources().getString(R.string.account_money_bank_deal));
                ;
                    break;
            }
            tvZfbAccountName.setText(mData.getCardno());
            tvZfbInNums.setText(mDetailData.getNum() + "");
            tvZfbNotes.setText(mDetailData.getTradeno());
        }
    }
}
