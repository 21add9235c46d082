/*
 * Shows two tabs, recharge and withdraw, each a fragment paged by a ViewPager and labelled through
 * a TabLayout. init builds the tab titles and an empty fragment list. loadData relies on both: it
 * fills the list in title order, wires the adapter and tabs, makes the right header icon open
 * MyCsAccountActivity, and starts a timer task that posts to RxBus. onDestroy stops that task so
 * nothing keeps posting after the screen is gone.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.BaseTabFragmentAdapter;
import com.garriro.hcewallet.mvc.account.fragment.CsRechargeFragment;
import com.garriro.hcewallet.mvc.account.fragment.CsWithdrawFragment;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CSAccountManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_titles)
    TabLayout mTabTitle;
    @BindView(R.id.vp_contents)
    ViewPager mVpContent;
    BaseTabFragmentAdapter mBaseTabFragmentAdapter;

    private CsRechargeFragment mCsRechargeFragment;
    private CsWithdrawFragment mCsWithdrawFragment;
    /**
     * Tab labels, indexed in step with mFragmentList: 0 is recharge, 1 is withdraw.
     */
    private List<String> titles;
    private List<Fragment> mFragmentList;
    private ScheduledThreadPoolExecutor mThreadPoolExecutor;
    /**
     * Kept in a field so onDestroy can remove this exact task from the executor. Being static, it
     * is shared by all instances of this activity.
     */
    private static Runnable mRunnable;
    @Override
    protected void init() {
        setRightIvIcon(R.drawable.cloud_business_account_normal);
        mTitle.setText(getString(R.string.csorder_manage));
        titles = new ArrayList<>();
        titles.add(getString(R.string.account_recharge_text));
        titles.add(getString(R.string.account_withdraw_text));
        mFragmentList = new ArrayList<>();
    }


    @Override
    protected void loadData() {
        mCsRechargeFragment = new CsRechargeFragment();
        mCsRechargeFragment.setdateType(1);
        mCsWithdrawFragment = new CsWithdrawFragment();
        mCsWithdrawFragment.setdateType(2);
        // Added in the same order as titles, so tab 0 shows the recharge fragment and tab 1 the
        // withdraw fragment.
        mFragmentList.add(mCsRechargeFragment);
        mFragmentList.add(mCsWithdrawFragment);
        mVpContent.setOnPageChangeListener(this);
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        mVpContent.setOffscreenPageLimit(2);
        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getSupportFragmentManager(),mFragmentList,titles);
        mVpContent.setAdapter(mBaseTabFragmentAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        mTabTitle.setupWithViewPager(mVpContent);
        // bindToLifecycle ties this click subscription to the activity's lifecycle.
        ClickUtil.sigleClick(mIvRight).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(CSAccountManageActivity.this, MyCsAccountActivity.class);
                startActivity(intent);
            }
        });
        // Posts a refresh event every second while this screen is alive
        mRunnable=new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(new CommonRxEvent(7));
            }
        };
        mThreadPoolExecutor = new ScheduledThreadPoolExecutor(5);
        // An initial delay of 0 posts the first event at once, then again every 1 second. An
        // exception thrown from run would stop all later runs.
        mThreadPoolExecutor.scheduleAtFixedRate(mRunnable, 0, 1L, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task is removed and the pool is then shut down with shutdownNow. Without that, the
        // pool threads would keep posting after the activity is destroyed.
        mThreadPoolExecutor.remove(mRunnable);
        mRunnable = null;
        mThreadPoolExecutor.shutdownNow();
        mThreadPoolExecutor = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csaccountmanage;
    }

    /**
     * The three page callbacks are required by OnPageChangeListener; page changes need no handling
     * here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
