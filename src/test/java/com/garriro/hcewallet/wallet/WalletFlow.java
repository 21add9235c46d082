package com.garriro.hcewallet.wallet;

import android.app.Activity;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.mvc.MainActivity;
import com.hys.utils.MD5Utils;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;

/** Base of the wallet tests: the session the main screen loads, and the stand-in's balances put back after. */
abstract class WalletFlow extends AppTest {
    static final String PAY = "654321";
    private final Map<String, Map<String, Object>> kept = new HashMap<>();

    @Before
    public void keepBalances() {
        for (Map.Entry<String, Map<String, Object>> e : server.accounts.entrySet()) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> b : ((Map<?, ?>) e.getValue().get("balances")).entrySet()) {
                copy.put((String) b.getKey(), new LinkedHashMap<>((Map<?, ?>) b.getValue()));
            }
            kept.put(e.getKey(), copy);
        }
        demoAccount().put("payPassword", MD5Utils.md5(PAY));
    }

    @After
    public void putBalancesBack() {
        for (Map.Entry<String, Map<String, Object>> e : kept.entrySet()) {
            server.accounts.get(e.getKey()).put("balances", e.getValue());
        }
        demoAccount().remove("payPassword");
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
