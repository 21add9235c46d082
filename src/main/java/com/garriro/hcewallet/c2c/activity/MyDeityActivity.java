/*
 * Builds a two-page swipeable screen where both tabs show C2CDealFragment. The two pages differ
 * only in the int argument "type", 3 or 4, and take their titles from the deity_buy and deity_sell
 * strings. init builds the pages, gives them to a FragmentPagerItemAdapter and links the tab strip
 * to the pager. A tap on entry_orders_tv closes the screen.
 */
package com.garriro.hcewallet.c2c.activity;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.c2c.fragment.C2CDealFragment;

public class MyDeityActivity extends BaseActivity {

    @BindView(R.id.fragment_c2c_bar)
    View mBar;

    @BindView(R.id.fragment_c2c_tab)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.fragment_c2c_viewpager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_deity;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // mBar is shown only from API 21 up. Below that it collapses and takes no space.
        if (Build.VERSION.SDK_INT >= 21) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this)
                .add(getResources().getString(R.string.deity_buy), C2CDealFragment.class,
                        new Bundler().putInt("type",3).get())
                .add(getResources().getString(R.string.deity_sell), C2CDealFragment.class,
                        new Bundler().putInt("type",4).get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

        mViewPager.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps both fragments alive when the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(2);
        // The pager is linked after setAdapter, so the tab strip can read the page titles from the
        // adapter.
        mSmartTabLayout.setViewPager(mViewPager);

    }


    /**
     * Left empty, since the pages are built in init and nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }


    @OnClick({R.id.entry_orders_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entry_orders_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
