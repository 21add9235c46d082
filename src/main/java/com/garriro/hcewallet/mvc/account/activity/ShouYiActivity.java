/*
 * Shows one account screen: init sets up a gradient title bar, the status-bar placeholder and two
 * click handlers, and loadData sets up the card for the current user type and then requests the
 * profit figures. The profit response fills the machine, node and team text views and sets both
 * the look of the wk button and isRun. Tapping wk sends a status code through dayCoin based on
 * isRun, and that response switches the button between its two looks and updates isRun again.
 * isRun is the only state shared between the callbacks, and only network responses change it.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.YesterdayProfitBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShouYiActivity extends BaseActivity {
    @BindView(R.id.activity_shouyi_bar)
    View mBar;
    @BindView(R.id.activity_shouyi_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_shouyi_out)
    RelativeLayout out;
    @BindView(R.id.activity_shouyi_tv_jiedian)
    TextView jdName;
    @BindView(R.id.activity_shouyi_iv_jiedian)
    ImageView jdImage;
    @BindView(R.id.activity_shouyi_cv_jiedian)
    CardView jdCard;
    @BindView(R.id.activity_shouyi_tv_wak)
    TextView wk;
    @BindView(R.id.activity_shouyi_tv_kj_name)
    TextView kj_name;
    @BindView(R.id.activity_shouyi_tv_kj_type)
    TextView kj_type; @BindView(R.id.activity_shouyi_tv_kj_zs)
    TextView kj_zs;  @BindView(R.id.activity_shouyi_tv_kj_jdsy)
    TextView kj_jdsy;
    @BindView(R.id.activity_shouyi_tv_jl_zs)
    TextView jl_zs;
    @BindView(R.id.activity_shouyi_tv_td_ze)
    TextView td_ze;  @BindView(R.id.activity_shouyi_tv_td_jl)
    TextView td_jl;  @BindView(R.id.activity_shouyi_tv_td_zs)
    TextView td_zs;
    /**
     * Mirrors which look wk shows, and stays false until a response sets it, so a tap before the
     * first profit response sends status 2.
     */
    private boolean isRun=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouyi;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // Fills the bar with a gradient from #0065dd to #0099ff; the title below gets the same
        // colors so the two read as one strip.
        mBar.setBackground(DrawableUtils.getDrawable(Color.parseColor("#0065dd"),
                Color.parseColor("#0099ff"), 0));
        // The placeholder under the status bar is shown only on API 19 and later and hidden on
        // older releases.
        if (Build.VERSION.SDK_INT >= 19)
            mBar.setVisibility(View.VISIBLE);
        else
            mBar.setVisibility(View.GONE);
        // 给title设置渐变色
        mTitleParent.setBackground(DrawableUtils.getDrawable(Color.parseColor("#0065dd"),
                Color.parseColor("#0099ff"), 0));
        // Maps the current state to the code sent: isRun true sends 1 and false sends 2.
        ClickUtil.sigleClick(wk).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isRun)
                    setStatus(1);
             else setStatus(2);
            }
        });
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping out only closes this screen and sends no request.
                ShouYiActivity.this.finish();
            }
        });
    }
    @Override
    protected void loadData() {
        // With no user, the card keeps the visibility set in the layout and the profit request
        // below still runs; a user type outside 0–3 also leaves the card untouched.
        if (App.sUser != null)
        switch (App.sUser.getUserType()) {
            case 0:
                jdCard.setVisibility(View.GONE);
                break;
            case 1:
                jdCard.setVisibility(View.VISIBLE);
                jdImage.setImageResource(R.mipmap.image_account_cjjd);
                jdName.setText("超级节点");
                break;
            case 2:
                jdCard.setVisibility(View.VISIBLE);
                jdImage.setImageResource(R.mipmap.image_account_gjjd);
                jdName.setText("高级节点");
                break;
            case 3:
                jdCard.setVisibility(View.VISIBLE);
                jdImage.setImageResource(R.mipmap.image_account_sqjd);
                jdName.setText("社区节点");
                break;
        }
        yesterdayProfit();
    }

    /**
     * 昨日收益
     */
    private void yesterdayProfit() {
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // view updates in onNext need.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .yesterdayProfit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<YesterdayProfitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<YesterdayProfitBean> moudle) {
                        // checkMoudle unwraps the response, and a null result skips every update,
                        // so the views keep their earlier text.
                        YesterdayProfitBean yesterdayProfitBean = checkMoudle(moudle);
                        if (yesterdayProfitBean != null) {
                            // A machineOpen of 1 gives wk the began_to_dig text and yellow
                            // background and clears isRun; any other value gives the in_the_mining
                            // text and red background and sets isRun.
                            if (yesterdayProfitBean.getMachineOpen()==1) {
                                wk.setBackgroundResource(R.drawable.shape_yellow_nopadding_bg);
                                wk.setText(getResources().getString(R.string.began_to_dig));
                                isRun=false;
                            } else {
                                wk.setBackgroundResource(R.drawable.shape_yellow_nopadding_red_bg);
                                wk.setText(getResources().getString(R.string.in_the_mining));
                                isRun=true;
                            }
                            kj_name.setText(yesterdayProfitBean.getMachineName());
                            kj_type.setText(yesterdayProfitBean.getMachineCoin());
                            // Concatenating with an empty string turns each value into text before
                            // it reaches setText.
                            kj_zs.setText(""+yesterdayProfitBean.getMachineYesterdayIncome());
                            kj_jdsy.setText(""+yesterdayProfitBean.getSuperNodeTotalProfit());
                            jl_zs.setText(""+yesterdayProfitBean.getSuperNodeDayProfit());
                            td_ze.setText(""+yesterdayProfitBean.getUsdtDayTeamTotaExchange());
                            td_jl.setText(""+yesterdayProfitBean.getUsdtDayTeamAward());
                            td_zs.setText(""+yesterdayProfitBean.getUsdtTeamTotalProfit());

                        }
                    }
                });
    }

    /**
     * Sends status to dayCoin with the same thread setup as yesterdayProfit; status is final
     * because the anonymous observer reads it.
     */
    private void setStatus(final int status) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .dayCoin(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<YesterdayProfitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<YesterdayProfitBean> moudle) {
                        YesterdayProfitBean yesterdayProfitBean = checkMoudle(moudle);
                        if (yesterdayProfitBean == null) {
                            // Status 1 brings back the began_to_dig look and clears isRun,
                            // matching a machineOpen of 1 above; status 2 brings the in_the_mining
                            // look and sets isRun, so repeated taps alternate between the two
                            // codes.
                            if (status==1){
                                wk.setBackgroundResource(R.drawable.shape_yellow_nopadding_bg);
                                wk.setText(getResources().getString(R.string.began_to_dig));
                                isRun=false;
                            }else{
                                wk.setBackgroundResource(R.drawable.shape_yellow_nopadding_red_bg);
                                wk.setText(getResources().getString(R.string.in_the_mining));
                                isRun=true;
                            }

                        }
                    }
                });
    }
}
