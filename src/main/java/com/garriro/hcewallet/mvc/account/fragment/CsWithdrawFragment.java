/*
 * Shows withdraw orders in five tabbed pages of CsReChargeItemFragment, plus a text view that
 * follows a value pushed over the app's RxBus. init prepares the titles and an empty page list,
 * and setdateType stores a filter. loadData copies that filter into every page it creates and then
 * wires the pager, the adapter and the tabs. lifeCycleMethod listens for bus events of type 3
 * while the lifecycle binding lasts.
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

public class CsWithdrawFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_recharging)
    TextView mTvRecharging;
    @BindView(R.id.tab_title_withdraw)
    TabLayout mTabTitle;
    @BindView(R.id.vp_content_withdraw)
    ViewPager mVpContent;
    /**
     * Null until loadData creates it.
     */
    BaseTabFragmentAdapter mBaseTabFragmentAdapter;

    private List<String> titles;
    /**
     * Page order here decides which title each page gets, since titles are matched by index.
     */
    private List<Fragment> mFragmentList;
    /**
     * Stays 0 unless setdateType is called first. Pages copy it when they are created in loadData,
     * so later changes do not reach them.
     */
    private  int dateType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cswithdraw;
    }

    @Override
    protected void init() {
        // Created here rather than in loadData, so init has to run first or loadData would add to
        // a null list.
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

        // Status codes go in as 0, 2, 3, 4, 1 in list order. Together with the titles above, the
        // second tab label sits on the page built with code 2.
        CsReChargeItemFragment allFragment = new CsReChargeItemFragment();
        allFragment.setType(0,dateType);
        CsReChargeItemFragment payFragment = new CsReChargeItemFragment();
        payFragment.setType(2,dateType);
        CsReChargeItemFragment confirmFragment = new CsReChargeItemFragment();
        confirmFragment.setType(3,dateType);
        CsReChargeItemFragment finishFragment = new CsReChargeItemFragment();
        finishFragment.setType(4,dateType);
        CsReChargeItemFragment cancelFragment = new CsReChargeItemFragment();
        cancelFragment.setType(1,dateType);

        mFragmentList.add(allFragment);
        mFragmentList.add(payFragment);
        mFragmentList.add(confirmFragment);
        mFragmentList.add(finishFragment);
        mFragmentList.add(cancelFragment);

        mVpContent.setOnPageChangeListener(this);
        // Up to two neighbouring pages on each side stay alive. In a five-page pager, the middle
        // page keeps all the others.
        mVpContent.setOffscreenPageLimit(2);
        // The pages belong to this fragment's child manager rather than the activity's manager.
        mBaseTabFragmentAdapter = new BaseTabFragmentAdapter(getChildFragmentManager(), mFragmentList, titles);
        mVpContent.setAdapter(mBaseTabFragmentAdapter);
        // Called after the adapter is set so the tab labels come from it and stay in sync with
        // swipes.
        mTabTitle.setupWithViewPager(mVpContent);
    }

    @Override
    protected void lifeCycleMethod() {
        super.lifeCycleMethod();
        // The callback updates a view, so delivery is moved to the main thread. bindToLifecycle
        // stops the subscription at the bound lifecycle event.
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<CommonRxEvent>bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent commonRxEvent) {
                        // Only type 3 events update this screen. A null or empty string falls back
                        // to "0".
                        if (commonRxEvent.getType() == 3) {
                            mTvRecharging.setText(TextUtils.isEmpty(commonRxEvent.getString()) ? "0" : commonRxEvent.getString());
                        }
                    }
                });
    }

    /**
     * These page-change callbacks are empty; selecting a page triggers nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }
}
