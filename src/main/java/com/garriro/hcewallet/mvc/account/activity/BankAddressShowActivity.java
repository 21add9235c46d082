/*
 * Shows one saved payment account from a Serializable BankAddressInfo passed in the intent, and
 * lets the user delete it. Callers use startThisActivity. init hides the toolbar, colours the
 * status and title bars, reads the info and picks the title, background and callBackValue from
 * bankType. loadData then fills in the texts and, for non-bank types, the receipt code image. It
 * depends on init having set mBankAddressInfo. Confirming deletion calls deleteBankAddress, and a
 * status 0 reply posts a PayEvent with callBackValue before the screen closes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.BankAddressInfo;
import com.garriro.hcewallet.rxevent.PayEvent;
import com.garriro.hcewallet.service.BankControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.DeleteBankAddressDialog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc      : 联系信息
 */
public class BankAddressShowActivity extends BaseActivity {
@BindView(R.id.activity_address_bar)
View mBar ;
@BindView(R.id.activity_address_rl_out)
RelativeLayout mOut ;
@BindView(R.id.activity_address_tv_delete)
TextView mTv_right_text ;
@BindView(R.id.activity_address_title)
RelativeLayout mTitleParent ;
@BindView(R.id.activity_address_tv_title)
TextView title ;
@BindView(R.id.tv_real_name)
TextView tv_real_name ;
@BindView(R.id.im_code)
ImageView imCode ;
@BindView(R.id.tv_account_name) TextView tvAccountName ;
@BindView(R.id.tv_user_name) TextView tvUserName ;
@BindView(R.id.ll_layout) LinearLayout ll_layout ;
    /**
     * Stays -1 until init sets it to 10, 11 or 12 for the bank card, Alipay or other layout; it is
     * sent with the PayEvent after a deletion.
     */
    private int callBackValue = -1;
    /**
     * The extra key "bankAddressInfo" must match the one init reads, and init uses the result
     * without a null check, so this activity needs to be started with the extra present.
     */
    public static void startThisActivity(Context context, BankAddressInfo bankAddressInfo) {
        Intent intent = new Intent(context, BankAddressShowActivity.class);
        intent.putExtra("bankAddressInfo", bankAddressInfo);
        context.startActivity(intent);
    }
    private BankAddressInfo mBankAddressInfo;
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // ImmersionBar with statusBarDarkFont(false) asks for light status bar icons; mBar gets
        // the same gradient arguments as the title bar so the two match.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD,0xFF0099FF,0));
        // The bar view is only shown on KitKat (API 19) and later, and is hidden below that.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
        mBar.setVisibility(View.VISIBLE);
        }else{
        mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD,0xFF0099FF,0));
        mBankAddressInfo= (BankAddressInfo) getIntent().getSerializableExtra("bankAddressInfo");
        // bankType 0 is a bank card and 1 is Alipay; any other value falls into the WeChat branch,
        // so a bankType of 5 shows the WeChat title and sets callBackValue to 12.
        if(mBankAddressInfo.getBankType()==0){
            title.setText(R.string.account_rechargetype_bankcard);
            ll_layout.setBackgroundResource(R.drawable.payment_default_bank);
            callBackValue=10;
            // The real-name line is only shown for bank cards.
            tv_real_name.setVisibility(View.VISIBLE);
        }else if(mBankAddressInfo.getBankType()==1){
            title.setText(R.string.account_pay_alipay);
            callBackValue=11;
            tv_real_name.setVisibility(View.GONE);
            ll_layout.setBackgroundResource(R.drawable.payment_default_ailipay);

        }else{
            title.setText(R.string.we_chat);
            callBackValue=12;
            tv_real_name.setVisibility(View.GONE);
            ll_layout.setBackgroundResource(R.drawable.payment_default_wechat);

        }
        initListener();
    }

    private void initListener() {
        // The delete text opens the confirmation dialog, and the back area closes the screen.
        ClickUtil.sigleClick(mTv_right_text).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();

            }
        });
        ClickUtil.sigleClick(mOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    private void showDialog() {
        // Only the right button is handled, and it starts the deletion.
        final DeleteBankAddressDialog deleteDialog = new DeleteBankAddressDialog(this, getString(R.string.account_contact_delete), getString(R.string.are_you_sure_delete));
        deleteDialog.setOnClickListener(new DeleteBankAddressDialog.OnClickListener() {
            @Override
            public void onRightClick(DeleteBankAddressDialog deleteDialog) {
                // The dialog is closed before the request starts, so it does not stay up while the
                // request runs.
                deleteDialog.superDismiss();
                // The record is deleted by its id; the request runs on the IO scheduler and its
                // callbacks run on the main thread.
                RetrofitManager.getInstance(App.SERVER_HOST).create(BankControllerService.class)
                        .deleteBankAddress(mBankAddressInfo.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<BaseModule<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the exception message is shown and the screen
                                // stays open.
                                ToastUtils.showShortToast(e.getMessage());
                            }

                            @Override
                            public void onNext(BaseModule<String> module) {
                                checkMoudle(module);
                                if (module.getStatusCode() == 0) {
                                    // The event is posted before finish, so listeners learn which
                                    // account type was removed from callBackValue.
                                    RxBus.getInstance().post(new PayEvent(callBackValue));
                                    ToastUtils.showShortToast(getString(R.string.account_contact_delete_success));
                                    finish();
                                }
                            }
                        });
            }
        });
        deleteDialog.show();
    }

    @Override
    protected void loadData() {
        // Unlike init, this is a two-way split: Alipay and WeChat both show the user as the name
        // line and load the receipt code into the image through Glide, while bank cards show the
        // bank name and hide the image.
        if(mBankAddressInfo.getBankType()==0){
            tvUserName.setText(mBankAddressInfo.getBankName());
            tvAccountName.setText(mBankAddressInfo.getBankNo());
            imCode.setVisibility(View.GONE);
            tv_real_name.setText(mBankAddressInfo.getBankUser());
        }else{
            tvUserName.setText(mBankAddressInfo.getBankUser());
            tvAccountName.setText(mBankAddressInfo.getBankNo());
            imCode.setVisibility(View.VISIBLE);
            Glide.with(this).load(mBankAddressInfo.getReceiptCode()).into(imCode);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_address_show;
    }
}
