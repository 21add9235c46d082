package com.garriro.hcewallet.account;

import android.app.Activity;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.mvc.MainActivity;

/** Base of the account tests: the demo session and the codes the stand-in issues. */
abstract class AccountFlow extends AppTest {

    /** The main screen with the demo session loaded (App.sUser), as after a login. */
    MainActivity mainScreen() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> App.sUser != null);
        return main;
    }

    /** Taps the captcha image, which the stand-in draws for the account, and types the code it shows. */
    void captcha(Activity activity, int image, int field, String account) throws Exception {
        server.captchas.remove(account);
        click(activity, image);
        waitFor(() -> server.captchas.containsKey(account));
        type(activity, field, server.captchas.get(account));
    }

    /** Taps "send code", waits for "code sent" and types the code the stand-in sent to the account. */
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
