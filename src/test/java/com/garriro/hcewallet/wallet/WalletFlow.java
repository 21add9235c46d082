package com.garriro.hcewallet.wallet;

import android.app.Activity;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.mvc.MainActivity;
import com.hys.utils.MD5Utils;
import org.junit.Before;

/** Base of the wallet tests: the demo account's trade password, and the session the main screen loads. */
abstract class WalletFlow extends AppTest {
    static final String PAY = "654321";

    @Before
    public void setPayPassword() {
        demoAccount().put("payPassword", MD5Utils.md5(PAY));
    }

    /** Logs the demo account in and lets the main screen load the user and the coin lists, as before any wallet screen. */
    void session() throws Exception {
        loginAsDemo();
        start(MainActivity.class);
        waitFor(() -> App.sUser != null && !App.coinInfoBean2.isEmpty() && !App.coinInfoBean.isEmpty());
        server.captchas.remove(DEMO_PHONE);
    }

    /** Types the code of the captcha image the screen loaded for the demo account. */
    void captcha(Activity activity, int field) throws Exception {
        waitFor(() -> server.captchas.containsKey(DEMO_PHONE));
        type(activity, field, server.captchas.get(DEMO_PHONE));
    }
}
