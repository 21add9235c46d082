/*
 * Shows one coin's wallet balances and deposit address, with a QR code of the address and a
 * collapsing header whose toolbars fade in as it scrolls. loadData reads the wallet item from the
 * intent and fills the views. If the item has no bound address, getAddress fetches one from the
 * server on an IO thread and handles the reply on the main thread. QR bitmaps come from
 * getBitmapByString, which keeps them in a soft-reference map keyed by address text. The copy,
 * save and history actions in onClick read the address and coin name from the views and fields set
 * along that path.
 */
package com.garriro.hcewallet.mvc.zc.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZcWalletItemDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_coin_liushui)
    TextView tv_coin_liushui;
    @BindView(R.id.tv_available_assets)
    TextView tv_available_assets;
    @BindView(R.id.tv_Frozen_assets)
    TextView tv_Frozen_assets;
    @BindView(R.id.tv_bindAddress)
    TextView tv_bindAddress;
    @BindView(R.id.image_2_code)
    ImageView image_2_code;
    @BindView(R.id.tv_save_code)
    TextView tv_save_code;
    @BindView(R.id.ll_copy)
    LinearLayout ll_copy;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.include_toolbar_search)
    View include_toolbar_search;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.v_toolbar_search_mask)
    View v_toolbar_search_mask;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.activity_account_in_out)
    RelativeLayout activity_account_in_out;
    @BindView(R.id.activity_account_in_out2)
    RelativeLayout activity_account_in_out2;
    @BindView(R.id.activity_account_in_menu)
    RelativeLayout activity_account_in_menu;
    @BindView(R.id.activity_account_in_menu2)
    RelativeLayout activity_account_in_menu2;
    @BindView(R.id.tv_context)
    TextView tv_context;
    /**
     * Counts address re-fetches. It is only incremented in getAddress and never reset, so a null
     * address reply triggers at most one retry for the life of this activity.
     */
    int num = 0;
    /**
     * 标题栏颜色
     */
    private int mMaskColor;
    /**
     * Wallet item passed in the "bean" extra. When it is null, loadData leaves every view at its
     * layout defaults.
     */
    private AccountWalletHouseData bean;
    private int id;
    /**
     * Address actually shown. loadData sets it from the bean, or getAddress sets it from the
     * server reply, and the save-QR click regenerates the bitmap from it.
     */
    private String curAddress;
    /**
     * Kept so onDestroy can cancel the request. A retry overwrites it, so only the latest request
     * is cancelled.
     */
    private Subscription addressSubscription;

    /**
     * 外部存储权限
     */
    private static String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zc_wallet_item_details;
    }

    @Override
    protected void init() {
        // Hides the base class toolbar container, because this layout draws its own search and
        // small toolbars inside the app bar.
        mRlToolbarContainer.setVisibility(View.GONE);

        // Read once; every mask color below reuses its RGB with a scroll-dependent alpha.
        mMaskColor = getResources().getColor(R.color.main_color);

        //滑动时对顶部栏操作
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("aaa", "verticalOffset=" + verticalOffset);
                // AppBarLayout reports 0 when fully expanded and increasingly negative values
                // while collapsing, so the absolute value is the pixels scrolled.
                int offset = Math.abs(verticalOffset);
                int maxOffset = appBarLayout.getTotalScrollRange();
                // Worked example for offset 100: alpha1=100, alpha2=200, alpha3=(200-100)*2=200.
                // For offset 300: alpha1=255, alpha2=min(600,255)=255, alpha3=0. Big and search
                // masks turn opaque as the bar scrolls up, while the small-toolbar mask fades out
                // from offset 200 on.
                int alpha1 = Math.min(offset, 255);
                int alpha2 = Math.min(offset * 2, 255);
                int alpha3 = 200 - offset < 0 ? 0 : 200 - offset;
                alpha3 = Math.min(alpha3 * 2, 255);
                int color1 = Color.argb(alpha1, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
                int color2 = Color.argb(alpha2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
                int color3 = Color.argb(alpha3, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

                // Switches toolbars at half the scroll range. Example: range 400 shows the search
                // toolbar up to offset 200 and the small toolbar beyond it, and only the visible
                // one gets its mask recolored.
                if (offset <= maxOffset / 2) {
                    include_toolbar_search.setVisibility(View.VISIBLE);
                    include_toolbar_small.setVisibility(View.GONE);
                    v_toolbar_search_mask.setBackgroundColor(color2);

                } else {
                    include_toolbar_search.setVisibility(View.GONE);
                    include_toolbar_small.setVisibility(View.VISIBLE);
                    v_toolbar_small_mask.setBackgroundColor(color3);
                }
                // The big title mask is recolored on every offset change, whichever toolbar is
                // showing.
                v_title_big_mask.setBackgroundColor(color1);

            }
        });
    }

    /**
     * Requests the bound deposit address for a coin while a progress indicator is shown. Every
     * outcome that delivers onNext or onError hides the indicator.
     */
    private void getAddress(String coin) {
        showProgress();
        // The network call runs on an IO thread and its callbacks run on the main thread, which
        // they need because they write to views.
        addressSubscription = RetrofitManager.getInstance(App.SERVER_HOST).
                create(RetrofitControllerService.class).
                bindAddress(coin).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator is hidden. No retry happens, and the
                        // QR image and address text keep their previous state.
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        hideProgress();
                        // checkMoudle yields the address string, or null, which falls into the
                        // retry branch below.
                        String s = checkMoudle(stringBaseModule);
                        if (s != null) {
                            curAddress = s;
                            tv_bindAddress.setText(s);
                            image_2_code.setImageBitmap(getBitmapByString(s));
                            Log.d("address", "onNext: " + s);
                        } else {
                            image_2_code.setImageBitmap(null);
                            // getAddress only subscribes, and its reply arrives in a later
                            // main-thread callback. By then num is already 1, so a second null
                            // reply does not request again.
                            if (num < 1) {
                                getAddress(coin);
                                num++;
                            }
                        }
                    }
                });
    }

    /**
     * 缓存数据集合
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * Returns the QR bitmap for a string, using the cache when it can. A miss, or an entry whose
     * soft reference the garbage collector has cleared, regenerates the bitmap through
     * addBitmapToCache.
     */
    public Bitmap getBitmapByString(String url) {
        // 如果缓存过就从缓存中取出数据
        SoftReference<Bitmap> softReference = imageCache.get(url);
        if (softReference == null) {
            return addBitmapToCache(url);
        } else {
            // 如果缓存过就直接使用软引用里的数据
            Bitmap bitmap = softReference.get();
            // The map still holds the key, but the bitmap was reclaimed under memory pressure, so
            // it is rebuilt and the stale entry is overwritten.
            if (bitmap == null) {
                return addBitmapToCache(url);
            } else {
                return bitmap;
            }
        }
    }

    /**
     * 将图片加入缓存
     */
    public Bitmap addBitmapToCache(String url) {
        // Builds a square QR code 211dp wide, converted to pixels for this screen's density. Its
        // result is cached and returned as is.
        Bitmap bitmap = QrCodeUtil.createQrCode(this, url, DensityUtil.dip2px(this, 211), DensityUtil.dip2px(this, 211));
        // 软引用
        SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
        // 添加该对象到Map中使其缓存
        imageCache.put(url, softReference);
        return bitmap;
    }

    /**
     * Seven views route here. Both "out" views close the screen, the two menu views and the
     * history text open the record list, and the copy and save views act on the address.
     */
    @OnClick({R.id.tv_coin_liushui, R.id.ll_copy, R.id.tv_save_code, R.id.activity_account_in_out,
            R.id.activity_account_in_out2, R.id.activity_account_in_menu, R.id.activity_account_in_menu2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_account_in_out:
                finish();
                break;
            case R.id.activity_account_in_out2:
                finish();
                break;
            case R.id.activity_account_in_menu:
                try {
                    Intent intent = new Intent(this, ZcWalletItemDetailsRecordActivity.class);
                    // The coin name is read back from the title view that loadData filled, so the
                    // record screen gets the same text the user sees.
                    intent.putExtra("coinName", tv_title.getText().toString());
                    startActivity(intent);
                } catch (Exception ex) {
                    //处理Exception
                    Log.e("错误", ex.getMessage(), ex);
                }

                break;
            case R.id.activity_account_in_menu2:
                try {
                    Intent intent = new Intent(this, ZcWalletItemDetailsRecordActivity.class);
                    intent.putExtra("coinName", tv_title.getText().toString());
                    startActivity(intent);
                } catch (Exception ex) {
                    //处理Exception
                    Log.e("错误", ex.getMessage(), ex);
                }
                break;
            case R.id.tv_coin_liushui:
                try {
                    Intent intent = new Intent(this, ZcWalletItemDetailsRecordActivity.class);
                    intent.putExtra("coinName", tv_title.getText().toString());
                    startActivity(intent);
                } catch (Exception ex) {
                    //处理Exception
                    Log.e("错误", ex.getMessage(), ex);
                }
                break;
            case R.id.ll_copy:
                // Copies the address text currently displayed, which can differ from curAddress
                // when the bean's address was null.
                AddressUtil.copyAddress(ZcWalletItemDetailsActivity.this, tv_bindAddress.getText().toString());
                break;
            case R.id.tv_save_code:
                // Saving needs both storage permissions. Without them this click only requests
                // them, with a rationale string.
                if (EasyPermissions.hasPermissions(this, EXTERNAL_PERMISSION)) {
                    // The bitmap is regenerated from curAddress, usually a cache hit, while the
                    // saved name uses the trimmed displayed address.
                    AddressUtil.saveAddress(ZcWalletItemDetailsActivity.this, getBitmapByString(curAddress), tv_bindAddress.getText().toString().trim());
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.downaddress_requestpermission), 20152, EXTERNAL_PERMISSION);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        bean = (AccountWalletHouseData) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tv_title.setText(bean.getCoinName());
            tv_title2.setText(bean.getCoinName());
            tv_available_assets.setText(bean.getAvailableBalance() + "");
            tv_Frozen_assets.setText(bean.getFreezeBalance() + "");
            tv_bindAddress.setText(bean.getBindAddress());
            // A bound address renders its QR at once from the cache. Otherwise the image is
            // cleared and the address is fetched by coin name.
            if (bean.getBindAddress() != null) {
                curAddress = bean.getBindAddress();
                Bitmap bitmapByString = getBitmapByString(bean.getBindAddress());
                image_2_code.setImageBitmap(bitmapByString);

            } else {
                image_2_code.setImageBitmap(null);
                getAddress(bean.getCoinName());
            }
            // The coin name is compared case-insensitively with USDT to choose a dedicated
            // description. Every other coin gets a template with its name inserted.
            if (bean.getCoinName().toUpperCase().equals("USDT")) {
                tv_context.setText(getString(R.string.sm_lines1));
            } else {
                tv_context.setText(getString(R.string.sm_line1_1) + bean.getCoinName() + getString(R.string.sm_line1_2));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means a late reply can no longer update views of a
        // destroyed screen.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
