/*
 * Two-tab screen for recharge and withdrawal, built from a ViewPager and a TabLayout. init builds
 * the fragments and titles in matching order, hands them to CommissionPagerAdapter and links the
 * tabs to the pager. An Intent extra can open the withdrawal tab first. initListener wires the
 * toolbar menu to open MyOrderActivity, and closes this screen when a CommonRxEvent of type 4
 * arrives on RxBus.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.mvc.account.adapter.CommissionPagerAdapter;
import com.garriro.hcewallet.mvc.account.fragment.MoneyInFragment;
import com.garriro.hcewallet.mvc.account.fragment.MoneyOutFragment;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoneyInOutActivity extends BaseActivity {

    @BindView(R.id.vp_money_in_out)
    ViewPager vpMoneyInOut;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    /**
     * Menu entry inflated from tools_menu and given the record icon in init; the click listener
     * compares against it.
     */
    private MenuItem menuItem;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();
    private int[] widthArgs;
    /**
     * Starting-tab flag from the "jumptype" extra: 1 opens the withdrawal tab, and any other value
     * keeps the recharge tab.
     */
    private int mJumptype;

    private TextView[] btnArgs;
    float cursorX = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_money_in_out;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_recharge_withdraw);
        // A missing extra gives 0, so the pager starts on the recharge tab.
        mJumptype = getIntent().getIntExtra("jumptype", 0);
        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_mention_filling_record);
        // Titles are added in the same order as the fragments, so index 0 is recharge and index 1
        // is withdrawal in both lists.
        titles.add(getString(R.string.layout_money_rmb_recharge));
        titles.add(getString(R.string.layout_money_rmb_withdraw));

        fragments = new ArrayList<>();
        fragments.add(new MoneyInFragment());
        fragments.add(new MoneyOutFragment());
        CommissionPagerAdapter adapter = new CommissionPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpMoneyInOut.setAdapter(adapter);

        // Tabs are linked only after the adapter is set, so the tabs and the pager share the same
        // two pages.
        mTablayout.setupWithViewPager(vpMoneyInOut);
        // Selecting index 1 works here because the adapter with two pages is already attached.
        if(mJumptype ==1){
            vpMoneyInOut.setCurrentItem(1);
        }
        initListener();
    }

    @Override
    protected void loadData() {

    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu click is reported as handled by returning true; the order screen
                // opens only when the stored item's id is the settings id.
                if (menuItem.getItemId() == R.id.setting) {
                    Intent intent = new Intent(MoneyInOutActivity.this, MyOrderActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });

        // Events of type 4 finish this activity and other event types are ignored; bindToLifecycle
        // ends the subscription along with the activity's lifecycle.
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CommonRxEvent>bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent tRxEvent) {
                        if (tRxEvent.getType() == 4) {
                            finish();
                        }
                    }
                });
    }
}
