/*
 * Shows the user's deal records in two tabs, today's and history. Two fragments are paired with
 * two titles in a CommissionPagerAdapter, and the TabLayout is linked to the ViewPager. Nothing is
 * loaded here, and the fragments are created with no arguments.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.mvc.account.adapter.CommissionPagerAdapter;
import com.garriro.hcewallet.mvc.account.fragment.HistoryCompleteFragment;
import com.garriro.hcewallet.mvc.account.fragment.SingleDayCompleteFragment;

import java.util.ArrayList;

public class CompleteRecordActivity extends BaseActivity {
    @BindView(R.id.vp_complete)
    ViewPager vpComplete;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments;
    float cursorX = 0;
    private TextView[] btnArgs;
    private int[] widthArgs;
    private int pageCur = 0;

    @Override
    protected void init() {
        //设置头部内容
        setTitle(R.string.account_deal_record);

        // Titles and fragments are added in matching order, so tab i shows fragment i.
        titles.add(getString(R.string.layout_account_day_deal));
        titles.add(getString(R.string.layout_account_history_deal));

        fragments = new ArrayList<>();
        fragments.add(new SingleDayCompleteFragment());
        fragments.add(new HistoryCompleteFragment());
        CommissionPagerAdapter adapter = new CommissionPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpComplete.setAdapter(adapter);
        // Linking the tabs to the pager keeps tab selection and swiping in step.
        mTablayout.setupWithViewPager(vpComplete);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_complete_record;
    }

    @Override
    protected void loadData() {

    }
}
