/*
 * Shows the user's income figures on a full-screen page with its own back button. init hides the
 * base toolbar, keeps the status bar text light and shows the myProfitBar spacer only on KitKat
 * and later. loadData requests the income page once. When the reply has content, it writes nine
 * values into the text views; otherwise, or on failure, it shows a toast. Tapping the back image
 * finishes the activity.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.bean.ProfitBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyProfitActivity extends BaseActivity {


    @BindView(R.id.my_profit_bar)
    View myProfitBar;
    @BindView(R.id.my_profit_back)
    ImageView myProfitBack;
    @BindView(R.id.my_profit_red)
    TextView myProfitRed;
    @BindView(R.id.my_profit_green)
    TextView myProfitGreen;
    @BindView(R.id.my_profit_txt1)
    TextView myProfitTxt1;
    @BindView(R.id.my_profit_txt2)
    TextView myProfitTxt2;
    @BindView(R.id.my_profit_txt3)
    TextView myProfitTxt3;
    @BindView(R.id.my_profit_text1)
    TextView myProfitText1;
    @BindView(R.id.my_profit_text2)
    TextView myProfitText2;
    @BindView(R.id.my_profit_text3)
    TextView myProfitText3;
    @BindView(R.id.my_profit_text4)
    TextView myProfitText4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void init() {
        // The base toolbar is hidden because this layout has its own back image, my_profit_back.
        mRlToolbarContainer.setVisibility(View.GONE);
        // statusBarDarkFont(false) keeps the status bar text light.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            myProfitBar.setVisibility(View.VISIBLE);
        }else {
            myProfitBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the text views can be set.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getIncomePage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<ProfitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MyProfitActivity", "getIncomePage failed", e);
                        // getMessage can be null, so the toast falls back to the exception's
                        // toString.
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<ProfitBean> profitBeanBaseModule) {
                        // A reply without content is treated as an error, and its error message is
                        // shown instead of the figures.
                        if(profitBeanBaseModule.getContent() != null){
                            // Appending "" turns each value into a String, so setText never gets
                            // an int that it would read as a resource id.
                            myProfitRed.setText(profitBeanBaseModule.getContent().getLastDayIncome() + "");
                            myProfitGreen.setText(profitBeanBaseModule.getContent().getAllDayIncome() + "");
                            myProfitTxt1.setText(profitBeanBaseModule.getContent().getInvestOn() +"");
                            myProfitTxt2.setText(profitBeanBaseModule.getContent().getLastDayStaticIncome() + "");
                            myProfitTxt3.setText(profitBeanBaseModule.getContent().getAllDayStaticIncome() + "");
                            myProfitText1.setText(profitBeanBaseModule.getContent().getLastDayShareIncome() + "");
                            myProfitText2.setText(profitBeanBaseModule.getContent().getLastDayStarIncome() + "");
                            myProfitText3.setText(profitBeanBaseModule.getContent().getLastDayLevelIncome() + "");
                            myProfitText4.setText(profitBeanBaseModule.getContent().getAllDayDynamicIncome() + "");

                        }else {
                            ToastUtils.showShortToast(profitBeanBaseModule.getErrorMessage());
                        }

                    }
                });
    }


    /**
     * MyProfitActivity_ViewBinding calls this for clicks on my_profit_back.
     */
    @OnClick(R.id.my_profit_back)
    public void onViewClicked() {
        finish();
    }
}
