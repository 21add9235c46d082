/*
 * Collects a coin transfer to another account. init fills the coin list from App.coinInfoBean2,
 * picks the first coin and requests its balance and transfer fee, which land in the fields yue and
 * sxuf and in the labels; choosing another coin from the popup repeats both requests. A text
 * watcher turns the typed quantity into amount and coinAmount. The submit button checks that every
 * field is filled, then passes these values, the account, the captcha text and an MD5 hash of the
 * trade password to TurnoutDialog2. A captcha image loads at start and reloads when tapped.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.dialog.TurnoutDialog2;
import com.garriro.hcewallet.mvc.home.adapter.WithdrawAdapter;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean2;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**内部转币
 * */
public class InternalTransferActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.image_coin_image)
    ImageView image_coin_image;
    @BindView(R.id.relat_coin_select)
    RelativeLayout relat_coin_select;

    @BindView(R.id.withdraw_bname)
    TextView withdraw_bname;
    @BindView(R.id.withdraw_inmoney)
    TextView withdraw_inmoney;//可提
    @BindView(R.id.withdraw_outmoney)
    TextView withdraw_outmoney;//费率
    @BindView(R.id.withdraw_outmoneytxt)
    TextView withdraw_outmoneytxt;//费率

    @BindView(R.id.withdraw_outnum)
    EditText withdraw_outnum;
    @BindView(R.id.withdraw_accountedi)
    EditText withdraw_accountedi;//账号
    @BindView(R.id.withdraw_icocodeimg)
    ImageView withdraw_icocodeimg;//验证码图片
    @BindView(R.id.withdraw_icocodeedi)
    EditText withdraw_icocodeedi;//验证码
    @BindView(R.id.withdraw_pass)
    EditText withdraw_pass;//交易密码

    @BindView(R.id.withdraw_btn)
    TextView withdraw_btn;
    PopupWindow popupWindow;

    /**
     * Snapshot of the form fields, refreshed by every checkDatas call.
     */
    private String bname, bNum, coinName, get_money_account, tx_yzm, pay_pass;
    /**
     * Last quantity that parsed as a number; it keeps its old value when the text becomes empty or
     * unparsable.
     */
    private double amount;//数量
    private double coinAmount;//到账价值
    /**
     * Set from the balance reply; when the reply holds no bean it takes the value of a default
     * CoinBalanceBean.
     */
    private double yue;//余额(最大可转)
    /**
     * Set in getTransferFeeRate: either the fixed fee, or amount times the rate using amount as it
     * stood when the reply arrived.
     */
    private double sxuf;
    private double sxuf1;
    private double price;
    private String suxf2;//手续费(显示用)
    /**
     * Coin names in App.coinInfoBean2 order; index 0 is the default coin and popup positions index
     * into this list.
     */
    List<String> coinnameslist = new ArrayList<>();
    SPUtils mSPUtils = new SPUtils();//SPUtils:键值对文件存储

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internal_transfer;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);

        // The captcha is requested once on start; tapping the image requests a new one.
        captcha();//加载验证码
        List<CoinInfoData> coinInfoBean2 = App.coinInfoBean2;
        coinnameslist.clear();
        for (CoinInfoData data : coinInfoBean2) {
            coinnameslist.add(data.getName());//getName():币种名
        }
        if (coinnameslist != null && coinnameslist.size() > 0) {
            coinName = coinnameslist.get(0);//币种名
            withdraw_bname.setText(coinnameslist.get(0) );
        } else {
            // With no coins, the balance and fee are still requested, with an empty name.
            coinName = "";
        }
        getBalance(coinName);//加载指定币种余额
        getTransferFeeRate(coinName);//按币种获取不同费率

        //监听输入数量变化
        withdraw_outnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box skips the update, so amount and coinAmount keep their previous
                // values.
                if (!TextUtils.isEmpty(s.toString())) {//非空时计算
                    try {
                        amount = Double.parseDouble(s.toString());//转币数量
                    } catch (NumberFormatException e) {
                        // Text such as "." fails to parse; the method returns and coinAmount is
                        // left as it was.
                        return;
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                    coinAmount = (amount - sxuf1) / price;
                    // A non-positive result is clamped to 0 before it can reach the dialog.
                    if (coinAmount <= 0) {
                        coinAmount = 0;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.back, R.id.relat_coin_select, R.id.withdraw_btn,R.id.withdraw_icocodeimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.relat_coin_select:
                // 233 is the type code that setPopupWindow treats as the coin list.
                setPopupWindow(relat_coin_select, 233);
                break;
            case R.id.withdraw_icocodeimg:
                captcha();
                break;
            case R.id.withdraw_btn://内部转币
                if (checkDatas()) {
                    // Hashes the trade password with MD5 and passes it along with the last
                    // computed amount and coinAmount and the current coinName to TurnoutDialog2.
                    TurnoutDialog2 dialog = new TurnoutDialog2(InternalTransferActivity.this, R.style.dialog, amount, coinAmount, coinName, "",1, MD5Utils.md5(withdraw_pass.getText().toString()), withdraw_accountedi.getText().toString(), withdraw_icocodeedi.getText().toString());
                    dialog.show();
                }

                break;
        }
    }
    /**
     * Copies each field into its member and checks them in form order, showing a toast and
     * returning false at the first empty one; it does not check that the quantity is numeric or
     * within yue.
     */
    private boolean checkDatas() {
        bname = withdraw_bname.getText().toString();//币种
        bNum = withdraw_outnum.getText().toString();//输入数量
        get_money_account = withdraw_accountedi.getText().toString();//转出账号
        tx_yzm = withdraw_icocodeedi.getText().toString();
        pay_pass = withdraw_pass.getText().toString();

        if (TextUtils.isEmpty(bname)) {     //判断空
            ToastUtils.showLongToast("币种不能为空");
            return false;
        }
        if (TextUtils.isEmpty(bNum)) {
            ToastUtils.showLongToast("输入数量不能为空");
            return false;
        }
        if (TextUtils.isEmpty(get_money_account)) {
            ToastUtils.showLongToast("转出账号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tx_yzm)) {
            ToastUtils.showLongToast("图形验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pay_pass)) {
            ToastUtils.showLongToast("交易密码不能为空");
            return false;
        }
        return true;
    }

    private void setPopupWindow(View view, final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_lay, null);
        // The final true makes the popup focusable, so it receives touches and key events while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView mListView = (RecyclerView) contentView.findViewById(R.id.popup_rv);
        mListView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the current coin name, except for type 0 where it gets an empty string.
        final WithdrawAdapter withdrawAdapter = new WithdrawAdapter(R.layout.adapter_item_text, type == 0 ? "" : coinName);//0表示空  币种名
        mListView.setAdapter(withdrawAdapter);
        // Only type 233 fills the list; any other type shows an empty popup.
        if (type == 233) {
            withdrawAdapter.setNewData(coinnameslist);
        }

        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 233) {
                    // position indexes coinnameslist directly, which matches because the adapter
                    // was given that same list.
                    coinName = coinnameslist.get(position);
                    // The balance and fee replies arrive independently, so their labels may update
                    // in either order.
                    getBalance(coinName);//获取指定币的可用余额
                    getTransferFeeRate(coinName);//按币种获取不同费率
                    withdraw_bname.setText(coinName);//加载顶部币种名称
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOutsideTouchable(true);// 点击外部popupWindow消失
        popupWindow.setFocusable(true);
        //在某个控件下方显示窗口
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void captcha() {
        // Area code stored under "area_code", or empty if none was saved.
        String areaCode = mSPUtils.getString("area_code", "");//电话区号：+86,+60...
        // The captcha URL is tied to the stored area code and the logged-in user's name from
        // App.sUser.
        String slf = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + areaCode + "&mobile=" + App.sUser.getUserName();
        // A signature built from the current time gives each load a new cache key, so Glide
        // fetches a fresh image instead of reusing a cached one.
        Glide.with(this).load(slf).signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(withdraw_icocodeimg);//防止缓存
    }
    /**
     * 获取指定币的可用余额
     */
    private void getBalance(String coinName) {
        // Requests the given coin's available balance on the IO scheduler and shows it on the main
        // thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVirtualCoinBalance2(coinName)//获取指定币的可用余额
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinBalanceBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast("获取余额失败");
                    }
                    @Override
                    public void onNext(BaseModule<CoinBalanceBean> baseModule) {
                        // checkMoudle yields the bean or null; null falls back to a default bean
                        // so yue and the label are still set.
                        CoinBalanceBean coinBalanceBean = checkMoudle(baseModule);
                        if (coinBalanceBean == null) {
                            coinBalanceBean = new CoinBalanceBean();
                        }
                        yue = coinBalanceBean.getAvailableBalance();
                        Log.e("余额", yue+"");
                        withdraw_inmoney.setText(StringCheckUtils.formatNumber(coinBalanceBean.getAvailableBalance()));
                    }
                });
    }

    /**
     * 获取转币手续费(根据币种)
     */
    private synchronized void getTransferFeeRate(String coinName) {
        // synchronized only covers starting the request; the reply is handled later on the main
        // thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getTransferFeeRate2(coinName) //获取转币手续费(根据币种)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CoinTransferFeeRateBean2>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast("获取手续费失败");
                    }

                    @Override
                    public void onNext(BaseModule<CoinTransferFeeRateBean2> coinTransferFeeRateBeanBaseModule) {
                        checkMoudle(coinTransferFeeRateBeanBaseModule);
                        CoinTransferFeeRateBean2 coinTransferFeeRateBean = checkMoudle(coinTransferFeeRateBeanBaseModule);
                        // A null bean leaves sxuf, suxf2 and both labels as set for the previously
                        // selected coin.
                        if (coinTransferFeeRateBean != null) {
                            // Selector value 1 means a fixed fee; any other value is treated as a
                            // rate.
                            if (coinTransferFeeRateBean.getInnerTransferFeeSelect() == 1) {//手续费为固定值
                                sxuf = coinTransferFeeRateBean.getInnerTransferFeeStatic();
                                //给显示(显示用)手续费
                                withdraw_outmoneytxt.setText(R.string.layout_virtual_transfer_fee_amount);//标题变化
                                withdraw_outmoney.setText(StringCheckUtils.formatNumber(coinTransferFeeRateBean.getInnerTransferFeeStatic()));//固定数量(0.0000)
                                suxf2 = StringCheckUtils.formatNumber(coinTransferFeeRateBean.getInnerTransferFeeStatic());//固定数量(0.0000)
                            } else {//手续费按比例计算
                                // Uses amount as it is when the reply arrives; amount 100 with
                                // rate 0.002 gives sxuf 0.2, and later typing does not recompute
                                // it.
                                sxuf = amount * coinTransferFeeRateBean.getInnerTransferFeeRate();//输入的数额*费率
                                //给显示(显示用)手续费
                                withdraw_outmoneytxt.setText(R.string.layout_virtual_transfer_fee);//标题变化
                                // In this branch the label shows the rate itself, not the computed
                                // fee.
                                withdraw_outmoney.setText(StringCheckUtils.formatNumber(coinTransferFeeRateBean.getInnerTransferFeeRate()));//费率
                                suxf2 = StringCheckUtils.formatNumber(coinTransferFeeRateBean.getInnerTransferFeeStatic());//固定数量

                            }
                        }
                    }
                });
    }
}
