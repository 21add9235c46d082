/*
 * Shows one C2C order's details. The launching Intent supplies the order id, a status and a user
 * type; loadFragment puts the fragment matching that status and type into data_fl, and
 * loadOrderData fetches the order and hands its content to that fragment. load() runs both, in
 * that order, on every onResume and every pull-to-refresh. Fragments report left or right actions
 * through OnOrderDataChangerListener; those callbacks set mStatus to the next status and call
 * autoRefresh, whose refresh listener reruns load() so the matching fragment is swapped in. Each
 * server response then overwrites mStatus, and onActivityResult routes picked photos by that
 * mStatus.
 */
package com.garriro.hcewallet.c2c.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.OnOrderDataChangerListener;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.c2c.fragment.OrderAccountPaidFragment;
import com.garriro.hcewallet.c2c.fragment.OrderCancelFragment;
import com.garriro.hcewallet.c2c.fragment.OrderComplaintFragment;
import com.garriro.hcewallet.c2c.fragment.OrderCompleteFragment;
import com.garriro.hcewallet.c2c.fragment.OrderInComplaintFragment;
import com.garriro.hcewallet.c2c.fragment.OrderObligationFragment;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class C2CDataActivity extends BaseActivity {
    @BindView(R.id.activity_order_bar)
    View mBar;
    @BindView(R.id.activity_order_rl_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_order_rl_out)
    RelativeLayout mOut;
    /**
     * Container whose content each loadFragment transaction replaces with the fragment chosen for
     * mStatus and mType.
     */
    @BindView(R.id.data_fl)
    FrameLayout mDataLayout;
    /**
     * autoRefresh calls on this layout drive the listener set in initEvent, which reruns load().
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 取消订单
     */
    private OrderCancelFragment mCancelFragment;
    /**
     * 待付款
     */
    private OrderObligationFragment mOrderObligationFragment;
    /**
     * 订单完成
     */
    private OrderCompleteFragment mCompleteFragment;
    /**
     * 待收款
     */
    private OrderAccountPaidFragment mPaidFragment;
    /**
     * 待付款
     */
    private OrderAccountPaidFragment mPaidingFragment;
    /**
     * 进入申诉
     */
    private OrderComplaintFragment mComplaintFragment;
    /**
     * 进入申诉
     */
    private OrderInComplaintFragment mInComplaintFragment;
    /**
     * 订单id
     */
    private int id;
    /**
     * 订单流程状态
     */
    private int mStatus;
    /**
     * 当前标识用户身份
     */
    private int mType;

    /**
     * Sets up the header: hides the base toolbar, uses a light status-bar font, and paints the
     * status-bar strip and the title with the same DrawableUtils drawable built from two colour
     * ints.
     */
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(-16751139, -16737793, 0));
        // The status-bar strip is shown only on API 19 and above; below that it is removed from
        // the layout.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else
            mBar.setVisibility(View.GONE);

        mTitleParent.setBackground(DrawableUtils.getDrawable(-16751139, -16737793, 0));

        // Tapping mOut closes this screen.
        ClickUtil.sigleClick(mOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                C2CDataActivity.this.finish();
            }
        });
    }

    /**
     * Rebuilds the fragment and refetches the order each time the screen returns to the
     * foreground, for example from the photo picker. Android calls onActivityResult before
     * onResume, so photos are routed using the status from the previous response.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    /**
     * Each missing extra reads as -1. A missing id closes the screen; otherwise autoRefresh starts
     * the first refresh, driving the listener that initEvent registers just after. A missing
     * status falls to the default case of loadFragment, which also closes the screen.
     */
    @Override
    protected void loadData() {
        Intent intent = getIntent();
        id = intent.getIntExtra("request_order_data_id_key", -1);
        mStatus = intent.getIntExtra("request_order_data_status_key", -1);
        mType = intent.getIntExtra("request_order_data_type_key", -1);
        if (id != -1) {
            mRefreshLayout.autoRefresh();
        } else {
            finish();
        }
        initEvent();
    }

    /**
     * 加载Fragment并获取订单数据
     */
    private void load() {
        loadFragment();
        loadOrderData();
    }

    /**
     * 初始化下拉刷新事件
     */
    private void initEvent() {
        // finishRefresh runs at once, so the spinner stops without waiting for the request that
        // load() starts.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                load();
            }
        });
    }


    /**
     * 加载Fragment
     */
    private void loadFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (mStatus) {
            case 100:
                if (mCancelFragment == null) {
                    mCancelFragment = new OrderCancelFragment();
                }
                transaction.replace(R.id.data_fl, mCancelFragment);
                break;
            case 5:
                // Only types 1 and 2 are handled; any other type adds nothing, and the empty
                // transaction leaves data_fl as it was.
                switch (mType) {
                    case 1:
                        if (mComplaintFragment == null) {
                            mComplaintFragment = new OrderComplaintFragment();
                            // Left action moves to status 100 (OrderCancelFragment), right action
                            // to 6 (OrderInComplaintFragment).
                            mComplaintFragment.setOnOrderDataChangerListener(new OnOrderDataChangerListener() {
                                @Override
                                public void onLeftViewChang() {
                                    mStatus = 100;
                                    mRefreshLayout.autoRefresh();
                                }

                                @Override
                                public void onRightViewChang() {
                                    mStatus = 6;
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                        }

                        transaction.replace(R.id.data_fl, mComplaintFragment);

                        break;
                    case 2:
                        if (mPaidingFragment == null) {
                            mPaidingFragment = new OrderAccountPaidFragment();
                            // A separate OrderAccountPaidFragment instance from mPaidFragment;
                            // left moves to status 6, right to 1 (OrderCompleteFragment).
                            mPaidingFragment.setOnOrderDataChangerListener(new OnOrderDataChangerListener() {
                                @Override
                                public void onLeftViewChang() {
                                    mStatus = 6;
                                    mRefreshLayout.autoRefresh();
                                }

                                @Override
                                public void onRightViewChang() {
                                    mStatus = 1;
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                        }

                        transaction.replace(R.id.data_fl, mPaidingFragment);

                        break;
                }
                break;
            case 4:
                switch (mType) {
                    case 1:
                        if (mOrderObligationFragment == null) {
                            mOrderObligationFragment = new OrderObligationFragment();
                            // Left moves to status 100, right to 5.
                            mOrderObligationFragment.setOnOrderDataChangerListener(new OnOrderDataChangerListener() {
                                @Override
                                public void onLeftViewChang() {
                                    mStatus = 100;
                                    mRefreshLayout.autoRefresh();
                                }

                                @Override
                                public void onRightViewChang() {
                                    mStatus = 5;
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                        }
                        transaction.replace(R.id.data_fl, mOrderObligationFragment);
                        break;
                    case 2:
                        // Created without a listener, so this fragment cannot change mStatus
                        // itself.
                        if (mPaidFragment == null) {
                            mPaidFragment = new OrderAccountPaidFragment();
                        }

                        transaction.replace(R.id.data_fl, mPaidFragment);
                        break;
                }
                break;
            case 1:
                if (mCompleteFragment == null)
                    mCompleteFragment = new OrderCompleteFragment();

                transaction.replace(R.id.data_fl, mCompleteFragment);
                break;
            case 6:
                if (mInComplaintFragment == null) {
                    mInComplaintFragment = new OrderInComplaintFragment();
                    // Only the right action has an effect, moving back to status 5. Statuses 6 and
                    // 7 share this instance, and the listener is attached only if status 6 creates
                    // it first.
                    mInComplaintFragment.setOnOrderDataChangerListener(new OnOrderDataChangerListener() {
                        @Override
                        public void onLeftViewChang() {

                        }

                        @Override
                        public void onRightViewChang() {
                            mStatus = 5;
                            mRefreshLayout.autoRefresh();
                        }
                    });
                }
                transaction.replace(R.id.data_fl, mInComplaintFragment);
                break;
            // Any unlisted status, including -1 from a missing extra, shows a network-error toast
            // and closes the screen; case 7 below still matches, since case order in a switch does
            // not matter.
            default:
                ExchangerToast.get().showToast(R.string.internet_error);
                finish();
                break;
            case 7:
                if (mInComplaintFragment == null) {
                    mInComplaintFragment = new OrderInComplaintFragment();
                }
                transaction.replace(R.id.data_fl, mInComplaintFragment);
                break;
        }

        // commitNow runs the transaction synchronously, which load() relies on; allowing state
        // loss keeps it from throwing if it runs after the activity state was saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 获取订单详细信息
     */
    private void loadOrderData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).orderInfo(String.valueOf(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<C2COrderHistoryBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<C2COrderHistoryBean> orderHistoryBeans) {
                        if (UiUtils.requestResultSucceed(orderHistoryBeans, C2CDataActivity.this)) {
                            resultFragmentOrderData(orderHistoryBeans);
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取订单data
     */
    private void resultFragmentOrderData(BaseModule<C2COrderHistoryBean> orderHistoryBeans) {
        mStatus = orderHistoryBeans.getContent().status;
        switch (mStatus) {
            case 100:
                if (mCancelFragment != null)
                    mCancelFragment.notifyData(orderHistoryBeans.getContent(), mType);
                break;
            case 5:
                switch (mType) {
                    case 1:
                        if (mComplaintFragment != null)
                            mComplaintFragment.notifyData(orderHistoryBeans.getContent());
                        break;
                    default:
                        if (mPaidingFragment != null) {
                            mPaidingFragment.notifyData(orderHistoryBeans.getContent(), mType);
                        }

                        break;
                }
                break;
            case 4:
                switch (mType) {
                    case 1:
                        if (mOrderObligationFragment != null)
                            mOrderObligationFragment.notifyData(orderHistoryBeans.getContent(), mType);
                        break;
                    case 2:
                        if (mPaidFragment != null) {
                            mPaidFragment.notifyData(orderHistoryBeans.getContent(), mType);
                        }
                        break;
                }

                break;
            case 1:
                if (mCompleteFragment != null)
                    mCompleteFragment.notifyData(orderHistoryBeans.getContent(), mType);
                break;
            case 6:

                if (mInComplaintFragment != null) {
                    mInComplaintFragment.notifyData(orderHistoryBeans.getContent(), mType);
                }
                break;
            case 7:
                if (mInComplaintFragment != null) {
                    mInComplaintFragment.notifyData(orderHistoryBeans.getContent(), mType);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        List<String> filePaths;
        switch (requestCode) {
            case 3841://照相
                if (resultCode == RESULT_OK) {
                    filePath = data.getStringExtra("result"); //本地路径
                    if (mOrderObligationFragment != null && mOrderObligationFragment.mSelectPhotoPop != null && mStatus == 4) {
                        mOrderObligationFragment.notifyImage(filePath);
                    } else if (mPaidingFragment != null && mPaidingFragment.mSelectPhotoPop != null && mStatus == 5) {
                        // The camera returns a single path, so it is wrapped in a one-element list
                        // for the fragments that take a list.
                        filePaths = new ArrayList<>();
                        filePaths.add(filePath);
                        mPaidingFragment.notifyImage(filePaths);
                    } else if (mComplaintFragment != null && mComplaintFragment.mSelectPhotoPop != null && mStatus == 5) {
                        filePaths = new ArrayList<>();
                        filePaths.add(filePath);
                        mComplaintFragment.notifyImage(filePaths);
                    }

                }
                break;
            case 3842: //相册
                if (resultCode == RESULT_OK) {
                    filePaths = data.getStringArrayListExtra("result"); //本地路径
                    if (mOrderObligationFragment != null && mOrderObligationFragment.mSelectPhotoPop != null && mStatus == 4) {
                        // Only the first gallery path reaches OrderObligationFragment; the rest
                        // are dropped.
                        mOrderObligationFragment.notifyImage(filePaths.get(0));
                    } else if (mPaidingFragment != null && mPaidingFragment.mSelectPhotoPop != null && mStatus == 5) {
                        mPaidingFragment.notifyImage(filePaths);
                    } else if (mComplaintFragment != null && mComplaintFragment.mSelectPhotoPop != null && mStatus == 5) {
                        mComplaintFragment.notifyImage(filePaths);
                    }

                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c2c_data;
    }
}
