/*
 * Hosts two commission lists in a ViewPager with a linked TabLayout: a single-day view and a
 * history view. Both fragments are built from the coin name and symbol passed in the launching
 * Intent. startThisActivity writes the same two extra keys that init reads back. init hides the
 * base toolbar in favour of this layout's own title area and status-bar spacer, and tapping the
 * out area closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.mvc.account.adapter.CommissionPagerAdapter;
import com.garriro.hcewallet.mvc.account.fragment.HistoryCommissionFragment;
import com.garriro.hcewallet.mvc.account.fragment.SingleDayCommissionFragment;
import com.garriro.hcewallet.utils.ClickUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class CommissionedActivity extends BaseActivity {

    @BindView(R.id.vp_commissioned)
    ViewPager vpCommissioned;
    @BindView(R.id.commission_tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.activity_weituo_bar)
    View mBar;
    @BindView(R.id.activity_weituo_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_weituo_rl_out)
    RelativeLayout mOut;
    /**
     * Tab titles, where index i labels fragment i in the adapter, so both lists must be filled in
     * the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void init() {
        // The base toolbar is hidden because this layout has its own title area. ImmersionBar is
        // set to light status-bar icons.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The spacer view is shown only from API 19 upward; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {

            //直接隐藏
            mBar.setVisibility(View.GONE);
        }
        // A missing extra comes back as null and is passed on unchanged to both fragments.
        String coinName = getIntent().getStringExtra("coinName");
        String coinSymbol = getIntent().getStringExtra("coinSymbol");
        final ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(SingleDayCommissionFragment.newInstance(coinName,coinSymbol));
        list.add(HistoryCommissionFragment.newInstance(coinName,coinSymbol));
        titles.add(getString(R.string.layout_account_day_agent));
        titles.add(getString(R.string.layout_account_history_agent));

        CommissionPagerAdapter adapter=new CommissionPagerAdapter(getSupportFragmentManager(),list,titles);
        vpCommissioned.setAdapter(adapter);
        mTablayout.setupWithViewPager(vpCommissioned);

        ClickUtil.sigleClick(mOut)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Tapping the out area only finishes the activity; nothing is saved or
                        // returned.
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_commissioned;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Launches this screen. The extra keys must match the ones init reads.
     */
    public static void startThisActivity(Context context, String coinName, String coinSymbol){
        Intent intent = new Intent(context, CommissionedActivity.class);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinSymbol", coinSymbol);
        context.startActivity(intent);
    }
}
