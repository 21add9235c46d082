/*
 * Lets the user pick one of three refresh frequencies and keeps a check mark on exactly one row.
 * loadData asks the server for the current setting, keeps its record id and marks the row for
 * switchThird 1, 2 or 3. Tapping a row sends that id with flag 1, 2 or 3. On status code 0 it
 * moves the mark and stores the matching refresh type 0, 1 or 2 both in SPUtils under
 * "refresh_type" and in App.sRefreshType.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.RefreshRateData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 刷新频率设置
 */
public class RefreshRateSettingActivity extends BaseActivity {

    @BindView(R.id.img_real_time_select)
    ImageView imgRealTimeSelect;
    @BindView(R.id.rl_real_time)
    RelativeLayout rlRealTime;
    @BindView(R.id.img_5_second_select)
    ImageView img5SecondSelect;
    @BindView(R.id.rl_5_second)
    RelativeLayout rl5Second;
    @BindView(R.id.img_wifi_select)
    ImageView imgWifiSelect;
    @BindView(R.id.rl_wifi)
    RelativeLayout rlWifi;

    private ImageView imgOld = null;//当前显示选中标记的图片控件

    private SPUtils mSPUtils;

    /**
     * Server record id taken from the query result; it stays 0 until a query succeeds, and every
     * setData call sends it.
     */
    private int id = 0;

    @Override
    protected void init() {

        setTitle(R.string.account_set_refresh_feq);

        rlRealTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(1);
            }
        });

        rl5Second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(2);
            }
        });

        rlWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData(3);
            }
        });
    }

    @Override
    protected void inject() {
        // mSPUtils is only written in setData's success path.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void loadData() {
        queryData();
    }

    /**
     * Clears the drawable on the previously marked image before marking the new one, so at most
     * one row shows the check. On the first call imgOld is null and nothing is cleared; choosing
     * the same row again clears and re-marks the same view.
     */
    private void changeImage(ImageView newImage) {
        if (imgOld != null) {
            imgOld.setImageDrawable(null);
        }
        newImage.setImageDrawable(getResources().getDrawable(R.drawable.account_elect));
        imgOld = newImage;
    }

    private void queryData() {
        // Each request pairs showProgress with a hideProgress in both onNext and onError;
        // onCompleted does nothing.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).queryRefreshRateData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<RefreshRateData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<RefreshRateData> baseModule) {
                        hideProgress();
                        RefreshRateData refreshRateData = checkMoudle(baseModule);
                        // A null body leaves no row marked and id unchanged. A switchThird outside
                        // 1 to 3 also marks nothing.
                        if (refreshRateData != null) {
                            id = refreshRateData.getId();
                            switch (refreshRateData.getSwitchThird()) {
                                case 1:
                                    changeImage(imgRealTimeSelect);
                                    break;
                                case 2:
                                    changeImage(img5SecondSelect);
                                    break;
                                case 3:
                                    changeImage(imgWifiSelect);
                                    break;

                            }
                        }
                    }
                });
    }

    /**
     * 设置刷新频率
     *
     * @param flag 刷新频率 1：实时刷新 2：5秒刷新 3：Wifi时实时刷新
     */
    private void setData(final int flag) {
        // A tap while the first query is still pending sends id 0.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).setRefreshRateData(id, flag)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<RefreshRateData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<RefreshRateData> baseModule) {
                        hideProgress();
                        checkMoudle(baseModule);
                        // Only status code 0 moves the mark and stores the type; any other code
                        // keeps the previous selection and stored value.
                        if (baseModule.getStatusCode() == 0) {
                            // Stored values are one less than the flag: tapping the 5-second row
                            // sends flag 2, then writes refresh_type 1 and sets App.sRefreshType
                            // to 1.
                            switch (flag) {
                                case 1:
                                    changeImage(imgRealTimeSelect);
                                    mSPUtils.putInt("refresh_type", 0);
                                    App.sRefreshType = 0;
                                    break;
                                case 2:
                                    changeImage(img5SecondSelect);
                                    mSPUtils.putInt("refresh_type", 1);
                                    App.sRefreshType = 1;
                                    break;
                                case 3:
                                    changeImage(imgWifiSelect);
                                    mSPUtils.putInt("refresh_type", 2);
                                    App.sRefreshType = 2;
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_refresh_rate_setting;
    }
}
