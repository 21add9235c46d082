/*
 * Tests of the settings screen and the pages it opens: the version line, the help centre, the
 * about page, choosing a language, logging out, the login screen's language dialog and the quote
 * refresh mode. A language choice is stored under "language" in the "langua" preferences and
 * restarts the app at the splash screen. firstTabAfterTheSplash follows that restart to the main
 * screen and returns the first tab's title, which shows the language actually in use. langua()
 * returns null while no language has ever been chosen, which two tests rely on.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.bottom.item.BaseTabItem;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.UKWebActivity;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.SplashActivity;
import com.garriro.hcewallet.mvc.account.activity.AboutSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.MainSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.RefreshRateSettingActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.infomation.activity.MineSettingLanguageSwitchingActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings and the pages they open: the help centre, about. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsShowTheVersionAndOpenHelpAndAbout() throws Exception {
        loginAsDemo();
        // With the country set to US, the help centre is expected to load the English help page.
        new SPUtils().putString("country", "US");
        MainSettingActivity settings = start(MainSettingActivity.class);
        assertFalse(text(settings, R.id.activity_setting_tv_version).isEmpty());

        click(settings, R.id.activity_setting_rl_help);
        UKWebActivity help = start(UKWebActivity.class, nextStarted(settings));
        assertEquals("帮助中心", text(help, R.id.activity_web_tv_title));
        WebView page = help.findViewById(R.id.wv_content);
        // The help page is a local asset chosen by language, not a remote URL.
        assertEquals("file:///android_asset/helps_en.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset makes the test fail if helps_en.html is not packaged, because
        // AssetManager.open throws when the file is missing.
        help.getAssets().open("helps_en.html").close();

        click(settings, R.id.activity_setting_rl_we);
        AboutSettingActivity about = start(AboutSettingActivity.class, nextStarted(settings));
        // The about text is expected to end with the account_about_newton2 string.
        assertTrue(text(about, R.id.tv_notes_second).endsWith(about.getString(R.string.account_about_newton2)));
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        loginAsDemo();
        MainSettingActivity settings = start(MainSettingActivity.class);
        assertEquals("帮助中心", text(settings, R.id.activity_setting_rl_help));
        click(settings, R.id.set_radio1);
        // Choosing set_radio1 starts no activity, unlike set_radio3 below.
        assertNull(nextStarted(settings));
        click(settings, R.id.set_radio3);
        assertEquals("en", langua());
        Intent restart = nextStarted(settings);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart goes through the splash, and the main screen it opens already shows English
        // tab titles.
        assertEquals("Home", firstTabAfterTheSplash(restart));
        settings = start(MainSettingActivity.class);
        // A settings page opened after the restart shows English texts.
        assertEquals("Help center", text(settings, R.id.activity_setting_rl_help));
        assertEquals("Log out", text(settings, R.id.activity_setting_bt));

        click(settings, R.id.ll_change_l);
        MineSettingLanguageSwitchingActivity languages = start(MineSettingLanguageSwitchingActivity.class, nextStarted(settings));
        click(languages, R.id.set_radio2);
        // The language page stores "zhr" for set_radio2 and also restarts through the splash.
        assertEquals("zhr", langua());
        assertEquals(SplashActivity.class.getName(), nextStarted(languages).getComponent().getClassName());
    }

    @Test
    public void koreanChosenInSettingsStaysOnANewStart() throws Exception {
        loginAsDemo();
        MineSettingLanguageSwitchingActivity languages = start(MineSettingLanguageSwitchingActivity.class);
        click(languages, R.id.set_radio5);
        assertEquals("kro", langua());
        // a new start: the process begins again on the device's Chinese
        Configuration device = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        // The device locale is set back to Chinese, so a Korean first tab can only come from the
        // stored choice.
        device.locale = Locale.CHINA;
        RuntimeEnvironment.getApplication().getResources().updateConfiguration(device, null);
        assertEquals("홈", firstTabAfterTheSplash(new Intent()));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        loginAsDemo();
        MainSettingActivity settings = start(MainSettingActivity.class);
        try {
            click(settings, R.id.activity_setting_bt);
            // Logging out clears the token in memory, in SPUtils and in the server's sessions,
            // then opens the login screen.
            waitFor(() -> "".equals(App.mToken));
            assertEquals("", new SPUtils().getString("login_token"));
            assertFalse(server.sessions.containsKey(DEMO_TOKEN));
            assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        } finally {
            // the stand-in lives for the whole run: the other tests keep the demo session
            server.sessions.put(DEMO_TOKEN, demoAccount());
        }
    }

    @Test
    public void theLoginScreensLanguageDialogChangesNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        // Picking item 1 in the login screen's language dialog neither stores a language nor
        // starts an activity.
        assertNull(langua());
        assertNull(nextStarted(login));
    }

    @Test
    public void refreshModeIsStoredOnTheServerAndInTheApp() throws Exception {
        loginAsDemo();
        RefreshRateSettingActivity rate = start(RefreshRateSettingActivity.class);
        click(rate, R.id.rl_wifi);
        // Tapping rl_wifi sets App.sRefreshType to 2 and stores 2 locally, while the server
        // records 3 as switchThird.
        waitFor(() -> App.sRefreshType == 2);
        assertEquals(2, new SPUtils().getInt("refresh_type"));
        assertEquals(3, ((Map<?, ?>) demoAccount().get("quotation")).get("switchThird"));
    }

    /** Starts the splash, waits its 4 s, and gives the first tab title of the main screen it opens. */
    private static String firstTabAfterTheSplash(Intent start) throws Exception {
        SplashActivity splash = start(SplashActivity.class, start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = start(MainActivity.class, nextStarted(splash));
        ViewGroup tabs = main.findViewById(R.id.activity_main_bottom_bar);
        // The first child of the bottom bar is the first tab, and its title is in the active
        // language.
        return ((BaseTabItem) tabs.getChildAt(0)).getTitle();
    }

    /**
     * Returns null when no language has been stored, as in a fresh install.
     */
    private static String langua() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("langua", Context.MODE_PRIVATE).getString("language", null);
    }
}
