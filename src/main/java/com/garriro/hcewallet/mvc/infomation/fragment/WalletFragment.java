/*
 * Builds the wallet page: one tab and one WalletItemFragment page for each coin in
 * App.coinInfoBean, with a SmartTabLayout bound to the ViewPager. The coin on screen, or failing
 * that the last tapped tab, decides whose received-transfer records the top-right button opens,
 * while the other button opens ExchangeActivity. Alongside, it keeps a soft-reference cache of QR
 * code bitmaps keyed by their text, filled through getBitmapByString and addBitmapToCache and
 * recycled in onDestroy. WalletFragment_ViewBinding fills the view fields and routes both button
 * clicks to onViewClicked.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinTransferRecordActivity;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.infomation.activity.ExchangeActivity;
import com.garriro.hcewallet.mvc.infomation.adapter.WalletTypeAdapter2;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.mvc.wallet.fragment.WalletItemFragment;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WalletFragment -----我的钱包-----
 */
public class WalletFragment extends LazyFragment {
    private static String[] EXTERNAL_PERMISSION = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.frame_wallet_bar)
    View frameWalletBar;
    @BindView(R.id.frame_wallet_title)
    TextView frameWalletTitle;
    @BindView(R.id.frame_wallet_right)
    RelativeLayout frameWalletRight;
    @BindView(R.id.frame_wallet_parent)
    RelativeLayout frameWalletParent;
    @BindView(R.id.btn_duihuan)
    Button btn_duihuan;
    @BindView(R.id.activity_tab)
    SmartTabLayout activity_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    WalletTypeAdapter2 adapter;
    /**
     * Fallback coin for the records button, starting as USDT; each tab tap overwrites it with the
     * tapped tab's text.
     */
    String coinName = "USDT";

    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            frameWalletBar.setVisibility(View.VISIBLE);
        } else {
            frameWalletBar.setVisibility(View.GONE);
        }

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // App.coinInfoBean must not be null or the loop below throws; an empty list gives a pager
        // with no pages.
        List<AllCoinInfoBean> bean = App.coinInfoBean;
        List<String> list = new ArrayList<>();
        for (AllCoinInfoBean bean1 : bean) {
            list.add(bean1.getName());
        }
        // Names are uppercased for both the tab title and the page's "title" argument, so coins
        // usdt and btc give pages USDT and BTC in list order.
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).toUpperCase();
            creator.add(name, WalletItemFragment.class,
                    new Bundler().putString("title", list.get(i).toUpperCase()).get());
        }

        FragmentPagerItemAdapter viewpagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), creator.create());
        // Keeps up to two pages on each side of the current one alive, so nearby coin pages are
        // not rebuilt on every swipe.
        viewpager.setOffscreenPageLimit(2);

        viewpager.setAdapter(viewpagerAdapter);

        // Called after setAdapter because the tab strip is built from the adapter's pages.
        activity_tab.setViewPager(viewpager);
        activity_tab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Assumes the tab view is a TextView, as the default tabs are; a custom tab view
                // of another type would make this cast throw.
                TextView v = (TextView) activity_tab.getTabAt(position);
                coinName = v.getText().toString();
                ToastUtils.showShortToast(coinName);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.frame_wallet_right, R.id.btn_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_wallet_right:
                // Opens the received-transfer records for the coin whose page is currently shown.
                String currentCoin = coinName;
                // With no adapter or no pages the stored coinName is used; otherwise the current
                // page title wins, e.g. page 1 of USDT, BTC gives BTC even if the last tapped tab
                // was USDT.
                if (viewpager.getAdapter() != null && viewpager.getAdapter().getCount() > 0) {
                    currentCoin = viewpager.getAdapter().getPageTitle(viewpager.getCurrentItem()).toString();
                }
                VirtualCoinTransferRecordActivity.startThisActivity(getContext(), currentCoin, "RECEIVED");
                break;
            case R.id.btn_duihuan:
                startActivity(new Intent(getActivity(), ExchangeActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 增加缓存二维码
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 生成二维码
     *
     * @param url 需要生成二维码的连接
     */
    public Bitmap getBitmapByString(String url) {
        Bitmap bitmap;
        // A missing entry means the text was never encoded, and a cleared reference means the
        // collector reclaimed the bitmap; both cases regenerate it and cache it again.
        SoftReference<Bitmap> ref = imageCache.get(url);

        if (ref == null) { // 第一次进来
            bitmap = addBitmapToCache(url);
        } else {
            bitmap = ref.get();
            if (bitmap == null) { // 被回收了
                bitmap = addBitmapToCache(url);
            }
        }
        return bitmap;
    }


    /**
     * Creates the QR code for the given text and caches it through a soft reference.
     */
    public Bitmap addBitmapToCache(String url) {
        Bitmap bitmap;

        // The QR bitmap is square, 211 passed through DensityUtil.dip2px for both width and
        // height.
        bitmap = QrCodeUtil.createQrCode(getContext(), url,
                DensityUtil.dip2px(getContext(), 211),
                DensityUtil.dip2px(getContext(), 211));
        SoftReference<Bitmap> sr = new SoftReference<>(bitmap);
        // Any earlier entry for the same text is replaced.
        imageCache.put(url, sr);

        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles each bitmap that is still reachable and not yet recycled, freeing its pixel
        // memory at once; cleared entries are skipped and the map itself is kept.
        for (String key : imageCache.keySet()) {
            SoftReference<Bitmap> sr = imageCache.get(key);
            if (sr != null) {
                Bitmap bitmap = sr.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
