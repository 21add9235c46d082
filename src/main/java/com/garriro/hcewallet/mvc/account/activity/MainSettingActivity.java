/*
 * Settings screen that shows the app version, logs the user out through the server, opens the
 * help, about and language screens, and switches the UI language among four codes. The chosen code
 * is kept in the private SharedPreferences file "langua" under key "language". init reads it to
 * check the matching radio button. onClick compares a tapped choice with it to skip reselecting
 * the current language. changeLanguage applies the new locale, saves the code and restarts from
 * SplashActivity in a fresh task. languaString is set only in init, so the language cases of
 * onClick depend on init having run first.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.UKWebActivity;
import com.garriro.hcewallet.mvc.SplashActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.infomation.activity.MineSettingLanguageSwitchingActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainSettingActivity extends BaseActivity {
    @BindView(R.id.activity_setting_bar)
    View mBar;
    @BindView(R.id.activity_setting_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_setting_tv_version)
    TextView mVersionNumberItem;

    @BindView(R.id.set_radio1)
    RadioButton setRadio1;
    @BindView(R.id.set_radio2)
    RadioButton setRadio2;
    @BindView(R.id.set_radio3)
    RadioButton setRadio3;
    @BindView(R.id.set_radio4)
    RadioButton setRadio4;
    @BindView(R.id.ll_change_l)
    LinearLayout ll_change_l;


    /**
     * Created in inject and used by loginOut to blank the stored login token.
     */
    private SPUtils mSPUtils;
    /**
     * Preference file, its editor and the code read at init; changeLanguage writes through edit
     * without refreshing languaString, because the app restarts right after.
     */
    private SharedPreferences langua;
    private android.content.SharedPreferences.Editor edit;
    private String languaString;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_main_setting;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        langua = this.getSharedPreferences("langua", this.MODE_PRIVATE);
        edit = langua.edit();
        // Defaults to "zh" when nothing is stored; a stored value outside the four cases leaves
        // every radio button unchecked.
        languaString = langua.getString("language", "zh");

        switch (languaString) {
            case "zh":
                setRadio1.setChecked(true);
                break;
            case "zhr":
                setRadio2.setChecked(true);
                break;
            case "en":
                setRadio3.setChecked(true);
                break;
            case "ja":
                setRadio4.setChecked(true);
                break;
        }


        // Hides the inherited toolbar container; this layout supplies its own title bar.
        mRlToolbarContainer.setVisibility(View.GONE);
        // statusBarDarkFont(false) keeps the status bar icons light.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        mVersionNumberItem.setText(getLocalVersionName());
    }

    public String getLocalVersionName() {
        // Fallback returned when the package lookup throws NameNotFoundException.
        String versionName = "V1.0.0";
        try {
            PackageInfo info = getApplicationContext().getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * One handler serves all nine click targets, dispatched by view id.
     */
    @OnClick({R.id.activity_setting_bt, R.id.activity_setting_rl_help, R.id.activity_setting_rl_out, R.id.activity_setting_rl_we, R.id.set_radio1, R.id.set_radio2, R.id.set_radio3, R.id.set_radio4, R.id.ll_change_l})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_bt:
                loginOut();
                break;
            case R.id.activity_setting_rl_help:
                Intent intent = new Intent(MainSettingActivity.this, UKWebActivity.class);
                intent.putExtra("fromType", 0);
                startActivity(intent);
                break;
            case R.id.activity_setting_rl_out:
                this.finish();
                break;
            case R.id.activity_setting_rl_we:
                startActivity(AboutSettingActivity.class);
                break;
            // Tapping the language already in use does nothing. For example, with "zh" stored,
            // tapping setRadio1 breaks here and no restart happens.
            case R.id.set_radio1:
                if (languaString.equals("zh"))
                    break;
                changeLanguage("zh");
                break;
            case R.id.set_radio2:
                if (languaString.equals("zhr"))
                    break;
                changeLanguage("zhr");
                break;
            case R.id.set_radio3:
                if (languaString.equals("en"))
                    break;
                changeLanguage("en");
                break;
            case R.id.set_radio4:
                if (languaString.equals("ja"))
                    break;
                changeLanguage("ja");
                break;
            case R.id.ll_change_l:
                startActivity(MineSettingLanguageSwitchingActivity.class);
                break;
        }
    }

    private void loginOut() {
        showProgress();
        // Builds the service against App.SERVER_HOST and calls loginOut, showing progress until a
        // result or error arrives.
        RetrofitControllerService service = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
        Observable<BaseModule<String>> observable = service.loginOut();
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // the callbacks touch views, toasts and activities.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress is hidden and the error message shown; the token
                // and screen stay as they are.
                hideProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<String> module) {
                hideProgress();
                checkMoudle(module);

                // Only status code 0 ends the session: LoginActivity is started, this screen
                // finished, App.exitApp called, and the token cleared both in memory and in
                // preferences.
                if (module.getStatusCode() == 0) {
                    startActivityAndFinish(LoginActivity.class);
                    App.exitApp();
                    App.mToken = "";
                    mSPUtils.putString("login_token", "");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against this activity's window after super.onCreate; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    /**
     * @param language 根据输入的参数来更改当前的语言
     */
    private void changeLanguage(String language) {
        //获取系统资源
        Resources res = getResources();
        //获取系统配置参数
        android.content.res.Configuration config = res.getConfiguration();
        // Changes the shared Configuration's locale in place; for example, "zhr" maps to
        // Locale.TAIWAN, and an unknown code leaves the locale unchanged but is still saved.
        DisplayMetrics dm = res.getDisplayMetrics();
        switch (language) {
            case "zh":
                config.locale = Locale.CHINA;
                break;
            case "zhr":
                config.locale = Locale.TAIWAN;
                break;
            case "en":
                config.locale = Locale.US;
                break;
            case "ja":
                config.locale = Locale.JAPAN;
                break;
        }
        // Applies the changed locale to this Resources object so strings loaded from it use the
        // new language.
        res.updateConfiguration(config, dm);
        //更新值存储
        edit.putString("language", language);
        // commit writes synchronously, so the new code is stored before the restart below.
        edit.commit();
        //重启对应页面
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so all screens are
        // built again under the new locale starting from SplashActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
}
