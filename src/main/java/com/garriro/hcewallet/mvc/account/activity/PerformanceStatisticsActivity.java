/*
 * Shows the user's statistics in ten text views: ucIndex and the myBuy, straightBuy and teamBuy
 * groups. loadData requests the statistics once. On status code 0 it writes each bean field into
 * its view, while any other code or a request failure only shows a toast. init hides the base
 * toolbar and makes the back view finish the activity.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.PerformanceStatisticsBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PerformanceStatisticsActivity extends BaseActivity {
    @BindView(R.id.activity_share_rl_out)
    RelativeLayout activity_share_rl_out;
    @BindView(R.id.tv_ucIndex)
    TextView tv_ucIndex;
    @BindView(R.id.tv_myBuyMaxSum)
    TextView tv_myBuyMaxSum;
    @BindView(R.id.tv_myBuyOrder)
    TextView tv_myBuyOrder;
    @BindView(R.id.tv_myBuySum)
    TextView tv_myBuySum;
    /*直推团队购买统计*/
    @BindView(R.id.tv_straightBuyPeople)
    TextView tv_straightBuyPeople;
    @BindView(R.id.tv_straightBuyOrder)
    TextView tv_straightBuyOrder;
    @BindView(R.id.tv_straightBuySum)
    TextView tv_straightBuySum;
    /*我的团队购买统计*/
    @BindView(R.id.tv_teamBuyPeople)
    TextView tv_teamBuyPeople;
    @BindView(R.id.tv_teamBuyOrder)
    TextView tv_teamBuyOrder;
    @BindView(R.id.tv_teamBuySum)
    TextView tv_teamBuySum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_statistics;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // The click subscription is bound to the lifecycle, so it ends with the activity.
        ClickUtil.sigleClick(activity_share_rl_out)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    protected void loadData() {
        // No progress indicator is shown. onError shows the failure as a toast, and every view
        // keeps its layout text.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getPerformanceStatistics()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<PerformanceStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null, so the exception's toString is used instead,
                        // which always gives the toast some text.
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<PerformanceStatisticsBean> performanceStatisticsBeanBaseModule) {
                        // checkMoudle hands back the bean used below, and the bean is read only
                        // when the status code is 0.
                        PerformanceStatisticsBean bean = checkMoudle(performanceStatisticsBeanBaseModule);
                        if (performanceStatisticsBeanBaseModule.getStatusCode() == 0) {
                            // Appending "" turns each value into its text form; for example, a
                            // value 12 becomes "12", and a getter that returns a null reference
                            // shows the text "null".
                            tv_ucIndex.setText(bean.getUcIndex() + "");
                            tv_myBuyMaxSum.setText(bean.getMyBuyMaxSum() + "");
                            tv_myBuyOrder.setText(bean.getMyBuyOrder() + "");
                            tv_myBuySum.setText(bean.getMyBuySum() + "");
                            tv_straightBuyPeople.setText(bean.getStraightBuyPeople() + "");
                            tv_straightBuyOrder.setText(bean.getStraightBuyOrder() + "");
                            tv_straightBuySum.setText(bean.getStraightBuySum() + "");
                            tv_teamBuyPeople.setText(bean.getTeamBuyPeople() + "");
                            tv_teamBuyOrder.setText(bean.getTeamBuyOrder() + "");
                            tv_teamBuySum.setText(bean.getTeamBuySum() + "");
                        } else {
                            // The views keep their previous text, and only the server's error
                            // message is shown.
                            ToastUtils.showShortToast(performanceStatisticsBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }
}
