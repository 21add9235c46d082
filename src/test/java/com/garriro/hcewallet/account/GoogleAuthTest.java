/*
 * Drives the Google Authenticator screens end to end: binding, changing and unbinding from the
 * user centre, then the separate close screen. Each step checks the toast first and then the
 * lasting effect, either the SPUtils binding flag or the demo account's googleCode. Binding and
 * changing both go through secretAndCodes, which walks the two-step flow and leaves the second
 * screen filled in, ready for the caller to submit.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.CloseGoogleVerifyActivity;
import com.garriro.hcewallet.mvc.account.activity.GoogleVerifyActivity;
import com.garriro.hcewallet.mvc.account.activity.GoogleVerifyPreStepActivity;
import com.garriro.hcewallet.mvc.account.activity.UserCenterActivity;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;

/** Turn on, change, turn off Google Authenticator; the separate page to turn it off. */
public class GoogleAuthTest extends AccountFlow {

    @Test
    public void googleAuthenticatorIsTurnedOnChangedAndTurnedOff() throws Exception {
        mainScreen();
        // The flag starts false so that the centre offers the enable link.
        new SPUtils().putBoolean("is_binding_google_verify", false);
        UserCenterActivity centre = start(UserCenterActivity.class);
        GoogleVerifyActivity bind = secretAndCodes(centre, R.id.activity_user_tv_ggyzq_kq);
        click(bind, R.id.bt_set);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertTrue(new SPUtils().getBoolean("is_binding_google_verify", false));
        // The first code is kept to prove that the change step replaces it with a different one.
        String first = (String) demoAccount().get("googleCode");

        GoogleVerifyActivity change = secretAndCodes(centre, R.id.activity_user_tv_ggyzq_xg);
        click(change, R.id.bt_set);
        waitFor(change::isFinishing);
        assertEquals("修改成功", lastToast());
        assertFalse(first.equals(demoAccount().get("googleCode")));

        tap(centre, R.id.activity_user_tv_ggyzq_gb);
        // Closing from the centre reuses GoogleVerifyActivity, started with the intent the centre
        // fired.
        GoogleVerifyActivity close = start(GoogleVerifyActivity.class, nextStarted(centre));
        type(close, R.id.ev_google_code, (String) demoAccount().get("googleCode"));
        click(close, R.id.bt_set);
        // The authenticator code alone is refused, because the captcha and the SMS code are also
        // required.
        assertEquals("验证码不能为空", lastToast());
        captcha(close, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        receivedCode(close, R.id.tv_get_verify, R.id.et_code, DEMO_PHONE);
        click(close, R.id.bt_set);
        waitFor(close::isFinishing);
        assertEquals("关闭成功", lastToast());
        assertFalse(new SPUtils().getBoolean("is_binding_google_verify", true));
        // Closing removes the googleCode key from the account entirely.
        assertFalse(demoAccount().containsKey("googleCode"));
    }

    @Test
    public void theClosePageTurnsGoogleAuthenticatorOff() throws Exception {
        loginAsDemo();
        // A bound code is seeded directly, so this screen is tested without the binding flow; the
        // same value is typed below.
        demoAccount().put("googleCode", "246810");
        CloseGoogleVerifyActivity screen = start(CloseGoogleVerifyActivity.class);
        click(screen, R.id.bt_google_modify);
        assertEquals("谷歌验证码不能为空", lastToast());
        type(screen, R.id.et_google_code, "246810");
        captcha(screen, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        receivedCode(screen, R.id.tv_get_verify, R.id.et_verify_code, DEMO_PHONE);
        nextSecond();
        click(screen, R.id.bt_google_modify);
        waitFor(screen::isFinishing);
        assertEquals("关闭成功", lastToast());
        assertFalse(demoAccount().containsKey("googleCode"));
    }

    /** The first step shows a new secret; the second gets the SMS code and the authenticator's code for it. */
    private GoogleVerifyActivity secretAndCodes(UserCenterActivity centre, int link) throws Exception {
        // The link id only picks the enable or change row; both lead to the same pre-step screen.
        tap(centre, link);
        GoogleVerifyPreStepActivity first = start(GoogleVerifyPreStepActivity.class, nextStarted(centre));
        // The secret arrives from the backend asynchronously, so the test waits until the field is
        // non-empty before reading it.
        waitFor(() -> !text(first, R.id.tv_code).isEmpty());
        String secret = text(first, R.id.tv_code);
        click(first, R.id.bt_set);
        Intent next = nextStarted(first);
        // The pre-step screen passes the secret it displayed to the next screen in the
        // googleSecret extra.
        assertEquals(secret, next.getStringExtra("googleSecret"));
        GoogleVerifyActivity second = start(GoogleVerifyActivity.class, next);
        click(second, R.id.bt_set);
        // An empty submit and a code request made before the captcha are each refused with their
        // own toast.
        assertEquals("谷歌验证码不能为空", lastToast());
        click(second, R.id.tv_get_verify);
        assertEquals("请输入图形验证码", lastToast());
        captcha(second, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        receivedCode(second, R.id.tv_get_verify, R.id.et_code, DEMO_PHONE);
        // server.verifyCodes maps a secret to the authenticator code that the test backend accepts
        // for it.
        type(second, R.id.ev_google_code, server.verifyCodes.get(secret));
        return second;
    }
}
