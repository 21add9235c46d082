/*
 * Checks the app's entry points: where the splash screen routes with and without a saved login,
 * how the main screen loads the session and builds its tabs, and what the first back press does.
 * Each test starts an activity through the shared AppTest helpers and lets the main looper run. It
 * then reads the next started intent, the App statics or the last toast.
 */
package com.garriro.hcewallet.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import java.time.Duration;
import org.junit.Test;

/** Start and route, the session data, leave the app. */
public class StartTest extends AppTest {

    @Test
    public void splashRoutesToLoginWithoutAStoredToken() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // Advancing the paused main looper by four seconds lets the splash screen's delayed
        // routing run; without it no next intent would have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRoutesToTheMainScreenWithAStoredToken() throws Exception {
        loginAsDemo();
        // Clearing the in-memory token leaves only what loginAsDemo saved, so reaching
        // MainActivity shows the splash screen used the stored token.
        App.mToken = null;
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void mainScreenLoadsTheSessionAndShowsFiveTabs() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        // The user and the coin lists arrive asynchronously, so the test waits until both are set
        // before reading them.
        waitFor(() -> App.sUser != null && !App.coinInfoBean.isEmpty());
        assertEquals(DEMO_PHONE, App.sUser.getMobile());
        assertEquals("BTC_USDT", App.coinInfoBean2.get(0).getName());
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        assertNotNull(pager);
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void backOnceOnTheMainScreenAsksForASecondPress() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        // A single press must only show the press-again toast and leave the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }
}
