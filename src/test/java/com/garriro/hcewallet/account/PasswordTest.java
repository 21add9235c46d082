/*
 * Covers changing the login password and setting then resetting the trade password for the demo
 * account, each through the captcha and SMS code steps. Beyond the toasts, the tests compare the
 * backend's stored hashes. The login password is stored as MD5Util.encodeHeader and the trade
 * password as MD5Util.encode, so each check uses the matching function.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ResetPwSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Change the login password, set and reset the trade password. */
public class PasswordTest extends AccountFlow {

    @Test
    public void aNewLoginPasswordEndsTheSession() throws Exception {
        loginAsDemo();
        // With the Google flag false, the change asks for no authenticator code.
        new SPUtils().putBoolean("is_binding_google_verify", false);
        ResetPwSettingActivity screen = start(ResetPwSettingActivity.class);
        captcha(screen, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        receivedCode(screen, R.id.tv_get_verify, R.id.et_code, DEMO_PHONE);
        type(screen, R.id.et_pwd, "abc1234");
        type(screen, R.id.et_pwd_again, "abc1235");
        click(screen, R.id.bt_reset);
        assertEquals("两次输入的密码不一样", lastToast());

        // Only the confirmation field is retyped; the code and first password keep their values.
        type(screen, R.id.et_pwd_again, "abc1234");
        click(screen, R.id.bt_reset);
        waitFor(screen::isFinishing);
        assertEquals("登录密码修改成功", lastToast());
        // A successful change ends the session: the token is emptied and the login screen is
        // started.
        assertEquals("", App.mToken);
        assertEquals(MD5Util.encodeHeader("abc1234"), demoAccount().get("password"));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theTradePasswordIsSetThenResetWithTheGoogleCode() throws Exception {
        loginAsDemo();
        // With the flag false the screen is in set mode, using the plain field ids; the reset
        // below uses the _rest ids.
        new SPUtils().putBoolean("is_set_pay_pw", false);
        ResetTPwSettingActivity set = start(ResetTPwSettingActivity.class);
        captcha(set, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        receivedCode(set, R.id.tv_get_verify, R.id.et_code, DEMO_PHONE);
        click(set, R.id.bt_set);
        assertEquals("交易密码不能为空", lastToast());
        nextSecond();
        type(set, R.id.et_pwd, "135790");
        type(set, R.id.et_pwd_again, "135790");
        click(set, R.id.bt_set);
        waitFor(set::isFinishing);
        assertEquals("设置成功", lastToast());
        assertTrue(new SPUtils().getBoolean("is_set_pay_pw", false));
        assertEquals(MD5Util.encode("135790"), demoAccount().get("payPassword"));

        // with Google Authenticator bound, the reset asks for its code first
        demoAccount().put("googleCode", "246810");
        new SPUtils().putBoolean("is_binding_google_verify", true);
        ResetTPwSettingActivity reset = start(ResetTPwSettingActivity.class);
        captcha(reset, R.id.iv_captcha_image_code_show_rest, R.id.et_captcha_image_code_rest, DEMO_PHONE);
        receivedCode(reset, R.id.tv_get_verify_rest, R.id.et_code_rest, DEMO_PHONE);
        type(reset, R.id.et_pwd_rest, "246802");
        type(reset, R.id.et_pwd_again_rest, "246802");
        click(reset, R.id.bt_reset);
        // The reset asks for the Google code in a dialog, which is the latest dialog shown, so it
        // is filled and confirmed directly.
        Dialog google = ShadowDialog.getLatestDialog();
        ((TextView) google.findViewById(R.id.et_google_code)).setText("246810");
        google.findViewById(R.id.bt_confirm).performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码已重置", lastToast());
        assertEquals(MD5Util.encode("246802"), demoAccount().get("payPassword"));
    }
}
