/*
 * Lazy-loading fragment that shows a recharge page and a withdraw page in a ViewPager linked to a
 * TabLayout, opening on the withdraw page when its arguments ask for it. init reads the jumptype
 * argument, builds the two titles and two child fragments in matching order and joins them through
 * a pager adapter; loadData does nothing.
 */
package com.garriro.hcewallet.mvc.filling;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.adapter.CommissionPagerAdapter;
import com.garriro.hcewallet.mvc.account.fragment.MoneyInFragment;
import com.garriro.hcewallet.mvc.account.fragment.MoneyOutFragment;

import java.util.ArrayList;

public class MoneyInOutFragment extends LazyFragment {

    @BindView(R.id.vp_money_in_out)
    ViewPager vpMoneyInOut;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    /**
     * Only 1 changes the start page; any other value, or missing arguments, leaves the pager on
     * page 0.
     */
    private int mJumpType; // 0:充值 1:提现
    private ArrayList<String> mTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_money_in_out;
    }


    @Override
    protected void init() {
        final Bundle args = getArguments();
        if (args != null) {
            mJumpType = args.getInt("jumptype", 0);
        }

        // Titles follow the fragment order below: index 0 pairs recharge with MoneyInFragment,
        // index 1 pairs withdraw with MoneyOutFragment.
        mTitles.add(getString(R.string.layout_money_rmb_recharge));
        mTitles.add(getString(R.string.layout_money_rmb_withdraw));

        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new MoneyInFragment());
        list.add(new MoneyOutFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        CommissionPagerAdapter commissionPagerAdapter = new CommissionPagerAdapter(getChildFragmentManager(), list, mTitles);

        vpMoneyInOut.setAdapter(commissionPagerAdapter);
        // Comes after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(vpMoneyInOut);

        // Selecting the page after linking the tabs also selects the matching tab.
        if (mJumpType == 1) {
            vpMoneyInOut.setCurrentItem(1);
        }
    }

    @Override
    protected void loadData() {

    }

}
