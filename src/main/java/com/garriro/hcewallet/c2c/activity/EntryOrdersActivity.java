/*
 * Hosts a two-page pager holding a buy fragment and a sell fragment, kept in step with a two-tab
 * TabLayout in both directions. init builds the tabs and the adapter. loadData fetches the market
 * price list, turns each entry's coin name into a CurrencyDialogBean and hands the same list to
 * both fragments, then wires the tab, page and button listeners. The order button opens
 * MyDeityActivity and the back button closes the screen.
 */
package com.garriro.hcewallet.c2c.activity;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.bean.CurrencyDialogBean;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.c2c.fragment.EntryOrderBuyFragment;
import com.garriro.hcewallet.c2c.fragment.EntryOrderSellFragment;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EntryOrdersActivity extends BaseActivity {
    @BindView(R.id.activity_order_bar)
    View mBar;
    @BindView(R.id.activity_order_rl_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_order_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.activity_order_rl_order)
    RelativeLayout order;
    @BindView(R.id.host_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.entry_order_vp)
    MyViewPager mEntryOrderPager;
    private FragmentPagerAdapter mPagerAdapter;
    private EntryOrderBuyFragment mBuyFragment;
    private EntryOrderSellFragment mSellFragment;

    @Override
    protected void init() {
        mEntryOrderPager.setScroll(true);
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(-16751139, -16737793, 0));
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else
            mBar.setVisibility(View.GONE);

        mTitleParent.setBackground(DrawableUtils.getDrawable(-16751139, -16737793, 0));
        // Tab 0 maps to page 0 (mBuyFragment) and tab 1 to page 1 (mSellFragment); the listeners
        // in initEvent rely on that order.
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.account_recharge_text)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.account_withdraw_text)));
        // Fragments are created only while the fields are empty, so a repeat init reuses them.
        if (mBuyFragment == null) {
            mBuyFragment = new EntryOrderBuyFragment();
        }
        if (mSellFragment == null) {
            mSellFragment = new EntryOrderSellFragment();
        }
        // The adapter captures this array, so getItem keeps returning these two instances even
        // after instantiateItem repoints the fields.
        final Fragment[] fragments = {mBuyFragment, mSellFragment};
        if (mPagerAdapter == null) {
            mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                private int childCount;

                @Override
                public Fragment getItem(int position) {
                    return fragments[position];
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // FragmentPagerAdapter may return a fragment the FragmentManager already
                    // holds, for example after the activity is recreated, instead of calling
                    // getItem; repointing the fields makes resultMarkPrice notify the fragments
                    // actually shown.
                    Fragment fragment = (Fragment) super.instantiateItem(container, position);
                    if (position == 0) {
                        mBuyFragment = (EntryOrderBuyFragment) fragment;
                    } else {
                        mSellFragment = (EntryOrderSellFragment) fragment;
                    }
                    return fragment;
                }

                @Override
                public int getCount() {
                    return fragments.length;
                }

                @Override
                public void notifyDataSetChanged() {
                    // Records the page count so the following getItemPosition calls report pages
                    // as changed.
                    childCount = getCount();
                    super.notifyDataSetChanged();
                }

                @Override
                public int getItemPosition(Object object) {
                    // Returns POSITION_NONE for the first childCount calls after
                    // notifyDataSetChanged, making the pager re-create each page once, then falls
                    // back to the default. Example: with 2 pages, calls one and two return
                    // POSITION_NONE and call three the default.
                    if (childCount > 0) {
                        childCount--;
                        return POSITION_NONE;
                    }
                    return super.getItemPosition(object);
                }
            };
            // Only the first init sets the adapter; a repeat init just forces the pages to
            // refresh.
            mEntryOrderPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        // The price request starts before the listeners are wired; its result arrives later on the
        // main thread.
        loadMarkPrice();
        initEvent();
    }

    private void initEvent() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page, with smooth scrolling.
                mEntryOrderPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mEntryOrderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                // Skipping an already selected tab avoids a select that would call onTabSelected
                // and set the page again.
                if (tab == null || tab.isSelected())
                    return;
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ClickUtil.sigleClick(mOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                EntryOrdersActivity.this.finish();
            }
        });
        ClickUtil.sigleClick(order).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                startActivity(new Intent(EntryOrdersActivity.this, MyDeityActivity.class));
            }
        });

    }

    /**
     * 获取参考的数组
     */
    private void loadMarkPrice() {
        // Fetches reference prices on the io scheduler and handles them on the main thread; errors
        // are ignored, so the fragments then get no currency list.
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).marketPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<ReferencePriceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<List<ReferencePriceBean>> baseModule) {
                        // resultMarkPrice runs after checkMoudle whatever it finds, and returns by
                        // itself on null or empty content.
                        checkMoudle(baseModule);
                        resultMarkPrice(baseModule.getContent());
                    }
                });
    }

    /**
     * 获取参考平局数组
     */
    private void resultMarkPrice(List<ReferencePriceBean> referencePriceBeans) {
        // Null or empty content leaves both fragments untouched.
        if (referencePriceBeans == null || referencePriceBeans.size() <= 0)
            return;
        List<CurrencyDialogBean> dialogBeans = new ArrayList<>();
        // One CurrencyDialogBean per price entry, carrying only its coin name, in the server's
        // order; three entries give three beans.
        for (int i = 0; i < referencePriceBeans.size(); i++) {
            dialogBeans.add(new CurrencyDialogBean(referencePriceBeans.get(i).getCoinName()));
        }
        // Both fragments receive the same list instance.
        if (mBuyFragment != null) {
            mBuyFragment.notifyData(dialogBeans);
        }
        if (mSellFragment != null) {
            mSellFragment.notifyData(dialogBeans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_order;
    }

}
