/*
 * Top C2C tab. It shows a status-bar spacer, a two-page pager of C2CDealFragment, and two labels
 * that open the order list and the user's own entry orders. All setup happens in init, and
 * loadData does nothing.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.c2c.activity.EntryOrdersActivity;
import com.garriro.hcewallet.c2c.activity.OrderHistoryActivity;

/**
 * Describe : c2c tab
 */

public class C2CFragment extends LazyFragment {

    @BindView(R.id.fragment_c2c_bar)
    View mBar;
    @BindView(R.id.fragment_c2c_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_c2c_viewpager)
    ViewPager mViewPager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_c2c;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

        // The spacer is shown only from Lollipop (API 21) up. Below that it is GONE, so it takes
        // no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        // The buy page gets type 2 and the sell page type 1. C2CDealFragment passes that value on
        // to each coin tab.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext())
                .add(getContext().getString(R.string.buy), C2CDealFragment.class, new Bundler().putInt("type", 2).get())
                .add(getContext().getString(R.string.sell), C2CDealFragment.class, new Bundler().putInt("type", 1).get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());

        mViewPager.setAdapter(adapter);
        // The limit matches the page count, so both pages stay alive.
        mViewPager.setOffscreenPageLimit(2);
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @OnClick({R.id.order_tv, R.id.entry_orders_tv})
    public void onViewClicked(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.order_tv:
                // 跳转到 订单列表界面
                startActivity(new Intent(getContext(),OrderHistoryActivity.class));
                break;
            case R.id.entry_orders_tv:
                // 我的委买卖订单
                startActivity(new Intent(getContext(),EntryOrdersActivity.class));
                break;
        }
    }
}
