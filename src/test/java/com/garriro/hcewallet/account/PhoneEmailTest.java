/*
 * Tests changing the login account on UpdatePhoneActivity, to an e-mail or to a phone with another
 * country code. It also tests binding an e-mail and changing the phone on
 * BindPhoneEmailSettingActivity. The account change takes two steps on one screen:
 * checkTheOldAccount verifies the demo phone, which reveals the new-account section, then
 * submitTheNewAccount sends the captcha and code for the new value. After each success the test
 * reads the demo account back to see which fields changed.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.BindPhoneEmailSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.BindPhoneEmailShowActivity;
import com.garriro.hcewallet.mvc.account.activity.UpdatePhoneActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;

/** Change the login account to an e-mail, bind an e-mail and change the phone, show them. */
public class PhoneEmailTest extends AccountFlow {
    private static final String EMAIL = "demo@example.com";

    /**
     * Step one sends the captcha and code for the current phone. The screen stays open afterwards
     * and only shows the success toast.
     */
    private void checkTheOldAccount(UpdatePhoneActivity screen) throws Exception {
        captcha(screen, R.id.update_phone_codeimg, R.id.update_phone_codeedi, DEMO_PHONE);
        receivedCode(screen, R.id.update_phone_codebtn, R.id.update_phone_code, DEMO_PHONE);
        click(screen, R.id.update_phone_btn);
        waitFor(() -> "验证成功".equals(lastToast()));
    }

    /** Step two: the new account's captcha and code, then the change is accepted and the screen closes. */
    private void submitTheNewAccount(UpdatePhoneActivity screen, String account) throws Exception {
        // The captcha reuses step one's view ids, but the code button and field are the second
        // pair.
        captcha(screen, R.id.update_phone_codeimg, R.id.update_phone_codeedi, account);
        receivedCode(screen, R.id.update_phone_codebtn2, R.id.update_phone_code2, account);
        click(screen, R.id.update_phone_btn);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void theLoginAccountChangesToAnEmailAfterTheOldOneIsChecked() throws Exception {
        mainScreen();
        UpdatePhoneActivity screen = start(UpdatePhoneActivity.class);
        assertEquals(DEMO_PHONE, text(screen, R.id.tv_phone_now));
        checkTheOldAccount(screen);
        // The new-account section appears only after the old account has passed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_new_update_phone).getVisibility());

        // An address without a domain is refused before any code is sent.
        type(screen, R.id.update_phone_edi, "demo@");
        click(screen, R.id.update_phone_codebtn2);
        assertEquals("请输入正确的邮箱号", lastToast());
        type(screen, R.id.update_phone_edi, EMAIL);
        submitTheNewAccount(screen, EMAIL);
        assertEquals(EMAIL, demoAccount().get("email"));
        // An e-mail change updates both the email and userName fields, then the login screen
        // opens.
        assertEquals(EMAIL, demoAccount().get("userName"));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theLoginAccountChangesToAPhoneOutsideChina() throws Exception {
        String phone = "13912345678";
        mainScreen();
        UpdatePhoneActivity screen = start(UpdatePhoneActivity.class);
        checkTheOldAccount(screen);

        // Switches the new-account input from e-mail to phone, which relabels the field.
        click(screen, R.id.tv_change_mail_phone);
        assertEquals("新手机号", text(screen, R.id.tv_account));
        click(screen, R.id.update_phone_type);
        // The country picker is answered with a result carrying code 852, which the screen shows
        // with a leading plus.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("code", "852"));
        assertEquals("+852", text(screen, R.id.update_phone_type));
        type(screen, R.id.update_phone_edi, phone);
        submitTheNewAccount(screen, phone);
        assertEquals(phone, demoAccount().get("mobile"));
    }

    @Test
    public void anEmailIsBoundAndThePhoneChanged() throws Exception {
        mainScreen();
        new SPUtils().putBoolean("is_bind_email", false);
        // The isEmail extra chooses which of the two bindings the screen handles.
        BindPhoneEmailSettingActivity email = start(BindPhoneEmailSettingActivity.class, new Intent().putExtra("isEmail", true));
        type(email, R.id.et_account_num, "demo.example.com");
        click(email, R.id.tv_get_verify);
        assertEquals("请输入正确的邮箱号", lastToast());
        nextSecond();
        type(email, R.id.et_account_num, EMAIL);
        captcha(email, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, EMAIL);
        receivedCode(email, R.id.tv_get_verify, R.id.et_verify_code, EMAIL);
        click(email, R.id.bt_bind_email);
        waitFor(email::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals(EMAIL, demoAccount().get("email"));
        // The live session's user is updated too, not only the backend record.
        assertEquals(EMAIL, App.sUser.getEmail());
        assertTrue(new SPUtils().getBoolean("is_bind_email", false));

        // With a phone already bound, the screen shows the current number and acts as a change.
        new SPUtils().putBoolean("is_bind_phone", true);
        BindPhoneEmailSettingActivity phone = start(BindPhoneEmailSettingActivity.class, new Intent().putExtra("isEmail", false));
        assertEquals(DEMO_PHONE, text(phone, R.id.et_account_old_num));
        type(phone, R.id.et_account_num, "13700000000");
        captcha(phone, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, "13700000000");
        receivedCode(phone, R.id.tv_get_verify, R.id.et_verify_code, "13700000000");
        click(phone, R.id.bt_bind_email);
        waitFor(phone::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("13700000000", demoAccount().get("mobile"));

        // The show screen reads the newly bound e-mail with the same isEmail switch.
        BindPhoneEmailShowActivity show = start(BindPhoneEmailShowActivity.class, new Intent().putExtra("isEmail", true));
        assertEquals(EMAIL, text(show, R.id.et_account_old_num));
    }
}
