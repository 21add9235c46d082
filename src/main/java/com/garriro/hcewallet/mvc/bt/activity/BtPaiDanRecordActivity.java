/*
 * Shows two tabs over a ViewPager, and each page is a BtPaidanRecordFragment whose only difference
 * is the "title" string in its arguments. init hides the base toolbar container and makes the back
 * image finish the activity. It then builds the pager items, sets the adapter and attaches the tab
 * strip last.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.bt.fragment.BtPaidanRecordFragment;
import com.garriro.hcewallet.utils.ClickUtil;

import rx.functions.Action1;

/**
 * 交易记录
 */
public class BtPaiDanRecordActivity extends BaseActivity {

    @BindView(R.id.activity_tab)
    SmartTabLayout activity_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bt_paidan;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // bindToLifecycle ties this click subscription to the activity's lifecycle, so it ends
        // with the activity.
        ClickUtil.sigleClick(back)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Both pages share one fragment class, so the "title" argument is what tells them apart;
        // each tab label and its argument carry the same text.
        creator.add("买入排单", BtPaidanRecordFragment.class, new Bundler().putString("title", "买入排单").get())
                .add("卖出排单", BtPaidanRecordFragment.class, new Bundler().putString("title", "卖出排单").get());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps both alive while the user switches
        // between them.
        viewpager.setOffscreenPageLimit(2);
        // The tab strip is attached only after the pager already has its adapter, so it has the
        // pages ready to turn into tabs.
        activity_tab.setViewPager(viewpager);

    }

    /**
     * Nothing is fetched here; the activity only hosts the pager.
     */
    @Override
    protected void loadData() {

    }


}
