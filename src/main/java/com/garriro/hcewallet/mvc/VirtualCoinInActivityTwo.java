/*
 * Shows the deposit address for the selected coin type as text and as a QR code. From here the
 * user can copy it, save the QR image, switch coins, open the received-transfer records or close
 * the screen. init fills the coin list from App.coinInfoBean2 and picks the starting type, and
 * loadData requests the address for that type. Every coin change, from the dialog or from an
 * activity result, updates type before requesting again. A response is used only while its coin
 * still equals type, and only then does it set curAddress, tc_bindAddress and the QR image. QR
 * bitmaps are kept in a soft-reference cache keyed by address and recycled in onDestroy.
 */
package com.garriro.hcewallet.mvc;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.trello.rxlifecycle.android.ActivityEvent;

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

/**
 * 虚拟币，二期，充币
 */
public class VirtualCoinInActivityTwo extends BaseActivity {

    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;

    @BindView(R.id.include_toolbar_search)
    View include_toolbar_search;

    @BindView(R.id.activity_account_in_title)
    RelativeLayout mTitleParent;

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.v_toolbar_search_mask)
    View v_toolbar_search_mask;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;

    /**
     * Read once from main_color in init; the offset listener builds all three mask colours from
     * its RGB with different alpha values.
     */
    private int mMaskColor;


    /**
     * Last address from a response whose coin matched type; it stays empty until such a response
     * arrives, and both copy and save use it.
     */
    private String curAddress = "";


    @BindView(R.id.frame_wallet_copy)
    TextView frame_wallet_copy;

    @BindView(R.id.tv_select_coin)
    TextView tvSelectCoin;

    @BindView(R.id.btn_copy_address)
    Button btnCopyAddress;
    @BindView(R.id.btn_down_address)
    Button btnDownAddress;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.tc_bindAddress)
    TextView tc_bindAddress;
    @BindView(R.id.activity_account_in_out)
    RelativeLayout out;
    @BindView(R.id.activity_account_in_out2)
    RelativeLayout out2;
    @BindView(R.id.activity_account_in_menu)
    RelativeLayout menu;
    @BindView(R.id.activity_account_in_menu2)
    RelativeLayout menu2;

    /**
     * Currently selected coin. It stays "QC" when App.coinInfoBean2 is null; requests, the records
     * screen and the saved image name all use it.
     */
    private String type = "QC";
    /**
     * Coin names from App.coinInfoBean2 in their order, passed to WalletTypeDialog as the choices.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Both storage permissions must be held before the QR image is saved.
     */
    private static String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void init() {
        // The base toolbar is hidden because this screen uses its own include_toolbar_search and
        // include_toolbar_small bars.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        List<CoinInfoData> coinInfoBean2 = App.coinInfoBean2;
        // Cleared first so that running init again does not duplicate names.
        list.clear();
        if (coinInfoBean2 != null) {
            for (CoinInfoData data : coinInfoBean2) {
                list.add(data.getName());
            }
            // The first coin becomes the default, and an empty coin list falls back to "USDT".
            // When coinInfoBean2 is null, type stays "QC" but the label is blank.
            if (list != null && list.size() > 0) {
             type = list.get(0);
            }else {
                type = "USDT";
            }
            tvSelectCoin.setText(type);
        } else {
            tvSelectCoin.setText("");
        }
        //文字点击复制
        ClickUtil.sigleClick(frame_wallet_copy).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Copies the text shown in tc_bindAddress, which only a matching response sets.
                AddressUtil.copyAddress(VirtualCoinInActivityTwo.this, tc_bindAddress.getText().toString());
            }
        });


        mMaskColor = getResources().getColor(R.color.main_color);

        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses,
        // so abs below is the collapsed distance in pixels.
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                Log.d("aaa", "verticalOffset=" + verticalOffset);

                int abs = Math.abs(verticalOffset);

                //获取整个滑动的距离
                final int totalScrollRange = appBarLayout.getTotalScrollRange();

                //设置透明度
                int bigAlhpa = Math.min(abs, 255);
                // titleAlpha (the search bar's mask) fades in twice as fast as the big mask, covering
                // that bar as it collapses. searchAlpha (the small bar's mask) fades out over the
                // first 200 px, revealing the small bar. Example: abs=100 gives big 100, title 200,
                // search (200-100)*2=200. From abs=200 on, search is 0. Each is capped at 255.
                int titleAlpha = Math.min(abs * 2, 255);
                int searchAlpha = 200 - abs;
                if (searchAlpha < 0) {
                    searchAlpha = 0;
                }
                searchAlpha = Math.min(searchAlpha * 2, 255);


                //根据不同的透明值返回不同的颜色值
                int bigColor = Color.argb(bigAlhpa, Color.red(mMaskColor),
                        Color.green(mMaskColor), Color.blue(mMaskColor));
                int titleBackColor = Color.argb(titleAlpha, Color.red(mMaskColor),
                        Color.green(mMaskColor), Color.blue(mMaskColor));
                int searchBarBackColor = Color.argb(searchAlpha, Color.red(mMaskColor),
                        Color.green(mMaskColor), Color.blue(mMaskColor));

                // Up to half the scroll range, the search bar shows with its fading-in mask; past
                // that, the small bar shows with its fading-out mask. Example: with range 400, abs
                // 200 keeps the search bar with alpha 255, while abs 201 switches to the small bar
                // with searchAlpha 0, fully clear.
                if (abs <= totalScrollRange / 2) {
                    include_toolbar_search.setVisibility(View.VISIBLE);
                    include_toolbar_small.setVisibility(View.GONE);
                    v_toolbar_search_mask.setBackgroundColor(titleBackColor);
                } else {
                    include_toolbar_search.setVisibility(View.GONE);
                    include_toolbar_small.setVisibility(View.VISIBLE);
                    v_toolbar_small_mask.setBackgroundColor(searchBarBackColor);
                }

                // The big mask is set in both branches, so the header keeps darkening until abs
                // reaches 255.
                v_title_big_mask.setBackgroundColor(bigColor);
            }
        });

    }

    @Override
    protected void loadData() {
        // Requests the address for whatever type init chose.
        getAddress(type);
    }

    @OnClick({R.id.activity_account_in_out, R.id.activity_account_in_out2
            , R.id.img_address, R.id.tv_select_coin
            , R.id.btn_copy_address, R.id.btn_down_address
            , R.id.activity_account_in_menu, R.id.activity_account_in_menu2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_account_in_menu:
            case R.id.activity_account_in_menu2:
                // Opens the records screen for the selected coin, passing "RECEIVED".
                VirtualCoinTransferRecordActivity.startThisActivity(VirtualCoinInActivityTwo.this, type, "RECEIVED");
                break;
            case R.id.activity_account_in_out:
            case R.id.activity_account_in_out2:
                finish();
                break;
            case R.id.btn_copy_address: {
                // Copies curAddress rather than the label; after a matching response the two hold
                // the same value.
                AddressUtil.copyAddress(this, curAddress);
            }
            break;
            case R.id.tv_select_coin: {

                //弹出钱包类型选择对话框
                final WalletTypeDialog dialog = new WalletTypeDialog(this, R.style.dialog, list, type);


                // type is changed before getAddress, so a late reply for the previous coin fails
                // the coin check in onNext and is dropped.
                dialog.setOnItemClick(new WalletTypeDialog.OnItemClick() {
                    @Override
                    public void Item(String text) {
                        type = text;

                        tvSelectCoin.setText(type);

                        getAddress(type);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            break;
            // Taps on the QR image do nothing.
            case R.id.img_address:
                break;
            case R.id.btn_down_address: {
                if (!EasyPermissions.hasPermissions(this, EXTERNAL_PERMISSION)) {
                    // Without the permissions this tap only requests them with request code 20152
                    // and does not save.
                    EasyPermissions.requestPermissions(this, getString(R.string.downaddress_requestpermission), 20152, EXTERNAL_PERMISSION);
                } else {
                    if (type != null) {
                        // Reuses or builds the QR bitmap for curAddress and saves it under the
                        // coin type.
                        AddressUtil.saveAddress(this, getBitmapByString(curAddress), type);
                    }
                }
            }

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 0x6e switches coin: the "txt" extra becomes type,
        // then the address is reloaded, as on the dialog path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x6e:
                    String txt = data.getStringExtra("txt");
                    type = txt;
                    tvSelectCoin.setText(txt);
                    getAddress(txt);
                    break;
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 得到地址
     *
     * @param coin 当前更换的币种
     */
    private void getAddress(final String coin) {
        // The request runs on the io scheduler and is delivered on the main thread.
        // bindUntilEvent(DESTROY) unsubscribes it, so no callback touches views after the activity
        // is destroyed.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).bindAddress(coin).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(VirtualCoinInActivityTwo.this.<BaseModule<String>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<String> module) {
                // Example: the user picks coin A, then coin B before A's reply arrives; type is
                // now B, so A's reply is ignored.
                if (!TextUtils.equals(coin, type)) {
                    return;
                }
                String address = checkMoudle(module);
                // A null result from checkMoudle clears only the QR image; curAddress and the
                // label keep their previous values.
                if (address != null) {
                    curAddress = address;
                    tc_bindAddress.setText(address);
                    imgAddress.setImageBitmap(getBitmapByString(address));
                } else {
                    imgAddress.setImageBitmap(null);
                }
            }
        });
    }


    /**
     * QR bitmaps keyed by address string. Soft references let the collector reclaim them under
     * memory pressure, and getBitmapByString rebuilds any that are cleared.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();


    /**
     * A missing entry and a cleared reference are handled the same way: the QR code is regenerated
     * and cached again.
     */
    public Bitmap getBitmapByString(String string) {
        SoftReference<Bitmap> bitmapSoftReference = imageCache.get(string);
        if (bitmapSoftReference == null)
            return addBitmapToCache(string);
        else {
            Bitmap bitmap = bitmapSoftReference.get();
            if (bitmap == null)
                return addBitmapToCache(string);
            else
                return bitmap;
        }
    }

    public Bitmap addBitmapToCache(String string) {
        // Builds a square QR code 211 dp on each side, converted to pixels for this screen's
        // density.
        Bitmap bitmap = QrCodeUtil.createQrCode(this, string, DensityUtil.dip2px(this, 211), DensityUtil.dip2px(this, 211));
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(bitmap);
        // Overwrites any cleared entry for the same address.
        imageCache.put(string, bitmapSoftReference);
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recycles each cached bitmap that is still reachable and not yet recycled, freeing its
        // memory once the screen is gone.
        for (String s : imageCache.keySet()) {
            SoftReference<Bitmap> bitmapSoftReference = imageCache.get(s);

            if (bitmapSoftReference != null) {
                Bitmap bitmap = bitmapSoftReference.get();
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

        }

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.layout_account_virtual_coin_in_two;
    }


}
