/*
 * Shows a screen with two swipeable tabs, labelled from the current_contract and
 * historical_contract strings, both backed by ContractOrderFragment. init first wires the back
 * area, then hides the base toolbar in favour of a custom title bar and status-bar strip painted
 * with the same linear gradient. Last it builds the pager adapter and attaches the tab strip to
 * the pager. loadData is left empty.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import com.garriro.hcewallet.mvc.account.fragment.ContractOrderFragment;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;

import rx.functions.Action1;

public class ContractOrderActivity extends BaseActivity {

    @BindView(R.id.activity_certify_bar)
    View mBar;
    @BindView(R.id.activity_certify_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.fragment_c2c_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_c2c_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_certify_rl_out)
    RelativeLayout out;
    @Override
    protected void init() {
        initListener();
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, GradientDrawable.LINEAR_GRADIENT));
        // The status-bar strip is shown only on API 19 (KitKat) and above and is gone on older
        // releases.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mBar.setVisibility(View.VISIBLE);
        }else{
            mBar.setVisibility(View.GONE);
        }

        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, GradientDrawable.LINEAR_GRADIENT));

        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Both tabs use the same fragment class. Only the "title" string in each argument bundle
        // differs, so that bundle is what tells the two instances apart.
        creator.add(getString(R.string.current_contract), ContractOrderFragment.class, new Bundler().putString("title" , "当前合约").get())
                .add(getString(R.string.historical_contract), ContractOrderFragment.class, new Bundler().putString("title" , "历史合约").get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());

        mViewPager.setAdapter(adapter);
        // With exactly two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Called after setAdapter so the tab strip is attached to a pager that already holds both
        // pages.
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void loadData() {
    }

    private void initListener() {
        // ClickUtil.sigleClick emits for taps on the back area, and each emission closes the
        // screen with finish().
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_order;
    }

}
