/*
 * Wallet screen with one tab per coin listed in App.coinInfoBean. Each tab holds a
 * WalletItemFragment. init hides the base toolbar, sets a light-font immersive status bar and
 * shows the spacer on KitKat and later. It then builds one page per coin, using the upper-cased
 * coin name as both tab title and "title" argument. coinName follows the chosen tab through a
 * tab-click and a page-change listener, starting at "USDT". The right-hand control passes coinName
 * with "RECEIVED" to VirtualCoinTransferRecordActivity, the button opens ExchangeActivity, and the
 * back area closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.infomation.activity.ExchangeActivity;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.mvc.wallet.fragment.WalletItemFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.frame_wallet_bar)
    View frameWalletBar;
    @BindView(R.id.frame_wallet_right)
    RelativeLayout frameWalletRight;


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.activity_tab)
    SmartTabLayout activity_tab;
    @BindView(R.id.btn_duihuan)
    Button btn_duihuan;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        //状态栏透明和间距处理
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            frameWalletBar.setVisibility(View.VISIBLE);
        } else {
            frameWalletBar.setVisibility(View.GONE);
        }



        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);


        // App.coinInfoBean is a static list that must be filled before this screen opens. A null
        // list throws in the loop below, and an empty list gives a pager with no pages.
        List<AllCoinInfoBean> allCoins = App.coinInfoBean;

        List<String> allCoinNames = new ArrayList<>();
        for (AllCoinInfoBean coinsBean : allCoins) {
            allCoinNames.add(coinsBean.getName());
        }
        for (int i = 0; i < allCoinNames.size(); i++) {
            // A coin named "usdt" gives the tab title "USDT" and a Bundle whose "title" is "USDT".
            creator.add(allCoinNames.get(i).toUpperCase(), WalletItemFragment.class, new Bundler().putString("title", allCoinNames.get(i).toUpperCase()).get());
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        activity_tab.setViewPager(viewpager);

        // The tab view is cast to TextView, which holds only while the tab strip uses its default
        // text tabs. A custom tab view would throw ClassCastException here.
        activity_tab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                TextView textView = (TextView) activity_tab.getTabAt(position);
                coinName = textView.getText().toString();
            }
        });

        // Swipes update coinName as well as taps. ViewPager does not report the first page as
        // selected, so coinName keeps "USDT" until the page changes, even if the first tab is
        // another coin.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TextView textView = (TextView) activity_tab.getTabAt(position);
                coinName = textView.getText().toString();
            }
        });
    }

    /**
     * One handler serves three views, and the view id picks the action.
     */
    @OnClick({R.id.frame_wallet_right,R.id.btn_duihuan,R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_wallet_right:
                // The history screen opens for the coin on the current tab, with "RECEIVED" as its
                // second argument.
                VirtualCoinTransferRecordActivity.startThisActivity(MineWalletActivity.this,coinName,"RECEIVED");
                break;
            case R.id.btn_duihuan:
                startActivity(new Intent(this, ExchangeActivity.class));
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    private static String[] EXTERNAL_PERMISSION = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Starting value used until a tab is tapped or another page is selected.
     */
    String coinName = "USDT";
}
