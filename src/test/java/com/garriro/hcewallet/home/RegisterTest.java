/*
 * Walks both registration flows against the backend. The three-screen flow takes a phone and image
 * captcha, then an SMS code, then a password and an invite code taken from a scanned QR result,
 * and the test checks the created account, the saved phone and the start of the login screen. A
 * second test checks that each of the three screens refuses empty or mismatched input. The
 * one-page flow must refuse a missing invite code, open the agreement page, and then finish with
 * RESULT_OK.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.mvc.account.activity.CustomScanActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.home.activity.Register2Activity;
import com.garriro.hcewallet.mvc.home.activity.Register2YzActivity;
import com.garriro.hcewallet.mvc.home.activity.Register2YzSetPassActivity;
import com.garriro.hcewallet.mvc.home.activity.RegisterActivity;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import com.google.zxing.client.android.Intents;
import java.util.Map;
import org.junit.Test;

/** Register in three steps, the one-page register. */
public class RegisterTest extends AppTest {
    /**
     * The phone both flows register, later read back from server.accounts and from preferences.
     */
    private static final String PHONE = "13700000001";

    @Test
    public void registersInThreeStepsWithAScannedInviteCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_regist);
        Register2Activity account = start(Register2Activity.class, nextStarted(login));
        // the code of an image that the screen drew on opening, before the phone was typed
        waitFor(() -> !server.openCaptchas.isEmpty());
        type(account, R.id.edit_phone, PHONE);
        // The first code the backend issued is the one the screen showed, so it is typed as the
        // image captcha.
        type(account, R.id.edit_yzm, server.openCaptchas.get(0));
        click(account, R.id.tv_phone_xyb);

        Register2YzActivity code = start(Register2YzActivity.class, nextStarted(account));
        assertEquals("手机注册", text(code, R.id.tv_zym_name));
        receivedCode(code, R.id.tv_send_code, R.id.edit_yzm, PHONE);
        assertEquals("验证码已发送", text(code, R.id.tv_yzm_send_status));
        assertTrue(text(code, R.id.tv_send_code).endsWith("重新发送"));
        click(code, R.id.tv_xyb);

        Register2YzSetPassActivity password = start(Register2YzSetPassActivity.class, nextStarted(code));
        type(password, R.id.edit_pass, "abc123");
        type(password, R.id.edit_pass_again, "abc123");
        click(password, R.id.image_scan_code);
        Intent scan = nextStarted(password);
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen is started on a copy of the intent only to check its barcode view
        // inflates; its result is then supplied below.
        assertNotNull(start(CustomScanActivity.class, new Intent(scan)).findViewById(R.id.dbv_custom));
        // The scanned text is split on '#', and its first field, HCE001, becomes the invite code.
        shadowOf(password).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "HCE001#0#DET"));
        assertEquals("HCE001", text(password, R.id.edit_invite));
        click(password, R.id.tv_confirm_register);
        waitFor(password::isFinishing);

        Map<String, Object> created = server.accounts.get(PHONE);
        // Matching MD5Util.encode shows the account holds the hashed password, not the typed text.
        assertEquals(MD5Util.encode("abc123"), created.get("password"));
        assertEquals("HCE001", created.get("invitedBy"));
        assertEquals("注册成功", lastToast());
        assertEquals(PHONE, new SPUtils().getString("login_phone"));
        assertEquals(LoginActivity.class.getName(), nextStarted(password).getComponent().getClassName());
    }

    @Test
    public void eachStepRefusesAnEmptyOrMismatchedEntry() throws Exception {
        // Each screen is started bare, with no extras, and its next button tapped on an empty or
        // mismatched form.
        Register2Activity account = start(Register2Activity.class);
        click(account, R.id.tv_phone_xyb);
        assertEquals("注册手机号不能为空", lastToast());

        Register2YzActivity code = start(Register2YzActivity.class);
        click(code, R.id.tv_xyb);
        assertEquals("短信验证码不能为空", lastToast());

        Register2YzSetPassActivity password = start(Register2YzSetPassActivity.class);
        type(password, R.id.edit_pass, "abc123");
        // Differs from the first entry only in its last character.
        type(password, R.id.edit_pass_again, "abc124");
        click(password, R.id.tv_confirm_register);
        assertEquals("两次输入的密码不正确", lastToast());
    }

    @Test
    public void registersOnOnePageAfterReadingTheAgreement() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // The country code is +86 before any pick.
        assertEquals("+86", text(register, R.id.tv_country_code));
        type(register, R.id.et_account, PHONE);
        captcha(register, R.id.iv_captcha_image_code_show, R.id.et_captcha_image_code, PHONE);
        receivedCode(register, R.id.tv_get_verify, R.id.et_verify, PHONE);
        type(register, R.id.et_psw, "abc123");
        type(register, R.id.et_psw_again, "abc123");
        click(register, R.id.bt_regist);
        // Everything but the invite code is filled, so the invite check is the one left to fail.
        assertEquals(register.getString(R.string.Please_enter_the_invitation_code), lastToast());

        click(register, R.id.tv_service);
        // Waited for rather than read at once, since the agreement's web screen may be started
        // after the click returns.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent agreement = nextStarted(register);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").contains("用户协议"));

        type(register, R.id.et_invite, "HCE002");
        // A new second before the repeated register click.
        nextSecond();
        click(register, R.id.bt_regist);
        waitFor(register::isFinishing);
        // This page finishes with RESULT_OK for its caller, where the three-step flow ended by
        // starting the login screen.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(PHONE, new SPUtils().getString("login_phone"));
        assertEquals("HCE002", server.accounts.get(PHONE).get("invitedBy"));
    }
}
