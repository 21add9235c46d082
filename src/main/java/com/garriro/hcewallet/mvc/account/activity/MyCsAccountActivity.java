/*
 * Shows a merchant account summary: two deposit amounts and a name loaded from the server, plus
 * rows that open the deposit record screens, a payment-method screen and a rename screen. init
 * sets the title, a right-side menu text that opens customer service, and an RxBus subscription
 * that keeps the name label in sync. loadData then fetches the summary and attaches the click
 * streams. The event subscription and all four click streams are bound to the activity lifecycle,
 * so they stop when the screen goes away.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.MyCsAccountBean;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyCsAccountActivity extends BaseActivity {
    @BindView(R.id.rl_cashdeposit_detail)
    RelativeLayout mRlCashdepositDetail;
    @BindView(R.id.rl_creditdeposit_detail)
    RelativeLayout mRlCreditdepositDetail;
    @BindView(R.id.rl_change_received_paymethod)
    RelativeLayout mRlChangeReceivedPaymethod;
    @BindView(R.id.tv_cashdeposit_amount)
    TextView mTvCashdepositAmount;
    @BindView(R.id.tv_creditdeposit_amount)
    TextView mTvCreditdepositAmount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_modify)
    ImageView mIvModify;

    @Override
    protected void init() {
        setTitle(getString(R.string.mycs_title));
        setRightMenuText(getString(R.string.call_service));
        mTv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCsAccountActivity.this,ContactCustomerServiceActivity.class);
                startActivity(intent);
            }
        });
        // Only events of type 1 update the name, using the text from getString(); other types are
        // ignored. This lets a rename made elsewhere refresh the label without a reload.
        RxBus.getInstance().toObservable(CommonRxEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(this.<CommonRxEvent>bindToLifecycle()).subscribe(new Action1<CommonRxEvent>() {
            @Override
            public void call(CommonRxEvent commonRxEvent) {
                if(commonRxEvent.getType()==1){
                    mTvName.setText(commonRxEvent.getString());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getDataFromweb();
        // Each row click comes as an observable from ClickUtil.sigleClick, is tied to the
        // lifecycle, and opens its target screen.
        ClickUtil.sigleClick(mRlCashdepositDetail).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Intent intent = new Intent(MyCsAccountActivity.this, CashdepositRecordActivity.class);
                startActivity(intent);
            }
        });
        ClickUtil.sigleClick(mRlCreditdepositDetail).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Intent intent = new Intent(MyCsAccountActivity.this, CreditDeposiRecordActivity.class);
                startActivity(intent);
            }
        });
        ClickUtil.sigleClick(mRlChangeReceivedPaymethod).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(MyCsAccountActivity.this, ChangePaymentMethodActivity.class);
                startActivity(intent);
            }
        });
        ClickUtil.sigleClick(mIvModify).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(MyCsAccountActivity.this,ChangeNameActivity.class);
                // Passes the label's current text as a CharSequence extra under "name", so the
                // rename screen starts from it.
                intent.putExtra("name",mTvName.getText());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the summary without a progress indicator and ignores errors; a null checked result
     * leaves all labels unchanged.
     */
    private void getDataFromweb() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getMyCsAccountBean()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<MyCsAccountBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<MyCsAccountBean> myCsAccountBeanBaseModule) {
                        MyCsAccountBean bean = checkMoudle(myCsAccountBeanBaseModule);
                        if(bean != null){
                            // Both amounts are shown as "$" followed by the output of formatMoney.
                            mTvCashdepositAmount.setText("$"+ StringCheckUtils.formatMoney(bean.getDepositamount()));
                            mTvCreditdepositAmount.setText("$"+StringCheckUtils.formatMoney(bean.getCreditamount()));
                            mTvName.setText(bean.getMerchantName());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycsaccount;
    }

}
