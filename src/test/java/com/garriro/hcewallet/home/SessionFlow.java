package com.garriro.hcewallet.home;

import android.app.Activity;
import com.garriro.hcewallet.AppTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;

/** Base of the login, register and password tests: the codes the stand-in issues, and its accounts put back after. */
abstract class SessionFlow extends AppTest {
    private final Map<String, Map<String, Object>> kept = new HashMap<>();

    @Before
    public void keepAccounts() {
        for (Map.Entry<String, Map<String, Object>> e : server.accounts.entrySet()) {
            kept.put(e.getKey(), new HashMap<>(e.getValue()));
        }
    }

    @After
    public void putAccountsBack() {
        server.accounts.keySet().retainAll(kept.keySet());
        for (Map.Entry<String, Map<String, Object>> e : kept.entrySet()) {
            Map<String, Object> a = server.accounts.get(e.getKey());
            a.put("password", e.getValue().get("password"));
            if (!e.getValue().containsKey("googleCode")) {
                a.remove("googleCode");
            }
        }
    }

    /** Taps the captcha image, which the stand-in draws for the account typed, and types the code it shows. */
    void captcha(Activity activity, int image, int field, String account) throws Exception {
        server.captchas.remove(account);
        click(activity, image);
        waitFor(() -> server.captchas.containsKey(account));
        type(activity, field, server.captchas.get(account));
    }

    /** Taps "send code", waits for the screen's "code sent" and types the code the stand-in sent by SMS or e-mail. */
    void receivedCode(Activity activity, int send, int field, String account) throws Exception {
        server.verifyCodes.remove(account);
        click(activity, send);
        waitFor(() -> server.verifyCodes.containsKey(account) && "验证码已发送".equals(lastToast()));
        type(activity, field, server.verifyCodes.get(account));
    }

    /** ClickUtil.sigleClick lets one tap a second through. */
    static void nextSecond() throws InterruptedException {
        Thread.sleep(1100);
    }
}
