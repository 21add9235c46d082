/*
 * Shows whether the bank, ailipay and weChat entries are bound and switched on, and lets the user
 * switch each one or open its add or detail screen. loadData calls bankAddresses, which fetches
 * the bound entries and fills the three info fields, the open flags and the switch images. A
 * switch click with no bound entry opens an add screen. Otherwise it calls enableDisable with the
 * opposite of the current open flag, and the image and flag change only after the server answers
 * with status code 0. PayEvent statuses 10, 11 and 12 clear one entry locally, and any other
 * status triggers a fresh fetch.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.BankAddressInfo;
import com.garriro.hcewallet.rxevent.PayEvent;
import com.garriro.hcewallet.service.BankControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PaymentMethodActivity extends BaseActivity {
    @BindView(R.id.activity_paymethod_bar)
    View mBar;
    @BindView(R.id.activity_paymethod_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_paymethod_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.sb_we_chat)
    ImageView mSbWeChat;
    @BindView(R.id.sb_ailipay)
    ImageView mSbAilipay;
    @BindView(R.id.sb_bank)
    ImageView mSbBank;
    @BindView(R.id.tv_we_chat_bind_status)
    TextView mTvWeChatBindStatus;
    @BindView(R.id.tv_ailipay_bind_status)
    TextView mTvAilipayBindStatus;
    @BindView(R.id.tv_bank_bind_status)
    TextView mTvBankBindStatus;

    /**
     * Type codes shared by the server's bankType field and the type argument of enableDisable. The
     * add screen is also started with WECAHT_TYPE or AILIPAY__TYPE.
     */
    public static final int WECAHT_TYPE = 2;
    public static final int AILIPAY__TYPE = 1;
    public static final int BANK_TYPE = 0;

    /**
     * Bound entry per type from the last fetch. Null means not bound, which makes both the switch
     * and the row for that type open the add screen instead.
     */
    private BankAddressInfo weChatInfo;
    private BankAddressInfo ailipayInfo;
    private BankAddressInfo bankInfo;

    /**
     * Mirror whether each switch currently shows as on. A switch click sends the opposite status,
     * so these must stay in step with the switch images.
     */
    private boolean wechatOpen = false;
    private boolean aliOpen = false;
    private boolean bankOpen = false;
    /**
     * Status values sent to enableDisable. Its success handler treats 1 as on and any other value
     * as off.
     */
    private final static int CLOSE_STATUS = 0;
    private final static int OPEN_STATUS = 1;
    @BindView(R.id.ll_we_chat)
    LinearLayout llWeChat;
    @BindView(R.id.ll_ailipay)
    LinearLayout llAilipay;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void init() {
        // Hides the base toolbar container; mOut serves as the back control instead.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        // Bus events are delivered on the main thread, and the subscription is bound to the
        // activity lifecycle so that it ends with the activity.
        RxBus.getInstance().toObservable(PayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<PayEvent>() {
                    @Override
                    public void call(PayEvent payEvent) {
                        // Status 10, 11 and 12 mark the bank, ailipay and weChat entry unbound by
                        // resetting its image, label, info and flag. For example, status 11 leaves
                        // bankInfo and weChatInfo untouched.
                        if (payEvent.getStatus() == 10) {
                            mSbBank.setImageResource(R.mipmap.image_switch_normal);
                            mTvBankBindStatus.setText(R.string.account_user_unbind);
                            bankInfo = null;
                            bankOpen = false;
                        } else if (payEvent.getStatus() == 11) {
                            mSbAilipay.setImageResource(R.mipmap.image_switch_normal);
                            mTvAilipayBindStatus.setText(R.string.account_user_unbind);
                            ailipayInfo = null;
                            aliOpen = false;
                        } else if(payEvent.getStatus() == 12){
                            mSbWeChat.setImageResource(R.mipmap.image_switch_normal);
                            mTvWeChatBindStatus.setText(R.string.account_user_unbind);
                            weChatInfo = null;
                            wechatOpen = false;
                        }else {
                            // A refetch does not clear the info fields or switch images first, so
                            // an entry missing from the new list keeps its old state.
                            bankAddresses();
                        }
                    }
                });
        // With no bound weChat entry, this opens the add screen for WECAHT_TYPE. Otherwise it asks
        // the server for the opposite of wechatOpen; for example, wechatOpen false sends status 1.
        // The ailipay and bank switches below follow the same pattern.
        ClickUtil.sigleClick(mSbWeChat)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (weChatInfo == null) {
                            AddAiliWeChatAddressActivity.startThisActivity(PaymentMethodActivity.this, WECAHT_TYPE);
                        } else {
                            if(!wechatOpen){
                                enableDisable(WECAHT_TYPE,OPEN_STATUS);
                            }else {
                                enableDisable(WECAHT_TYPE,CLOSE_STATUS);
                            }
                        }
                    }
                });
        // A row click opens the add screen when the entry is unbound. When it is bound, it opens
        // the detail screen with the stored entry and leaves the switch alone.
        ClickUtil.sigleClick(llWeChat)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (weChatInfo == null) {
                            AddAiliWeChatAddressActivity.startThisActivity(PaymentMethodActivity.this, WECAHT_TYPE);
                        } else {
                            BankAddressShowActivity.startThisActivity(PaymentMethodActivity.this,weChatInfo);
                        }
                    }
                });
        ClickUtil.sigleClick(mSbAilipay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (ailipayInfo == null) {
                            AddAiliWeChatAddressActivity.startThisActivity(PaymentMethodActivity.this, AILIPAY__TYPE);
                        } else {
                            if(!aliOpen){
                                enableDisable(AILIPAY__TYPE,OPEN_STATUS);
                            }else {
                                enableDisable(AILIPAY__TYPE,CLOSE_STATUS);
                            }
                        }
                    }
                });
        ClickUtil.sigleClick(llAilipay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (ailipayInfo == null) {
                            AddAiliWeChatAddressActivity.startThisActivity(PaymentMethodActivity.this, AILIPAY__TYPE);
                        } else {
                            BankAddressShowActivity.startThisActivity(PaymentMethodActivity.this,ailipayInfo);
                        }
                    }
                });
        // The bank entry uses AddBankAddressActivity with no type argument, while the other two
        // share one add screen chosen by type.
        ClickUtil.sigleClick(mSbBank)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (bankInfo == null) {
                            startActivity(AddBankAddressActivity.class);
                        } else {
                            if(!bankOpen){
                                enableDisable(BANK_TYPE,OPEN_STATUS);
                            }else {
                                enableDisable(BANK_TYPE,CLOSE_STATUS);
                            }
                        }
                    }
                });
        ClickUtil.sigleClick(llBank)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (bankInfo == null) {
                            startActivity(AddBankAddressActivity.class);
                        } else {
                            BankAddressShowActivity.startThisActivity(PaymentMethodActivity.this,bankInfo);
                        }
                    }
                });

        ClickUtil.sigleClick(mOut)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    protected void loadData() {
        bankAddresses();
    }

    /**
     * Shows the progress indicator and fetches every bound entry. The subscription ends at
     * DESTROY, so a late reply does not reach the views of a destroyed activity.
     */
    private void bankAddresses() {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(BankControllerService.class)
                .bankAddresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<BankAddressInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new rx.Observer<BaseModule<List<BankAddressInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both error and success; a failure only shows a
                        // toast and leaves every entry as it was.
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<BankAddressInfo>> listBaseModule) {
                        hideProgress();
                        // checkMoudle sees the response first. The list is read only when the
                        // status code is 0, so any other code leaves all three entries unchanged.
                        checkMoudle(listBaseModule);
                        if (listBaseModule.getStatusCode() == 0) {
                            List<BankAddressInfo> datas = listBaseModule.getContent();
                            if (datas != null && datas.size() > 0) {
                                // Each entry is routed by bankType: 0 goes to bank, 1 to ailipay,
                                // and any other value to weChat. A later entry of the same type
                                // replaces an earlier one. A switch is set on only when the
                                // entry's status is 1; any other status leaves the image and flag
                                // as they were rather than turning them off. Example: [{bankType
                                // 0, status 1}, {bankType 2, status 0}] gives bank bound and on,
                                // weChat bound with its switch unchanged, and ailipay untouched.
                                for (int i = 0; i < datas.size(); i++) {
                                    if(datas.get(i).getBankType() == BANK_TYPE){
                                        bankInfo = datas.get(i);
                                        mTvBankBindStatus.setText(R.string.account_email_binded);
                                        mSbBank.setEnabled(true);
                                        if(1 == datas.get(i).getStatus()){
                                            mSbBank.setImageResource(R.mipmap.image_switch_press);
                                            bankOpen = true;
                                        }
                                    }else if(AILIPAY__TYPE == datas.get(i).getBankType()){
                                        ailipayInfo = datas.get(i);
                                        mTvAilipayBindStatus.setText(R.string.account_email_binded);
                                        mSbAilipay.setEnabled(true);
                                        if(1 == datas.get(i).getStatus()){
                                            mSbAilipay.setImageResource(R.mipmap.image_switch_press);
                                            aliOpen = true;
                                        }

                                    }else {
                                        weChatInfo = datas.get(i);
                                        mTvWeChatBindStatus.setText(R.string.account_email_binded);
                                        mSbWeChat.setEnabled(true);
                                        if(1 == datas.get(i).getStatus()){
                                            mSbWeChat.setImageResource(R.mipmap.image_switch_press);
                                            wechatOpen = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends one on/off request for a type; type and status are final so that the callback can read
     * them. On status code 0, status 1 sets that type's switch to the pressed image and its flag
     * to true, and any other status sets the normal image and false. A type that is neither
     * WECAHT_TYPE nor AILIPAY__TYPE updates the bank switch. On any other code or an error, the
     * image and flag stay as they were, so the next click sends the same request again.
     */
    private void enableDisable(final int type, final int status) {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(BankControllerService.class)
                .enableDisable(type, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> listBaseModule) {
                        hideProgress();
                        checkMoudle(listBaseModule);
                        if (listBaseModule.getStatusCode() == 0) {
                            if(status == 1){
                                if(type == WECAHT_TYPE){
                                    mSbWeChat.setImageResource(R.mipmap.image_switch_press);
                                    wechatOpen = true;
                                }else if(type == AILIPAY__TYPE){
                                    mSbAilipay.setImageResource(R.mipmap.image_switch_press);
                                    aliOpen = true;
                                }else {
                                    mSbBank.setImageResource(R.mipmap.image_switch_press);
                                    bankOpen = true;
                                }
                            }else {
                                if(type == WECAHT_TYPE){
                                    mSbWeChat.setImageResource(R.mipmap.image_switch_normal);
                                    wechatOpen = false;
                                }else if(type == AILIPAY__TYPE){
                                    mSbAilipay.setImageResource(R.mipmap.image_switch_normal);
                                    aliOpen = false;
                                }else {
                                    mSbBank.setImageResource(R.mipmap.image_switch_normal);
                                    bankOpen = false;
                                }

                            }

                        }
                    }
                });
    }
}
