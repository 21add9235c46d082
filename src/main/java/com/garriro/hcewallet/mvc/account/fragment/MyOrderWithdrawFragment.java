/*
 * Withdraw order screen: a tab strip over a ViewPager of five MyOrderReChargeItemFragment lists,
 * each with parentType 2 and a different status filter, plus a counter. init builds the tab titles
 * and sets the counter to "0"; loadData creates the child lists in title order and connects pager,
 * adapter and tabs. lifeCycleMethod listens for CommonRxEvent type 3, which these children post
 * after each response, and shows its text in the counter. The layout uses its own tab and pager
 * ids, unlike the recharge screen.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.adapter.BaseTabFragmentAdapter;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyOrderWithdrawFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_recharging)
    TextView mTvRecharging;
    @BindView(R.id.tab_title_withdraw)
    TabLayout mTabTitle;
    @BindView(R.id.vp_content_withdraw)
    ViewPager mVpContent;

    private List<Fragment> mFragmentList;
    private List<String> titles;
    BaseTabFragmentAdapter mBaseTabFragmentAdapter;
    /**
     * Passed to every child as parentType; 2 is not 1, so the children open
     * WithDrawOrderDetailActivity and post event type 3.
     */
    private static final int dateType = 2;

    @Override
    protected void init() {
        // Title order must match the fragment order in loadData: all, accepting, paying,
        // confirming, finish pair with childType 0, 2, 3, 4, 1.
        titles = new ArrayList<>();
        titles.add(getString(R.string.orderlist_all));
        titles.add(getString(R.string.orderlist_accepting));
        titles.add(getString(R.string.orderlist_paying));
        titles.add(getString(R.string.orderlist_comfirming));
        titles.add(getString(R.string.orderlist_finish));

        mFragmentList = new ArrayList<>();
        // Counter starts at "0" until a child's first response posts a value.
        mTvRecharging.setText("0");

    }

    @Override
    protected void loadData() {

        // The first setType argument is the status filter; the children are added in the same
        // order as titles.
        MyOrderReChargeItemFragment myOrderReChargeItemFragment1 = new MyOrderReChargeItemFragment();
        myOrderReChargeItemFragment1.setType(0, dateType);
        MyOrderReChargeItemFragment myOrderReChargeItemFragment2 = new MyOrderReChargeItemFragment();
        myOrderReChargeItemFragment2.setType(2, dateType);
        MyOrderReChargeItemFragment myOrderReChargeItemFragment3 = new MyOrderReChargeItemFragment();
        myOrderReChargeItemFragment3.setType(3, dateType);
        MyOrderReChargeItemFragment myOrderReChargeItemFragment4 = new MyOrderReChargeItemFragment();
        myOrderReChargeItemFragment4.setType(4, dateType);
        MyOrderReChargeItemFragment myOrderReChargeItemFragment5 = new MyOrderReChargeItemFragment();
        myOrderReChargeItemFragment5.setType(1, dateType);

        mFragmentList.add(myOrderReChargeItemFragment1);
        mFragmentList.add(myOrderReChargeItemFragment2);
        mFragmentList.add(myOrderReChargeItemFragment3);
        mFragmentList.add(myOrderReChargeItemFragment4);
        mFragmentList.add(myOrderReChargeItemFragment5);

        mVpContent.addOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one alive, so neighbouring tabs keep
        // their loaded rows.
        mVpContent.setOffscreenPageLimit(2);
        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getChildFragmentManager(),
                mFragmentList, titles);
        mVpContent.setAdapter(mBaseTabFragmentAdapter);
        mTabTitle.setupWithViewPager(mVpContent);

    }

    @Override
    protected void lifeCycleMethod() {
        super.lifeCycleMethod();
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CommonRxEvent>bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent commonRxEvent) {
                        // Type 3 comes only from children with a parentType other than 1; type 2
                        // belongs to the recharge screen and is ignored here.
                        if (commonRxEvent.getType() == 3) {
                            // Null or empty text from the event is shown as "0".
                            mTvRecharging.setText(TextUtils.isEmpty(commonRxEvent.getString()) ? "0" : commonRxEvent.getString());

                        }
                    }
                });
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
    public int getLayoutId() {
        // Layout must contain tv_order_amount, tv_recharging, tab_title_withdraw and
        // vp_content_withdraw.
        return R.layout.fragment_cswithdraw;
    }
}
