/*
 * Shows the market picker: a ViewPager with one MarketSelectFragment for the coin passed in, a
 * label showing the current pair, and a search icon that opens MarketSearchActivity. init stores
 * the activity in the static instance field, so the search screen can set this screen's result and
 * finish it. On resume and on page change, it posts a CoinSummaryEvent over RxBus. The event's tag
 * is "marketselectactivity" followed by the lowercased tab title. instance is cleared in onDestroy
 * only when this activity is finishing.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.BaseTabFragmentAdapter;
import com.garriro.hcewallet.mvc.home.fragment.MarketSelectFragment;
import com.garriro.hcewallet.rxevent.CoinSummaryEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MarketSelectActivity extends BaseActivity {

    @BindView(R.id.vp_contents)
    ViewPager vpContents;
    BaseTabFragmentAdapter mBaseTabFragmentAdapter;
    @BindView(R.id.cur_select)
    TextView curSelect;

    private List<String> titles;
    private List<Fragment> mFragmentList;
    /**
     * The "type" extra, 0 when absent. It is forwarded unchanged to the search screen.
     */
    private int type = 0;
    /**
     * Index of the selected page. It picks which title goes into the refresh tag.
     */
    private int curFlag = 0;
    private String mCoinSymbol = "";
    private String mCoinName = "";

    public static final String MARKETSELECTACTIVITY = "marketselectactivity";

    /**
     * Set in init and read by MarketSearchActivity.
     */
    public static MarketSelectActivity instance = null;

    @Override
    protected void init() {
        instance = MarketSelectActivity.this;
        setTitle(R.string.market);
        mToolbar.setNavigationIcon(R.drawable.home_market_shut_icon);
        setRightIvIcon(R.drawable.details_search_icon);
        type = getIntent().getIntExtra("type", 0);
        mCoinSymbol = getIntent().getStringExtra("mCoinSymbol");
        mCoinName = getIntent().getStringExtra("mCoinName");
        if (mCoinSymbol != null) {
            // For example, name "Bitcoin" and symbol "btc" give "Bitcoin/BTC". A missing name
            // gives "/BTC". With no symbol, the label is left as it is.
            curSelect.setText((mCoinName != null ? mCoinName : "") + "/" + mCoinSymbol.toUpperCase());
        }
        titles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        initFragment();
        inintListener();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance and the activity is really
        // finishing. A newer instance that has already stored itself is not wiped.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts the refresh on every resume, so the fragment's summary is updated when the user
        // returns.
        refreshSummary();
    }

    private void initFragment() {
        MarketSelectFragment fragment = new MarketSelectFragment();
        Bundle bundle = new Bundle();
        // Both "coin" and "market" get the symbol, which is null when the intent carried no
        // "mCoinSymbol".
        bundle.putString("coin", mCoinSymbol);
        bundle.putString("market", mCoinSymbol);
        fragment.setArguments(bundle);
        mFragmentList.add(fragment);

        // The adapter receives the titles list, which this class creates empty and never fills.
        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles);
        vpContents.setAdapter(mBaseTabFragmentAdapter);
    }

    private void inintListener() {
        vpContents.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curFlag = position;
                // For example, a title "BTC" gives the tag "marketselectactivitybtc".
                RxBus.getInstance().post(new CoinSummaryEvent(MARKETSELECTACTIVITY + titles.get(curFlag).toLowerCase()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarketSelectActivity.this, MarketSearchActivity.class);
                intent.putExtra("type", type);
                // The symbol travels under the key "name", not "mCoinSymbol".
                intent.putExtra("name", mCoinSymbol);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 自定义fragment刷新事件
     */
    private void refreshSummary() {
        // Guards against an empty title list. With no titles, nothing is posted.
        if (titles != null && titles.size() > 0){
            String flag = titles.get(curFlag).toLowerCase();
            RxBus.getInstance().post(new CoinSummaryEvent(MARKETSELECTACTIVITY+flag));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_select;
    }
}
