/*
 * Walks through both password-recovery flows, from the login screen or opened directly, with no
 * login first. The three-step flow starts on the email tab and passes a captcha and a received
 * code. It refuses a six-character password and accepts a seven-character one, stores its MD5 on
 * the server and finishes the screen only after two seconds of main-looper time. The phone form
 * must accept only the captcha the server issued when the form opened. The one-page form checks
 * the phone format, accepts a six-character password and ends on a success page.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.FindPsw2Activity;
import com.garriro.hcewallet.mvc.home.activity.FindPsw2YzActivity;
import com.garriro.hcewallet.mvc.home.activity.FindPsw2YzSetPassActivity;
import com.garriro.hcewallet.mvc.home.activity.FindPswActivity;
import com.garriro.hcewallet.mvc.home.activity.FindSuccessActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.MD5Util;
import java.time.Duration;
import org.junit.Test;

/** Find the password in three steps, the one-page recovery. */
public class FindPasswordTest extends AppTest {
    /**
     * Email typed in the three-step test; the reset is checked on the server account stored under
     * 13900000000.
     */
    private static final String EMAIL = "cloud@example.com";

    @Test
    public void resetsThePasswordOfAnEmailAccountInThreeSteps() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_psw);
        FindPsw2Activity account = start(FindPsw2Activity.class, nextStarted(login));
        click(account, R.id.tv_email_register);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_register_email).getVisibility());
        type(account, R.id.edit_email, EMAIL);
        captcha(account, R.id.edit_yzm_email, R.id.edit_yzm_email, EMAIL);
        click(account, R.id.tv_email_xyb);

        FindPsw2YzActivity code = start(FindPsw2YzActivity.class, nextStarted(account));
        receivedCode(code, R.id.tv_send_code, R.id.edit_yzm, EMAIL);
        click(code, R.id.tv_xyb);

        FindPsw2YzSetPassActivity password = start(FindPsw2YzSetPassActivity.class, nextStarted(code));
        type(password, R.id.edit_pass, "abc123");
        type(password, R.id.edit_pass_again, "abc123");
        click(password, R.id.tv_confirm);
        // Six characters are refused by the three-step form, which wants more than six.
        assertEquals("密码长度需要大于6位", lastToast());
        type(password, R.id.edit_pass, "abc1234");
        type(password, R.id.edit_pass_again, "abc1234");
        click(password, R.id.tv_confirm);
        waitFor(() -> "密码已重置".equals(lastToast()));
        assertEquals(MD5Util.encode("abc1234"), server.accounts.get("13900000000").get("password"));
        // The screen does not finish at once on success; advancing the main looper by two seconds
        // makes it finish.
        assertFalse(password.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(password.isFinishing());
    }

    @Test
    public void thePhoneFormTakesTheCaptchaItShowedOnOpeningAndRefusesAWrongOne() throws Exception {
        FindPsw2Activity account = start(FindPsw2Activity.class);
        // The server records a captcha as soon as the form opens, and the correct answer is read
        // from there later.
        waitFor(() -> !server.openCaptchas.isEmpty());
        type(account, R.id.edit_phone, DEMO_PHONE);
        type(account, R.id.edit_yzm, "0000");
        click(account, R.id.tv_phone_xyb);
        FindPsw2YzActivity wrong = start(FindPsw2YzActivity.class, nextStarted(account));
        click(wrong, R.id.tv_send_code);
        waitFor(() -> "图形验证码错误".equals(lastToast()));
        // A wrong captcha must stop the server from issuing any verification code for the phone.
        assertFalse(server.verifyCodes.containsKey(DEMO_PHONE));

        // The same form is reused: retyping the first issued captcha must get the code this time.
        type(account, R.id.edit_yzm, server.openCaptchas.get(0));
        click(account, R.id.tv_phone_xyb);
        FindPsw2YzActivity code = start(FindPsw2YzActivity.class, nextStarted(account));
        receivedCode(code, R.id.tv_send_code, R.id.edit_yzm, DEMO_PHONE);
    }

    @Test
    public void resetsThePasswordOnOnePageAndShowsTheSuccessPage() throws Exception {
        FindPswActivity find = start(FindPswActivity.class);
        type(find, R.id.et_phone, "12345");
        click(find, R.id.tv_get_verify);
        // A five-digit phone is refused with the correct-phone toast.
        assertEquals(find.getString(R.string.home_find_correct_phone), lastToast());

        type(find, R.id.et_phone, DEMO_PHONE);
        captcha(find, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, DEMO_PHONE);
        nextSecond();
        receivedCode(find, R.id.tv_get_verify, R.id.et_verify, DEMO_PHONE);
        type(find, R.id.et_psw, "abc123");
        type(find, R.id.et_psw_again, "abc123");
        click(find, R.id.bt_ensure);
        waitFor(find::isFinishing);
        // The one-page form accepts a six-character password and stores its MD5 on the demo
        // account.
        assertEquals(MD5Util.encode("abc123"), demoAccount().get("password"));

        FindSuccessActivity success = start(FindSuccessActivity.class, nextStarted(find));
        click(success, R.id.find_success_btn);
        // The success page's button finishes it at once.
        assertTrue(success.isFinishing());
    }
}
