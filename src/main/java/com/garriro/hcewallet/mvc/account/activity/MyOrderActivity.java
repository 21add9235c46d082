/*
 * Shows the user's orders as two swipeable tabs, recharge and withdraw, and keeps a background
 * timer running for as long as the screen lives. init sets the toolbar icon and title and builds
 * the tab titles plus an empty fragment list. loadData then fills that list, so it relies on init
 * having run first. The pager adapter takes the fragments and titles in the same order, the tab
 * strip is tied to the pager, and the toolbar icon opens the money in and out record screen. A
 * scheduled task posts a CommonRxEvent with code 6 on RxBus until onDestroy stops the executor.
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
import com.garriro.hcewallet.mvc.account.fragment.MyOrderRechargeFragment;
import com.garriro.hcewallet.mvc.account.fragment.MyOrderWithdrawFragment;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    BaseTabFragmentAdapter mBaseTabFragmentAdapter;

    /**
     * Tab labels by page index: 0 is recharge and 1 is withdraw, matching the order in which
     * loadData adds the fragments.
     */
    private List<String> titles;

    @BindView(R.id.tab_titles)
    TabLayout mTabTitle;

    @BindView(R.id.vp_contents)
    ViewPager mVpContent;


    private List<Fragment> mFragmentList;


    private static Runnable mRunnable;
    /**
     * Created in loadData, then shut down and cleared in onDestroy.
     */
    private ScheduledThreadPoolExecutor mThreadPoolExecutor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csaccountmanage;
    }


    @Override
    protected void init() {
        setRightIvIcon(R.drawable.account_currency_transfer_record);
        mTitle.setText(getString(R.string.myorder));


        titles = new ArrayList<String>();
        titles.add(getString(R.string.myorder_recharge));
        titles.add(getString(R.string.myorder_withdraw));


        mFragmentList = new ArrayList<Fragment>();

    }

    @Override
    protected void loadData() {
        mFragmentList.add(new MyOrderRechargeFragment());
        mFragmentList.add(new MyOrderWithdrawFragment());

        mVpContent.addOnPageChangeListener(this);
        // With two pages, a limit of 2 keeps both fragments alive, so neither is torn down when
        // the other is shown.
        mVpContent.setOffscreenPageLimit(2);


        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mVpContent.setAdapter(mBaseTabFragmentAdapter);

        // Must follow setAdapter, since the tab strip builds its tabs from the pager's current
        // adapter.
        mTabTitle.setupWithViewPager(mVpContent);
        ClickUtil.sigleClick(mIvRight).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(MyOrderActivity.this, MoneyInOutRecordNewActivity.class);
                        startActivity(intent);

                    }
                });

        mRunnable = new Runnable() {

            @Override
            public void run() {
                RxBus.getInstance().post(new CommonRxEvent(6));
            }
        };
        // Five core threads, though only the single periodic task below is scheduled on it here.
        mThreadPoolExecutor = new ScheduledThreadPoolExecutor(5);
        // post the refresh event right away, then once every second
        mThreadPoolExecutor.scheduleAtFixedRate(mRunnable, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the periodic task before shutdownNow, which also interrupts a post in progress.
        // The fields are then nulled so nothing keeps the task or the executor.
        mThreadPoolExecutor.remove(mRunnable);
        mRunnable = null;
        mThreadPoolExecutor.shutdownNow();
        mThreadPoolExecutor = null;
    }
}
