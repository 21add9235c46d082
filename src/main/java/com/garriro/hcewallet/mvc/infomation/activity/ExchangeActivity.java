/*
 * Hosts four exchange pages in swipeable tabs, each labelled with one direction of a currency
 * swap. Every page is an ExchangeFragment, told apart only by its "title" argument, "1" to "4" in
 * tab order. All setup happens in init; loadData does nothing.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.infomation.fragment.ExchangeFragment;
import com.garriro.hcewallet.utils.ClickUtil;

import rx.functions.Action1;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.activity_tab)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.friend_back)
    RelativeLayout friend_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void init() {

        // The base toolbar is hidden; friend_back serves as the back button.
        mRlToolbarContainer.setVisibility(View.GONE);
        // statusBarDarkFont(false) keeps the status bar text and icons light.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        // bindToLifecycle ends the click subscription with the activity's lifecycle.
        ClickUtil.sigleClick(friend_back)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {


                        finish();
                    }
                });


        // A new page needs its own "title" value; pages are shown in the order they are added
        // here.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this)
                .add("USDT兑换QC", ExchangeFragment.class, new Bundler().putString("title", "1")
                        .get())
                .add("QC兑换USDT", ExchangeFragment.class, new Bundler().putString("title", "2")
                        .get())
                .add("QC兑换UC", ExchangeFragment.class, new Bundler().putString("title", "3")
                        .get())
                .add("UC兑换QC", ExchangeFragment.class, new Bundler().putString("title", "4")
                        .get());


        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // With four pages, from the first tab pages two and three stay alive; from the second or
        // third, all four are kept.
        viewpager.setOffscreenPageLimit(2);
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewpager);



    }

    @Override
    protected void loadData() {

    }

}
