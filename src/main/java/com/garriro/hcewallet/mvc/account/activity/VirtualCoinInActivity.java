/*
 * Shows a receive screen for one virtual coin: intent extras fill the balance labels, and the
 * app-wide coin map becomes parallel label and request-parameter arrays plus one selectable row
 * per coin in a bottom sheet. init builds those arrays and rows, and loadData then requests the
 * deposit address for the preselected coin. Each address request, whether from startup or from a
 * row tap, renders the returned string as a QR bitmap and sets curAddress, and only then moves the
 * selection highlight and title. Copy, save and the transfer-record menu act on the current
 * selection and address. QR bitmaps are cached by address text and recycled on destroy.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VirtualCoinInActivity extends BaseActivity {

    @BindView(R.id.activity_account_in_bar)
    View mBar;
    @BindView(R.id.activity_account_in_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_account_in_out)
    RelativeLayout out;
    @BindView(R.id.activity_account_in_menu)
    ImageView menu;
    @BindView(R.id.tv_select_coin)
    ImageView tvSelectCoin;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.btn_copy_address)
    Button btnCopyAddress;
    @BindView(R.id.btn_down_address)
    Button btnDownAddress;
    @BindView(R.id.tv_can_use_wallet)
    TextView canUseWallet;
    @BindView(R.id.tv_bussis_wallet)
    TextView bussisWallet;
    @BindView(R.id.tv_lock_wallet)
    TextView lockWllet;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_coinsymbol_01)
    TextView tv_coinsymbol_01;
    @BindView(R.id.tv_coinsymbol_02)
    TextView tv_coinsymbol_02;
    @BindView(R.id.tv_coinsymbol_03)
    TextView tv_coinsymbol_03;
    @BindView(R.id.qr_code_ll)
    LinearLayout qr_code;

    private BottomView bottomView;
    private LinearLayout llBottomMain;
    /**
     * coins and coinParameters are parallel: index i holds the display label and the lower-cased
     * request value of the same map entry, and coinSelectFlag indexes both.
     */
    private String[] coins;
    private String[] coinParameters;
    /**
     * One row view per coin, filled by setBottomItems at the same indices as coins; it stays null
     * when the coin map is empty.
     */
    private TextView[] tvs;
    private Map<String, String> coinMap = new HashMap<>();
    /**
     * Index of the selected coin in coins and coinParameters; it stays 0 unless init finds a label
     * containing the intent's symbol.
     */
    private int coinSelectFlag = 0;
    private String coinSymbol;

    /**
     * Set from each address lookup; a null result clears it. Copy and save always use the
     * latest value set.
     */
    private String curAddress="";
    /**
     * Holds only the most recent address request; an earlier one is no longer referenced once a
     * new request starts.
     */
    private Subscription addressSubscription;
    /**
     * Both storage permissions must be granted before the QR image can be saved.
     */
    private static String[] EXTERNAL_PERMISSION={Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF005AFF,0xFF005AFF,0));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF005AFF,0xFF005AFF,0));

        String num = getIntent().getStringExtra("canuse");
        String coinType = getIntent().getStringExtra("bussis");
        String coinName = getIntent().getStringExtra("lockwallet");
        Log.e("tag","VirtualCoinInActivity canuse :" + num);
        Log.e("tag","irtualCoinInActivity bussis :" + coinType);
        Log.e("tag","irtualCoinInActivity lockwallet :" + coinName);
        canUseWallet.setText(num);
        bussisWallet.setText(coinType);
        lockWllet.setText(coinName);
        coinSymbol = getIntent().getStringExtra("coinsymbol");
        // If the app map is null, coinMap keeps its initial empty map, so every later size check
        // sees 0 and nothing is listed or requested.
        HashMap<String, String> virtualCoinMap = App.getVirtualCoinMap();
        if (virtualCoinMap != null) {
            coinMap = virtualCoinMap;
            coins = new String[virtualCoinMap.size()];
            coinParameters = new String[virtualCoinMap.size()];
            // The arrays follow the map's iteration order. For example, entry "Bitcoin" to "Btc"
            // gives label "Bitcoin(BTC)" and parameter "btc"; with coinSymbol "BTC" the label
            // contains it, so coinSelectFlag becomes that index. The test is a substring match and
            // the last matching entry wins.
            Iterator iter = coinMap.entrySet().iterator();
            int i = 0;
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                coinParameters[i] = ((String) entry.getValue()).toLowerCase();
                coins[i] = key + "(" + ((String) entry.getValue()).toUpperCase() + ")";
                if (coinSymbol != null) {
                    if (coins[i].contains(coinSymbol))
                        coinSelectFlag = i;
                }
                i++;
            }
        } else {
            coins = new String[]{};
            coinParameters = new String[]{};
        }

        // The QR panel shows only when the intent's symbol is exactly "QC". tvs is sized here
        // because setBottomItems, called below, writes into it by index.
        if (coinMap != null && coinMap.size() > 0) {
            if ("QC".equals(coinSymbol)) {
                qr_code.setVisibility(View.VISIBLE);
            } else {
                qr_code.setVisibility(View.GONE);
            }
            tvTitleText.setText(coins[coinSelectFlag]);
            tvs = new TextView[coinMap.size()];
        }

        bottomView = new BottomView(VirtualCoinInActivity.this, R.layout.layout_account_virtual_coin_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        setBottomItems();

        // All three labels show the symbol from the intent, not the label of the selected coin.
        tv_coinsymbol_01.setText(coinSymbol);
        tv_coinsymbol_02.setText(coinSymbol);
        tv_coinsymbol_03.setText(coinSymbol);

    }

    @Override
    protected void loadData() {
        // Fetches the address for the preselected coin; setCoinQrCode does nothing when there are
        // no coins.
        setCoinQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_virtual_coin_in;
    }


    @OnClick({R.id.activity_account_in_out, R.id.activity_account_in_menu, R.id.tv_select_coin,
            R.id.img_address, R.id.btn_copy_address, R.id.btn_down_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_account_in_menu:
                // Guarded because coinSelectFlag would index an empty array when no coins were
                // loaded.
                if (coinParameters.length > 0)
                    VirtualCoinTransferRecordActivity.startThisActivity(VirtualCoinInActivity.this,coinParameters[coinSelectFlag], "RECEIVED");
                break;
            case R.id.activity_account_in_out:
                finish();
                break;
            case R.id.tv_select_coin:
                bottomView.show();
                break;
            case R.id.btn_copy_address:
                // Copies whatever address the last successful lookup produced, which may still be
                // empty.
                AddressUtil.copyAddress(VirtualCoinInActivity.this, curAddress);
                break;
            case R.id.btn_down_address:
                // Without permission it only asks for it with request code 20152, so the user must
                // tap again after granting. Saving is also skipped while no address is loaded; the
                // bitmap comes from the cache, so it is normally the one already on screen.
                if(EasyPermissions.hasPermissions(VirtualCoinInActivity.this,EXTERNAL_PERMISSION)) {
                    if(coinParameters!=null&&coinParameters.length>0&&curAddress.length()>0)
                        AddressUtil.saveAddress(VirtualCoinInActivity.this,getBitmapByString(curAddress),coinParameters[coinSelectFlag]);
                }else{
                    EasyPermissions.requestPermissions(this,getString(R.string.downaddress_requestpermission),20152,EXTERNAL_PERMISSION);
                }
                break;
        }
    }

    /**
     * Adds one 40dp-tall, full-width row per coin. Each row's id is its index, which
     * coinSelectListener uses to look up the parameter, so ids run 0 to n-1.
     */
    private void setBottomItems() {
        if (coinMap != null && coinMap.size() > 0) {
            for (int i = 0; i < coinMap.size(); i++) {
                TextView money = new TextView(VirtualCoinInActivity.this);
                money.setGravity(Gravity.CENTER);
                money.setTextSize(14);
                money.setText(coins[i]);
                money.setId(i);
                money.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(VirtualCoinInActivity.this, 40)));
                money.setOnClickListener(coinSelectListener);
                tvs[i] = money;
                llBottomMain.addView(money);
            }
        }
    }

    /**
     * Stores position as the selection, colours that row white on blue and every other row dark
     * grey on white, then updates the title. The QR panel check reads coinSymbol from the intent,
     * which selecting a row does not change.
     */
    private void setSelect(int position) {
        coinSelectFlag = position;
        if (coinMap != null && coinMap.size() > 0) {
            for (int i = 0; i < coinMap.size(); i++) {
                if (position == i) {
                    tvs[i].setTextColor(getResources().getColor(R.color.white));
                    tvs[i].setBackgroundColor(Color.parseColor("#0D93F8"));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.darkgrey));
                    tvs[i].setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
            if ("QC".equals(coinSymbol)) {
                qr_code.setVisibility(View.VISIBLE);
            } else {
                qr_code.setVisibility(View.GONE);
            }
            tvTitleText.setText(coins[coinSelectFlag]);
        }
    }

    private void setCoinQrCode() {
        if (coinMap != null && coinMap.size() > 0) {
            getAddress(coinParameters[coinSelectFlag], coinSelectFlag);
        }
    }

    /**
     * The sheet closes at once, but the selection only changes when the address response arrives;
     * on error the previous selection and address stay.
     */
    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getAddress(coinParameters[view.getId()], view.getId());
            bottomView.dismiss();
        }
    };

    /**
     * The request runs on the io scheduler and its callbacks on the main thread, so onNext may
     * touch views directly. Progress is hidden in both onNext and onError, and onCompleted does
     * nothing.
     */
    private void getAddress(String coinParameter, int position) {
        showProgress();

        addressSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).
                bindAddress(coinParameter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> t) {
                        hideProgress();
                        String qrCode = checkMoudle(t);
                        // A null result clears both the image and curAddress.
                        if (qrCode != null) {
                            curAddress = qrCode;
                            imgAddress.setImageBitmap(getBitmapByString(qrCode));
                        } else {
                            curAddress = "";
                            imgAddress.setImageBitmap(null);
                        }
                        setSelect(position);
                    }
                });
    }

    /**
     * Cache keyed by address text. Soft references let the system reclaim bitmaps under memory
     * pressure, and getBitmapByString then rebuilds them.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();

    /**
     * Returns the cached bitmap while it is still reachable; otherwise it builds a new one and
     * caches it, so repeated lookups of one address reuse a single bitmap.
     */
    public Bitmap getBitmapByString(String animalName) {
        SoftReference<Bitmap> softReference = imageCache.get(animalName);
        if (softReference == null) {
            return addBitmapToCache(animalName);
        } else {
            Bitmap bitmap = softReference.get();
            if (bitmap == null) {
                return addBitmapToCache(animalName);
            }
            return bitmap;
        }
    }

    /**
     * Builds a 211dp square QR bitmap for the text and replaces any stale entry stored under the
     * same key.
     */
    public Bitmap addBitmapToCache(String animalName) {
        final Bitmap bitmap = QrCodeUtil.createQrCode(this, animalName, DensityUtil.dip2px(this, 211), DensityUtil.dip2px(this, 211));
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        imageCache.put(animalName, softReference);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest address request so its callbacks no longer update this activity's
        // views.
        if (addressSubscription != null) {
            addressSubscription.unsubscribe();
        }
        // Frees the pixel memory of every cached bitmap that is still reachable, skipping entries
        // already cleared or recycled.
        Set<String> keys = imageCache.keySet();
        for (String key : keys) {
            SoftReference<Bitmap> bitmapSoftReference = imageCache.get(key);
            if (bitmapSoftReference != null) {
                Bitmap bitmap = bitmapSoftReference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
