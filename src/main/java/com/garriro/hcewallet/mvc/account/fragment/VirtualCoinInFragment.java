/*
 * Shows the receive screen for a virtual coin. The fragment builds a coin list from the app-wide
 * coin map, fetches a deposit address for the selected coin and draws it as a QR image, and
 * fetches the user's balances to fill three amount fields. init must run before loadData, because
 * loadData indexes coinParameters with the coinSelectFlag that init sets. Picking a coin in the
 * bottom popup requests its address, and only when that reply arrives does setSelect move
 * coinSelectFlag, which the record and download actions then read. QR bitmaps are shared through a
 * soft-reference cache keyed by address and recycled in onDestroy.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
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
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinTransferRecordActivity;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 虚拟币转入Fragment
 */

public class VirtualCoinInFragment extends LazyFragment {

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
    /**
     * Starts uppercase, but the coin listener replaces it with a lowercase entry of
     * coinParameters, the form compared against getCoinName.
     */
    private String selectedCoin = "QC"; //选中的数字货币


    /**
     * coins, coinParameters and tvs share one index: position i in each refers to the same map
     * entry, and that index is also the id given to the popup TextView.
     */
    private TextView[] tvs;
    private LinearLayout llBottomMain;
    private BottomView bottomView;
    private String[] coins; //数组的形式，记录资产符号转码之后的值
    private String[] coinParameters; //数组的形式，记录转码前的资产符号的值。
    private String coinSymbol; //交易里资产的标识代号
    private Map<String, String> coinMap = new HashMap<>();
    /**
     * Balance list from the last successful queryData. It is empty until then, so picking a coin
     * before the reply leaves the amounts unchanged.
     */
    List<AccountWalletHouseData> data = new ArrayList<>();

    /**
     * Index into coins and coinParameters of the active coin. It stays 0 when no label matches
     * coinSymbol.
     */
    private int coinSelectFlag = 0;
    /**
     * Empty means no address is known, and the download action then does nothing.
     */
    private String curAddress = "";

    /**
     * Keyed by address string, so each distinct address produces at most one live QR bitmap while
     * the reference survives.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();


    @Override
    protected void init() {
        //设置顶部沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF005AFF, 0xFF005AFF, 0));
        // The status-bar spacer is shown only on API 19 and later and is removed from layout
        // otherwise.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF005AFF, 0xFF005AFF, 0));
        // Placeholder amounts, shown until queryData fills real balances.
        canUseWallet.setText("1");
        bussisWallet.setText("1");
        lockWllet.setText("1");
        // Fixed at "QC" here. It picks the initial selection and decides QR visibility in both
        // init and setSelect.
        coinSymbol = "QC";
        HashMap<String, String> map = App.getVirtualCoinMap();
        if (map != null) {
            coinMap = map;
            coins = new String[map.size()];
            coinParameters = new String[map.size()];
            int i = 0;
            // The map's iteration order fixes each coin's index. For example, an entry with key
            // "Foo" and value "abc" yields label "Foo(ABC)" and parameter "abc".
            Iterator<Map.Entry<String, String>> iterator = coinMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                coinParameters[i] = entry.getValue().toLowerCase();
                coins[i] = key + "(" + entry.getValue().toUpperCase() + ")";
                // contains is a substring test and later matches overwrite earlier ones, so the
                // last label containing coinSymbol becomes the selection.
                if (coinSymbol != null && coins[i].contains(coinSymbol)) {
                    coinSelectFlag = i;
                }
                i++;
            }
        } else {
            coins = new String[0];
            coinParameters = new String[0];
        }
        // With an empty map, neither the title nor tvs is set, so tvs stays null and the popup
        // gets no rows.
        if (coinMap != null && coinMap.size() > 0) {
            if (coinSymbol.equals("QC")) {
                qr_code.setVisibility(View.VISIBLE);
            } else {
                qr_code.setVisibility(View.GONE);
            }
            tvTitleText.setText(coins[coinSelectFlag]);
            tvs = new TextView[coinMap.size()];
        }
        //设置底部popup
        bottomView = new BottomView(getContext(), R.layout.layout_account_virtual_coin_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        // Must follow the allocation of tvs above, because setBottomItems stores each row into it.
        setBottomItems();
        tv_coinsymbol_01.setText(coinSymbol);
        tv_coinsymbol_02.setText(coinSymbol);
        tv_coinsymbol_03.setText(coinSymbol);

    }

    @Override
    protected void loadData() {
        // The two requests run independently, and their replies may arrive in either order.
        setCoinQrCode();
        queryData();
    }

    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view id is the index set in setBottomItems, so it maps straight back to
            // coinParameters. getAddress later calls setSelect with the same index.
            getAddress(coinParameters[view.getId()], view.getId());
            selectedCoin = coinParameters[view.getId()];
            // If no balance entry has this coin's name, the amounts keep showing the previous
            // coin's values.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCoinName().equals(selectedCoin)) {
                    canUseWallet.setText(data.get(i).getAvailableBalance()+"");
                    bussisWallet.setText(data.get(i).getFreezeBalance()+"");
                    lockWllet.setText(data.get(i).getReceiveFreezeBalance()+"");
                    tv_coinsymbol_01.setText(data.get(i).getCoinName().toUpperCase());
                    tv_coinsymbol_02.setText(data.get(i).getCoinName().toUpperCase());
                    tv_coinsymbol_03.setText(data.get(i).getCoinName().toUpperCase());
                }
            }
            bottomView.dismiss();
        }
    };


    @OnClick({R.id.activity_account_in_menu, R.id.activity_account_in_out, R.id.btn_copy_address, R.id.img_address,
            R.id.tv_select_coin, R.id.btn_down_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_coin:
            case R.id.activity_account_in_out:
                // Both the coin icon and the title area open the same coin picker.
                bottomView.show();
                break;
            case R.id.activity_account_in_menu:
                // Opens the record list for the active coin's lowercase parameter, filtered with
                // "RECEIVED".
                if (coinParameters != null && coinParameters.length > 0) {
                    VirtualCoinTransferRecordActivity.startThisActivity(getContext(), coinParameters[coinSelectFlag], "RECEIVED");
                }
                break;
            case R.id.btn_copy_address:
                AddressUtil.copyAddress(getContext(), curAddress);
                break;
            case R.id.btn_down_address:
                // Without storage permissions it asks with request code 20152 and returns, so
                // nothing is saved on this tap.
                if (!EasyPermissions.hasPermissions(getContext(), EXTERNAL_PERMISSION)) {
                    EasyPermissions.requestPermissions(VirtualCoinInFragment.this, getString(R.string.downaddress_requestpermission), 20152, EXTERNAL_PERMISSION);
                    return;
                }
                // Saving needs a fetched address. The bitmap comes from the cache, or is drawn
                // anew if it was collected.
                if (coinParameters != null && coinParameters.length > 0 && !curAddress.isEmpty()) {
                    AddressUtil.saveAddress(getContext(), getBitmapByString(curAddress), coinParameters[coinSelectFlag]);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds one centered 40dp row per coin to the popup, with the row's id set to its index for
     * coinSelectListener.
     */
    private void setBottomItems() {
        if (coinMap != null && coinMap.size() > 0) {

            for (int i = 0; i < coinMap.size(); i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14f);
                tv.setText(coins[i]);
                tv.setId(i);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 40)));
                tv.setOnClickListener(coinSelectListener);
                tvs[i] = tv;
                llBottomMain.addView(tv);
            }
        }
    }

    /**
     * Commits pos as the active coin, highlights its row in blue with white text, resets the
     * others to grey on white, and shows its label as the title.
     */
    private void setSelect(int pos) {
        coinSelectFlag = pos;
        if (coinMap != null && coinMap.size() > 0) {
            for (int i = 0; i < coinMap.size(); i++) {
                if (pos == i) {
                    tvs[i].setTextColor(getResources().getColor(R.color.white));
                    tvs[i].setBackgroundColor(Color.parseColor("#0D93F8"));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.darkgrey));
                    tvs[i].setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
            // Visibility depends on coinSymbol, not on pos.
            if (coinSymbol.equals("QC")) {
                qr_code.setVisibility(View.VISIBLE);
            } else {
                qr_code.setVisibility(View.GONE);
            }
            tvTitleText.setText(coins[pos]);
        }
    }

    /**
     * Requests the address for the coin chosen in init. Its reply calls setSelect, which
     * highlights the initial row.
     */
    private void setCoinQrCode() {
        if (coinMap != null && coinMap.size() > 0) {
            getAddress(coinParameters[coinSelectFlag], coinSelectFlag);
        }
    }

    /**
     * Calls bindAddress on the io scheduler and delivers results on the main thread, so the
     * callbacks can touch views. pos is selected only after a reply. On error, only a toast
     * appears and the selection stays as it was.
     */
    private void getAddress(String param, int pos) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .bindAddress(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> result) {
                        String address = checkMoudle(result);
                        // When checkMoudle yields null the image and curAddress are both cleared.
                        if (address != null) {
                            curAddress = address;
                            imgAddress.setImageBitmap(getBitmapByString(address));
                        } else {
                            curAddress = "";
                            imgAddress.setImageBitmap(null);
                        }
                        setSelect(pos);
                    }
                });
    }

    /**
     * Two cases miss the cache: no entry yet, or an entry whose bitmap the garbage collector has
     * cleared. Both regenerate and store a new bitmap.
     */
    public Bitmap getBitmapByString(String address) {
        SoftReference<Bitmap> softReference = imageCache.get(address);
        if (softReference == null) {
            return addBitmapToCache(address);
        }
        Bitmap bitmap = softReference.get();
        if (bitmap == null) {
            return addBitmapToCache(address);
        }
        return bitmap;
    }

    /**
     * Draws a 211dp square QR for the address and stores it, replacing any cleared reference under
     * the same key.
     */
    public Bitmap addBitmapToCache(String address) {
        Bitmap bitmap = QrCodeUtil.createQrCode(getContext(), address, DensityUtil.dip2px(getContext(), 211f), DensityUtil.dip2px(getContext(), 211f));
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        imageCache.put(address, softReference);
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_virtual_coin_in;
    }

    private static String[] EXTERNAL_PERMISSION = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<String> iterator = imageCache.keySet().iterator();
        while (iterator.hasNext()) {
            String address = iterator.next();
            SoftReference<Bitmap> softReference = imageCache.get(address);
            if (softReference != null) {
                Bitmap bitmap = softReference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Fetches all balances. A null result leaves data untouched, and otherwise the fields show the
     * entry named exactly "qc", whichever coin is currently selected.
     */
    private void queryData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> result) {
                        List<AccountWalletHouseData> list = checkMoudle(result);
                        if (list == null) {
                            return;
                        }
                        data = list;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getCoinName().equals("qc")) {
                                canUseWallet.setText(data.get(i).getAvailableBalance() + "");
                                bussisWallet.setText(data.get(i).getFreezeBalance() + "");
                                lockWllet.setText(data.get(i).getReceiveFreezeBalance() + "");
                                tv_coinsymbol_01.setText(data.get(i).getCoinName().toUpperCase());
                                tv_coinsymbol_02.setText(data.get(i).getCoinName().toUpperCase());
                                tv_coinsymbol_03.setText(data.get(i).getCoinName().toUpperCase());
                            }
                        }
                    }


                });
    }

}
