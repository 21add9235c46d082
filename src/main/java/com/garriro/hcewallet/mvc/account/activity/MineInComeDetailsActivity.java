/*
 * Shows the user's income totals above a tab strip of six income list pages. init hides the base
 * toolbar, shows the status-bar spacer on KitKat and later, and builds six pages. Every page uses
 * MineInComeShareCandyFragment, and each gets a different int "index" argument. The pager is then
 * attached to the tab strip. loadData requests the totals on an IO thread and handles the reply on
 * the main thread. It writes each figure, formatted to four decimals, into the bound text views,
 * or toasts the server's error message when the status code is not zero.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.fragment.MineInComeCommunityCandyFragment;
import com.garriro.hcewallet.mvc.account.fragment.MineInComeLevelCandyFragment;
import com.garriro.hcewallet.mvc.account.fragment.MineInComeShareCandyFragment;
import com.garriro.hcewallet.mvc.account.fragment.MineInUcCandyFragment;
import com.garriro.hcewallet.mvc.model.ProfitTotalBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineInComeDetailsActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.fragment_c2c_bar)
    View mBar;
    @BindView(R.id.activity_share_rl_out)
    RelativeLayout back;
    @BindView(R.id.activity_tab)
    SmartTabLayout activity_tab;
    /**
     * Filled with four fixed tab labels by initTab.
     */
    private List<String> titles;
    /**
     * Filled by initFragments with one instance each of four fragment classes, in the order share,
     * community, level, UC.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_currentLease)
    TextView tv_currentLease;
    @BindView(R.id.tv_miningProfit)
    TextView tv_miningProfit;
    @BindView(R.id.tv_managementRevenue)
    TextView tv_managementRevenue;
    @BindView(R.id.tv_dealerDividend)
    TextView tv_dealerDividend;
    @BindView(R.id.tv_all_income)
    TextView tv_all_income;

    @BindView(R.id.tv_shareProfit)
    TextView tv_shareProfit;

    @BindView(R.id.tv_dividendIncome)
    TextView tv_dividendIncome;

    @BindView(R.id.tv_ljIncome)
    TextView tv_ljIncome;

    /**
     * initTab and initFragments run first, then the pager pages are built and attached.
     */
    @Override
    protected void init() {
        // mRlToolbarContainer comes from BaseActivity; it is hidden because this layout has its
        // own back control and tab strip.
        mRlToolbarContainer.setVisibility(View.GONE);
        // The spacer view is shown only on API 19 (KitKat) and above; on older versions it is
        // GONE, so it takes no space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        initTab();
        initFragments();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Each add call takes a title from a string resource, the fragment class and a Bundle from
        // Bundler holding "index". The index values are 60, 10, 30, 50, 40 and 20, so they do not
        // follow tab position; the second tab (position 1), for example, gets index 10.
        FragmentPagerItems pages = creator.add(getString(R.string.wk_income1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 60).get())
                .add(getString(R.string.share_income1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 10).get())
                .add(getString(R.string.mamager_income1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 30).get())
                .add(getString(R.string.fh_income1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 50).get())
                .add(getString(R.string.jys_fh1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 40).get())
                .add(getString(R.string.lj_income1), MineInComeShareCandyFragment.class, new Bundler().putInt("index", 20).get())
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        // Keeps up to two pages on each side of the current one alive; on page 0, pages 0 to 2
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The adapter is set before the pager is handed to the tab strip, which takes its tabs
        // from the pager.
        activity_tab.setViewPager(viewPager);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        fragments.add(new MineInComeShareCandyFragment());
        fragments.add(new MineInComeCommunityCandyFragment());
        fragments.add(new MineInComeLevelCandyFragment());
        fragments.add(new MineInUcCandyFragment());
    }

    private void initTab() {
        titles = new ArrayList<>();
        titles.add("分享糖果");
        titles.add("社区糖果");
        titles.add("平级糖果");
        titles.add("UC奖励");
    }

    /**
     * subscribeOn(Schedulers.io()) runs the request off the main thread, and observeOn(mainThread)
     * brings results back to the main thread so the views can be touched.
     */
    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getIncomeDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<ProfitTotalBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast with the exception's message is shown; the text
                        // views keep whatever they showed before.
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<ProfitTotalBean> profitTotalBeanBaseModule) {
                        // checkMoudle is BaseActivity's helper and unwraps the payload from the
                        // response wrapper before any field is read.
                        ProfitTotalBean profitTotalBean = checkMoudle(profitTotalBeanBaseModule);
                        // The pattern always gives four fraction digits and at least one integer
                        // digit, so 2 is shown as "2.0000".
                        DecimalFormat decimalFormat = new DecimalFormat("0.0000");

                        // The total adds five parts: dealer dividend, dividend income, management
                        // revenue, mining profit and share profit. Current lease and getLinkFrofit
                        // are not part of it. For example, 1.5 + 0 + 0.25 + 2 + 0.125 = 3.875,
                        // which is shown as "3.8750".
                        double all = profitTotalBean.getDealerDividend() + profitTotalBean.getDividendIncome() + profitTotalBean.getManagementRevenue()
                                + profitTotalBean.getMiningProfit() + profitTotalBean.getShareProfit();
                        // A status code of 0 is treated as success; any other code shows
                        // getErrorMessage instead of filling the views.
                        if (profitTotalBeanBaseModule.getStatusCode() == 0) {
                            tv_currentLease.setText(decimalFormat.format(profitTotalBean.getCurrentLease()));
                            tv_dealerDividend.setText(decimalFormat.format(profitTotalBean.getDealerDividend()));
                            tv_dividendIncome.setText(decimalFormat.format(profitTotalBean.getDividendIncome()));
                            tv_managementRevenue.setText(decimalFormat.format(profitTotalBean.getManagementRevenue()));
                            tv_miningProfit.setText(decimalFormat.format(profitTotalBean.getMiningProfit()));
                            tv_shareProfit.setText(decimalFormat.format(profitTotalBean.getShareProfit()));
                            tv_all_income.setText(decimalFormat.format(all));
                            tv_ljIncome.setText(decimalFormat.format(profitTotalBean.getLinkFrofit()));
                        } else {
                            ToastUtils.showLongToast(profitTotalBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The ids in this layout must include every id bound above, or the binding's required-view
     * lookups fail.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_incomedetails;
    }

    /**
     * Bound to the back area only, so the switch has a single case, which closes the screen.
     */
    @OnClick(R.id.activity_share_rl_out)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_share_rl_out:
                finish();
                break;
        }
    }

    /**
     * Pager adapter backed by a fragment list. getCount is the list size, and getItem returns the
     * fragment at that position, so a position at or past the size throws
     * IndexOutOfBoundsException.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
