/*
 * Shows one coin's wallet page: the deposit address with its QR image, and that coin's balances.
 * init reads the coin from the "title" argument and wires the save and copy buttons. loadData then
 * requests the address and the balances, and the balances are requested again each time the page
 * becomes visible. QR bitmaps are kept per address behind soft references, shared by the display
 * and the save button, and recycled in onDestroy.
 */
package com.garriro.hcewallet.mvc.wallet.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WalletItemFragment extends LazyFragment {

    @BindView(R.id.frame_wallet_usable)
    TextView frameWalletUsable;
    @BindView(R.id.frame_wallet_trade)
    TextView frameWalletTrade;
    @BindView(R.id.frame_wallet_lock)
    TextView frameWalletLock;
    @BindView(R.id.frame_wallet_usabletype)
    TextView frameWalletUsabletype;
    @BindView(R.id.frame_wallet_tradetype)
    TextView frameWalletTradetype;
    @BindView(R.id.frame_wallet_locktype)
    TextView frameWalletLockType;
    @BindView(R.id.frame_wallet_address)
    TextView frameWalletAddress;
    @BindView(R.id.frame_wallet_img)
    ImageView frameWalletImg;
    @BindView(R.id.frame_wallet_keep)
    Button frame_wallet_keep;
    @BindView(R.id.frame_wallet_copy)
    TextView frame_wallet_copy;


    @BindView(R.id.tv_lock_up_assets_money)
    TextView tv_lock_up_assets_money;

    @BindView(R.id.tv_lock_up_assets_name)
    TextView tv_lock_up_assets_name;


    /**
     * The "QC" default is overwritten in init by the "title" argument, which may be null. Balance
     * rows match only if this value is upper-case, since only the row's coin name is upper-cased
     * before comparing.
     */
    private String type = "QC";
    /**
     * Stays "" until bindAddress returns an address, so copy or save before then acts on an empty
     * string.
     */
    private String curAddress = "";
    private List<String> list = new ArrayList<>();
    /**
     * Keyed by address; the garbage collector may clear entries under memory pressure, and
     * getBitmapByString then regenerates them.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();


    @Override
    protected void init() {
        // The fragment must be created with an arguments bundle, or this call throws.
        type = getArguments().getString("title");
        ClickUtil.sigleClick(frame_wallet_keep).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without both storage permissions, they are requested with code 20152 and this
                // click ends without saving.
                if(!EasyPermissions.hasPermissions(getContext(), EXTERNAL_PERMISSION)) {
                    EasyPermissions.requestPermissions(getActivity(), getString(R.string.downaddress_requestpermission),
                            20152, EXTERNAL_PERMISSION);
                    return;
                }
                // Saving is skipped when no "title" argument was supplied.
                if(type != null) {
                    AddressUtil.saveAddress(getContext(),getBitmapByString(curAddress), type);
                }
            }
        });
        ClickUtil.sigleClick(frame_wallet_copy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AddressUtil.copyAddress(getContext(),curAddress);
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests run independently, so their responses may arrive in either order.
        getAddress(type);
        queryData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and shown, so an early hint before the
        // views exist does not query.
        if (isVisibleToUser && isVisible()) {
            queryData();
        }
    }

    private void getAddress(String type) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).bindAddress(type)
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
                    public void onNext(BaseModule<String> baseModule) {
                        String address = checkMoudle(baseModule);
                        // A null result clears the image but leaves curAddress and the address
                        // text as they were.
                        if (address != null) {
                            curAddress = address;
                            frameWalletAddress.setText(curAddress);
                            // Going through the cache lets the save button reuse this same bitmap
                            // for the same address.
                            Bitmap bitmap = getBitmapByString(address);
                            frameWalletImg.setImageBitmap(bitmap);
                            return;
                        }
                        Bitmap bitmap = null;
                        frameWalletImg.setImageBitmap(bitmap);
                    }
                });
    }


    private void queryData() {
        RetrofitManager.getInstance(App.SERVER_HOST).
                create(RetrofitControllerService.class).
                getUserBalance().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> baseModule) {
                        // The list is used without a null check. Every row whose upper-cased coin
                        // name equals type fills all eight views; for example, row "qc" matches
                        // type "QC".
                        List<AccountWalletHouseData> list = checkMoudle(baseModule);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCoinName().toUpperCase().equals(type)) {
                                frameWalletUsable.setText(list.get(i).getAvailableBalance() + "");
                                frameWalletTrade.setText(list.get(i).getFreezeBalance() + "");
                                tv_lock_up_assets_money.setText(list.get(i).getReceiveFreezeBalance() + "");
                                frameWalletLock.setText(list.get(i).getInsuranceBalance() + "");
                                frameWalletUsabletype.setText(list.get(i).getCoinName().toUpperCase());
                                frameWalletTradetype.setText(list.get(i).getCoinName().toUpperCase());
                                frameWalletLockType.setText(list.get(i).getCoinName().toUpperCase());
                                tv_lock_up_assets_name.setText(list.get(i).getCoinName().toUpperCase());
                            }
                        }

                    }
                });

    }

    /**
     * Both read and write storage access are required before the QR image can be saved.
     */
    private static String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /*
     * 通过Cache获取图片用相同方法生成的bitmap不用再二次生成（压缩）
     */
    public Bitmap getBitmapByString(String address) {
        // There are three cases: an address never cached is generated; an entry whose bitmap was
        // cleared is regenerated and replaced; a live bitmap is returned as is.
        SoftReference<Bitmap> softReference = imageCache.get(address);
        if (softReference == null) {
            Bitmap bitmap = addBitmapToCache(address);
            return bitmap;
        } else {
            Bitmap bitmap = softReference.get();
            if (bitmap == null) {
                bitmap = addBitmapToCache(address);
                return bitmap;
            }
            return bitmap;
        }
    }

    public Bitmap addBitmapToCache(String address) {
        Bitmap bitmap;
        // The QR code is square, 211 dp on each side, converted to pixels for the current screen
        // density.
        bitmap = QrCodeUtil.createQrCode(getContext(), address, DensityUtil.dip2px(getContext(), 211), DensityUtil.dip2px(getContext(), 211));
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        // put replaces any older entry for the same address.
        imageCache.put(address, softReference);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //先释放的是二维码图片，将cache里的bitmap recycle
        for (String key : imageCache.keySet()) {
            SoftReference<Bitmap> softReference = imageCache.get(key);
            if (softReference != null) {
                Bitmap bitmap = softReference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that WalletItemFragment_ViewBinding looks up.
        return R.layout.fragment_wallet_item;
    }
}
