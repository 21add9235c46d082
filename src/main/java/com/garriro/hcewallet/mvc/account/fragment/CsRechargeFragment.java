/*
 * Shows recharge orders in five tabbed pages of CsReChargeItemFragment, plus a text view that
 * follows a value pushed over the app's RxBus. init builds the tab titles and an empty page list.
 * setdateType stores a filter that loadData copies into each page as it creates it. loadData then
 * wires the pager, the adapter and the tabs. lifeCycleMethod subscribes to bus events for as long
 * as the fragment's lifecycle binding allows.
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

public class CsRechargeFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_recharging)
    TextView mTvRecharging;
    @BindView(R.id.tab_title)
    TabLayout mTabTitle;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    /**
     * Null until loadData builds it from mFragmentList and titles.
     */
    BaseTabFragmentAdapter mBaseTabFragmentAdapter;

    private List<String> titles;
    /**
     * Filled in loadData; its order is the page order the adapter shows.
     */
    private List<Fragment> mFragmentList;
    /**
     * Stays 0 unless setdateType is called. It is read only when loadData creates the pages, so a
     * later call does not reach pages that already exist.
     */
    private int dateType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_csrecharge;
    }

    @Override
    protected void init() {
        // Both lists must exist before loadData runs. The five titles line up with the five pages
        // by position.
        titles = new ArrayList<>();
        titles.add(getString(R.string.orderlist_all));
        titles.add(getString(R.string.orderlist_accepting));
        titles.add(getString(R.string.orderlist_paying));
        titles.add(getString(R.string.orderlist_comfirming));
        titles.add(getString(R.string.orderlist_finish));
        mFragmentList = new ArrayList<>();

    }

    public void setdateType(int dateType) {
        this.dateType = dateType;
    }


    @Override
    protected void loadData() {

        // Each page gets a status code and the current dateType. The pages are added below in the
        // code order 0, 2, 3, 4, 1, and the adapter pairs them with titles by index, so the second
        // title labels the page built with code 2.
        CsReChargeItemFragment allFragment = new CsReChargeItemFragment();
        allFragment.setType(0, dateType);
        CsReChargeItemFragment payFragment = new CsReChargeItemFragment();
        payFragment.setType(2, dateType);
        CsReChargeItemFragment confirmFragment = new CsReChargeItemFragment();
        confirmFragment.setType(3, dateType);
        CsReChargeItemFragment finishFragment = new CsReChargeItemFragment();
        finishFragment.setType(4, dateType);
        CsReChargeItemFragment cancelFragment = new CsReChargeItemFragment();
        cancelFragment.setType(1, dateType);

        mFragmentList.add(allFragment);
        mFragmentList.add(payFragment);
        mFragmentList.add(confirmFragment);
        mFragmentList.add(finishFragment);
        mFragmentList.add(cancelFragment);

        mVpContent.setOnPageChangeListener(this);
        // Keeps up to two pages alive on each side of the visible one. With five pages, selecting
        // the middle page keeps all five.
        mVpContent.setOffscreenPageLimit(2);
        // Pages are registered with this fragment's child manager, so they share its lifecycle.
        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getChildFragmentManager(), mFragmentList, titles);
        mVpContent.setAdapter(mBaseTabFragmentAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's titles and follow page
        // swipes.
        mTabTitle.setupWithViewPager(mVpContent);
    }


    @Override
    protected void lifeCycleMethod() {
        super.lifeCycleMethod();
        // Events are delivered on the main thread because the callback writes to a view.
        // bindToLifecycle ends the subscription when the bound lifecycle event fires, so
        // mTvRecharging is not touched after that.
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CommonRxEvent>bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent commonRxEvent) {
                        // Only events of type 2 apply here. A null or empty string shows "0"; for
                        // example, an event carrying "" sets the text to "0".
                        if (commonRxEvent.getType() == 2) {
                            mTvRecharging.setText(TextUtils.isEmpty(commonRxEvent.getString()) ? "0" : commonRxEvent.getString());
                        }
                    }
                });
    }

    /**
     * All three listener methods are empty, so the registration in loadData has no effect beyond
     * receiving the calls.
     */
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }
}
