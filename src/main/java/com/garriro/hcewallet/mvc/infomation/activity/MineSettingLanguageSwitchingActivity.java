/*
 * Lets the user pick one of five language codes and restarts the app so that the new locale takes
 * effect. init reads the saved code from the "langua" preferences, with "zh" as the default, then
 * checks the matching radio button and marks its image. A tap on a radio button whose code differs
 * from the saved one calls changeLanguage. That method sets the resource locale, saves the code
 * and starts SplashActivity in a cleared task. Tapping the out row only closes the screen.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.SplashActivity;
import com.garriro.hcewallet.utils.SPUtils;

import java.util.Locale;

public class MineSettingLanguageSwitchingActivity extends BaseActivity {
    @BindView(R.id.activity_setting_bar)
    View mBar;
    @BindView(R.id.set_radio1)
    RadioButton setRadio1;
    @BindView(R.id.set_radio2)
    RadioButton setRadio2;
    @BindView(R.id.set_radio3)
    RadioButton setRadio3;
    @BindView(R.id.set_radio4)
    RadioButton setRadio4;
    @BindView(R.id.set_radio5)
    RadioButton setRadio5;
    @BindView(R.id.activity_setting_rl_out)
    RelativeLayout activitySettingRlOut;
    @BindView(R.id.image_set1)
    ImageView image_set1;
    @BindView(R.id.image_set2)
    ImageView image_set2;
    @BindView(R.id.image_set3)
    ImageView image_set3;
    @BindView(R.id.image_set4)
    ImageView image_set4;
    @BindView(R.id.image_set5)
    ImageView image_set5;

    private SPUtils mSPUtils;
    /**
     * Read once in init and not changed afterwards; onClick compares each tap against it so that
     * choosing the current language does nothing.
     */
    private String languaString;
    private SharedPreferences langua;
    /**
     * One editor, created in init, is reused for every save in changeLanguage.
     */
    private SharedPreferences.Editor edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting_language_switching;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);

        // Dark status bar icons are turned off, and the bar placeholder view below is shown only
        // on KITKAT and later.
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        mSPUtils=new SPUtils();
        langua = getSharedPreferences("langua", 0);
        edit = langua.edit();

        // When nothing has been saved, the default "zh" checks the first button; a stored value
        // outside the five cases matches no branch, so nothing is checked.
        languaString = langua.getString("language", "zh");
        switch (languaString) {
            case "zh":
                setRadio1.setChecked(true);
                image_set1.setImageResource(R.mipmap.selected);
                break;
            case "zhr":
                setRadio2.setChecked(true);
                image_set2.setImageResource(R.mipmap.selected);
                break;
            case "en":
                setRadio3.setChecked(true);
                image_set3.setImageResource(R.mipmap.selected);
                break;
            case "ja":
                setRadio4.setChecked(true);
                image_set4.setImageResource(R.mipmap.selected);
                break;
            case "kro":
                setRadio5.setChecked(true);
                image_set5.setImageResource(R.mipmap.selected);
                break;
        }

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.set_radio1, R.id.set_radio2, R.id.set_radio3, R.id.set_radio4, R.id.set_radio5, R.id.activity_setting_rl_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_radio1:
                // Example: with "en" saved, tapping the first button calls changeLanguage("zh"),
                // while tapping the third does nothing.
                if (!languaString.equals("zh")) {
                    changeLanguage("zh");
                }
                break;
            case R.id.set_radio2:
                if (!languaString.equals("zhr")) {
                    changeLanguage("zhr");
                }
                break;
            case R.id.set_radio3:
                if (!languaString.equals("en")) {
                    changeLanguage("en");
                }
                break;
            case R.id.set_radio4:
                if (!languaString.equals("ja")) {
                    changeLanguage("ja");
                }
                break;
            case R.id.set_radio5:
                if (!languaString.equals("kro")) {
                    changeLanguage("kro");
                }
                break;
            case R.id.activity_setting_rl_out:
                // Closing leaves the saved language as it was.
                finish();
                break;
        }
    }

    /**
     * Maps "zh" to Locale.CHINA, "zhr" to TAIWAN, "en" to US, "ja" to JAPAN and "kro" to KOREA.
     * Any other code leaves the locale as it was, but the code is still saved.
     */
    private void changeLanguage(String language) {
        Resources resources = getResources();
        // The Configuration returned here is changed in place and then applied to these resources
        // with the current display metrics.
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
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
            case "kro":
                config.locale = Locale.KOREA;
                break;
        }
        resources.updateConfiguration(config, dm);
        edit.putString("language", language);
        // commit writes synchronously, so the value is on disk before the restart below reads
        // preferences again.
        edit.commit();
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so the app starts again from the splash screen with the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
