/*
 * Shows a receive screen for one coin type at a time. init() builds the list of coin names and
 * picks the starting type. loadData() and each pick made in the type dialog fetch the bound
 * address and the user's balances over Retrofit and RxJava, and the results are applied on the
 * main thread. The fields type and curAddress tie these steps together: type filters both
 * responses, and curAddress feeds the copy, save and QR actions. QR bitmaps are cached per address
 * string under soft references and recycled when the activity is destroyed.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinTransferRecordActivity;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.dialog.WalletTypeDialog;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the receive address, its QR code and the balances of one selected coin type. The type
 * starts as "QC" and init() replaces it with the first coin name from App.coinInfoBean when that
 * list holds any.
 */
public class WalletActivity extends BaseActivity {


    @BindView(R.id.frame_wallet_bar)
    View frameWalletBar;
    @BindView(R.id.frame_wallet_title)
    TextView frameWalletTitle;
    @BindView(R.id.frame_wallet_rlay)
    RelativeLayout frameWalletRlay;
    @BindView(R.id.frame_wallet_right)
    RelativeLayout frameWalletRight;
    @BindView(R.id.frame_wallet_titleimg)
    ImageView frameWalletTitleimg;
    @BindView(R.id.frame_wallet_address)
    TextView frameWalletAddress;
    @BindView(R.id.frame_wallet_copy)
    TextView frameWalletCopy;
    @BindView(R.id.frame_wallet_img)
    ImageView frameWalletImg;
    @BindView(R.id.frame_wallet_keep)
    Button frameWalletKeep;
    @BindView(R.id.frame_wallet_usable)
    TextView frameWalletUsable;
    @BindView(R.id.frame_wallet_usabletype)
    TextView frameWalletUsabletype;
    @BindView(R.id.frame_wallet_trade)
    TextView frameWalletTrade;
    @BindView(R.id.frame_wallet_tradetype)
    TextView frameWalletTradetype;
    @BindView(R.id.frame_wallet_lock)
    TextView frameWalletLock;
    @BindView(R.id.frame_wallet_locktype)
    TextView frameWalletLockType;
    @BindView(R.id.frame_wallet_parent)
    RelativeLayout frameWalletParent;
    @BindView(R.id.frame_wallet_back)
    LinearLayout frameWalletBack;
    /**
     * The currently chosen coin name; both network callbacks compare against it when their answer
     * arrives, so it must be updated before new requests are fired.
     */
    private String type = "QC";
    /**
     * Last address received for the current type; copy and save use it, and it stays empty until
     * getAddress delivers a non-null result.
     */
    private String curAddress = "";
    /**
     * Coin names handed to WalletTypeDialog; refilled on each init() so repeated calls don't
     * duplicate entries.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * Hides the base toolbar, tints the status bar area and header, then picks the starting type
     * from the global coin list.
     */
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        frameWalletBar.setBackground(DrawableUtils.getDrawable(0xff005AFF, 0xff005AFF, 0));
        // The bar view is shown only on API 19 and above and collapsed on older releases.
        if (Build.VERSION.SDK_INT >= 19) {
            frameWalletBar.setVisibility(View.VISIBLE);
        } else {
            frameWalletBar.setVisibility(View.GONE);
        }
        frameWalletParent.setBackground(DrawableUtils.getDrawable(0xff005AFF, 0xff005AFF, 0));
        frameWalletTitle.setText(type);
        // Reads the app-wide coin list once; if it is null or empty, the title keeps the default
        // type.
        List<AllCoinInfoBean> coinInfoBean = App.coinInfoBean;
        list.clear();
        if (coinInfoBean != null && !coinInfoBean.isEmpty()) {
            for (AllCoinInfoBean bean : coinInfoBean) {
                list.add(bean.getName());
            }
            // The first coin in the list becomes the default, so the list order decides which coin
            // opens first.
            type = list.get(0);
            frameWalletTitle.setText(type);
        } else {
            frameWalletTitle.setText(type);
        }
    }

    /**
     * Fetches the address and balances for whatever type holds at this point; the two requests run
     * independently and can finish in either order.
     */
    @Override
    protected void loadData() {
        getAddress(type);
        queryData();
    }

    /**
     * 权限
     */
    private static String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Single click handler for the five bound views, dispatched by view id.
     */
    @OnClick({R.id.frame_wallet_back, R.id.frame_wallet_right, R.id.frame_wallet_rlay, R.id.frame_wallet_copy, R.id.frame_wallet_keep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_wallet_back:
                finish();
                break;
            case R.id.frame_wallet_right://转帐记录
                // Opens the transfer record screen filtered to the current type and to received
                // transfers.
                VirtualCoinTransferRecordActivity.startThisActivity(this, type, "RECEIVED");
                break;
            case R.id.frame_wallet_rlay://选择种类
                // The dialog gets the name list and the current type; its callback below switches
                // type, retitles the page and refetches both address and balances.
                WalletTypeDialog dialog = new WalletTypeDialog(this, R.style.dialog, list, type);
                dialog.setOnItemClick(new WalletTypeDialog.OnItemClick() {
                    @Override
                    public void Item(String type) {
                        // type is set before the requests start so that the stale-answer check in
                        // getAddress and the name match in queryData both see the new choice.
                        WalletActivity.this.type = type;
                        frameWalletTitle.setText(WalletActivity.this.type);
                        getAddress(WalletActivity.this.type);
                        queryData();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.frame_wallet_copy://复制地址
                AddressUtil.copyAddress(this, curAddress);
                break;
            case R.id.frame_wallet_keep:
                // Saving needs both storage permissions; if any is missing, it requests them and
                // nothing is saved on this tap.
                if (EasyPermissions.hasPermissions(this, EXTERNAL_PERMISSION)) {
                    if (type != null)
                        AddressUtil.saveAddress(this, getBitmapByString(curAddress), type);
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.downaddress_requestpermission), 20152, EXTERNAL_PERMISSION);
                }
                break;
        }
    }

    /**
     * Fetches the address bound to coin s and shows it along with its QR code, if s is still the
     * chosen type when it arrives. Errors are shown as a toast.
     */
    private void getAddress(String s) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the view updates in onNext are safe to make directly.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .bindAddress(s)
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
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // The answer for a coin that is no longer the chosen type is dropped.
                        if (!s.equals(type)) {
                            return;
                        }
                        // If the module check yields null, only the QR image is cleared;
                        // curAddress and the address text keep their previous values.
                        String s1 = checkMoudle(stringBaseModule);
                        if (s1 != null) {
                            curAddress = s1;
                            frameWalletAddress.setText(curAddress);
                            frameWalletImg.setImageBitmap(getBitmapByString(s1));
                        } else {
                            frameWalletImg.setImageBitmap(null);
                        }
                    }
                });
    }

    /**
     * Loads all of the user's balances and fills the three balance rows for the entry whose coin
     * name equals type when the answer arrives.
     */
    private void queryData() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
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
                    public void onNext(BaseModule<List<AccountWalletHouseData>> data) {
                        // A null result from the module check ends the callback, so the balance
                        // fields keep whatever they showed before.
                        List<AccountWalletHouseData> subjectDatas = checkMoudle(data);
                        if (subjectDatas == null) {
                            return;
                        }
                        // Every matching entry overwrites the fields, so if the list held two
                        // entries for the same coin the last one wins; if none match, nothing
                        // changes.
                        for (int i = 0; i < subjectDatas.size(); i++) {
                            if (subjectDatas.get(i).getCoinName().equals(type)) {
                                GlideUtils.setImage(WalletActivity.this, subjectDatas.get(i).getImage(), frameWalletTitleimg);
                                frameWalletUsable.setText(subjectDatas.get(i).getAvailableBalance() + "");
                                frameWalletTrade.setText(subjectDatas.get(i).getFreezeBalance() + "");
                                frameWalletLock.setText(subjectDatas.get(i).getReceiveFreezeBalance() + "");

                                // All three unit labels show the coin name upper-cased, e.g. "qc"
                                // becomes "QC".
                                frameWalletUsabletype.setText(subjectDatas.get(i).getCoinName().toUpperCase());
                                frameWalletTradetype.setText(subjectDatas.get(i).getCoinName().toUpperCase());
                                frameWalletLockType.setText(subjectDatas.get(i).getCoinName().toUpperCase());
                            }
                        }

                    }
                });
    }

    /**
     * Address string to QR bitmap; soft references let the garbage collector reclaim bitmaps under
     * memory pressure, and getBitmapByString rebuilds them on demand.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String,
            SoftReference<Bitmap>>();

    /**
     * Returns the cached bitmap when both the map entry and its referent still exist; a missing
     * entry or a cleared reference both lead to regeneration.
     */
    public Bitmap getBitmapByString(String key) {
        SoftReference<Bitmap> reference = imageCache.get(key);
        if (reference == null) {
            return addBitmapToCache(key);
        } else {
            Bitmap bitmap = reference.get();
            if (bitmap == null) {
                return addBitmapToCache(key);
            } else {
                return bitmap;
            }
        }
    }

    /**
     * Draws a square QR code 211 dp on each side for the key and stores it, replacing any cleared
     * reference under the same key.
     */
    public Bitmap addBitmapToCache(String key) {
        Bitmap bitmap = QrCodeUtil.createQrCode(this, key, DensityUtil.dip2px(WalletActivity.this, 211), DensityUtil.dip2px(WalletActivity.this, 211));
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        imageCache.put(key, softReference);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, recycles every cached bitmap still alive and not yet recycled;
        // map entries whose referent was already reclaimed are skipped.
        for (String key : imageCache.keySet()) {
            SoftReference<Bitmap> reference = imageCache.get(key);
            if (reference != null) {
                Bitmap bitmap = reference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
