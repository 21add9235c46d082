/*
 * Splash screen that applies the saved language, restores a saved login token and plays a splash
 * GIF once. Four seconds later it opens the main screen if a token is present, or the login screen
 * otherwise. The delay runs through a Handler whose pending messages are cleared in onDestroy. The
 * activity registers itself with App.push when created and calls App.pop when destroyed.
 */
package com.garriro.hcewallet.mvc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.IOException;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends RxFragmentActivity{
    @BindView(R.id.splash_img)
    GifImageView splashimg;
    private SPUtils mSPUtils;
    private SharedPreferences langua;
    /**
     * Message 1 is the only one acted on; it chooses the next screen from App.mToken, which init
     * may have filled from preferences.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(App.mToken)) {
                        startActivity(MainActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this launch only brings an existing task to the front, the splash closes at once
        // and schedules nothing.
        if ((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            finish();
            return;
        }
        mSPUtils = new SPUtils();
        langua = getSharedPreferences("langua", MODE_PRIVATE);
        // Uses "zh" when no language is stored; it runs before setContentView, so the layout
        // inflates under the chosen locale.
        changeLanguage(langua.getString("language","zh"));
        setContentView(R.layout.layout_splash);
        ButterKnife.bind(this);
        init();
        App.push(this);
        try {
            GifDrawable gifDrawable =new GifDrawable(getResources(), R.drawable.splash);
            // A single loop makes the GIF play once; if loading fails, the error is only printed
            // and the timer still starts.
            gifDrawable.setLoopCount(1);
            splashimg.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After 4000 ms, message 1 reaches the handler above.
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    private void changeLanguage(String changeLanguage){
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // An unrecognised code leaves the locale as it was, but the configuration is still pushed
        // below.
        switch (changeLanguage) {
            case "zh":
                configuration.locale = Locale.CHINA;
                break;
            case "zhr":
                configuration.locale = Locale.TAIWAN;
                break;
            case "en":
                configuration.locale = Locale.US;
                break;
            case "ja":
                configuration.locale = Locale.JAPAN;
                break;
            case "kro":
                configuration.locale = Locale.KOREA;
                break;
            default:
                break;
        }
        resources.updateConfiguration(configuration,null);

    }

    /**
     * Builds the locale from saved language and country values, falling back to the device default
     * when no language is saved.
     */
    private void updateLanguage() {
        String language = mSPUtils.getString("language");
        String country = mSPUtils.getString("country");
        final Locale locale;
        if (!TextUtils.isEmpty(language)) {
            locale = new Locale(language, country);
        } else {
            locale = Locale.getDefault();
        }
        Resources resources = getResources();//获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration();//获得设置对象
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    private void init() {
        // A saved token replaces App.mToken only when it is non-empty, so an empty value keeps
        // whatever App already holds.
        String token = mSPUtils.getString("login_token");
        if (!TextUtils.isEmpty(token)) {
            App.mToken = token;
        }
    }

    @SuppressWarnings("unchecked")
    protected void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending message, so no next screen opens after the splash has been destroyed.
        handler.removeCallbacksAndMessages(null);
        App.pop(this);
    }
}
