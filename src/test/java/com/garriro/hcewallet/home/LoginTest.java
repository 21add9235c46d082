/*
 * Covers the login screen against the backend: a plain login and what it stores in preferences,
 * where the password goes in the request, a login that must pass a Google code sheet first, the
 * input checks in the order they fire, and picking an area code on the country screen. Tests fill
 * the form through AppTest helpers and read results back from App fields, SPUtils and Robolectric
 * shadows. Screens started by the app are only recorded, so each follow-on screen is started by
 * hand from the captured intent, and results are handed back with receiveResult.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import backend.StandInServer;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.home.activity.CountryCodeActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in, pick the country / area code. */
public class LoginTest extends AppTest {

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        LoginActivity login = fillInLogin(DEMO_PHONE);
        click(login, R.id.bt_login);
        // Waiting on the token ties the next checks to the login response having been handled.
        waitFor(() -> App.mToken != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        SPUtils sp = new SPUtils();
        // The stored token must be the same value as the one held in App.
        assertEquals(App.mToken, sp.getString("login_token"));
        assertEquals(DEMO_PHONE, sp.getString("login_phone"));
        assertTrue(sp.getBoolean("is_bind_phone", false));
        assertTrue(sp.getString("gesture_info").contains(DEMO_PHONE));
    }

    @Test
    public void thePasswordTravelsInTheBodyAndNotInTheAddress() throws Exception {
        List<StandInServer.Call> sent = new ArrayList<>();
        // The route records each login call and then refuses it, so the request can be inspected
        // without a session being created.
        server.route("user/login", call -> {
            sent.add(call);
            throw new StandInServer.Fail(1, "refused");
        });
        click(fillInLogin(DEMO_PHONE), R.id.bt_login);
        waitFor(() -> !sent.isEmpty());
        // Compared with the password the backend holds for the demo account, read from the form
        // body of the recorded call.
        assertEquals(demoAccount().get("password"), sent.get(0).params.get("password"));
        // The URL must carry no password query parameter, so it travels only in the body.
        assertNull(sent.get(0).request.getRequestUrl().queryParameter("password"));
    }

    @Test
    public void anAccountWithGoogleCodeConfirmsItFirst() throws Exception {
        // The code is put on the account stored under this phone number, and the form then logs in
        // with an email address instead.
        server.accounts.get("13900000000").put("googleCode", "246810");
        LoginActivity login = fillInLogin("cloud@example.com");
        click(login, R.id.bt_login);
        waitFor(() -> googleSheet() != null);
        Dialog sheet = googleSheet();
        ((TextView) sheet.findViewById(R.id.et_google_code)).setText("246810");
        sheet.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> App.mToken != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(new SPUtils().getBoolean("is_binding_google_verify", false));
        assertTrue(new SPUtils().getBoolean("is_bind_email", false));
        // the account's real name is verified
        assertTrue(new SPUtils().getBoolean("is_c2_verify", false));
    }

    /** The bottom sheet that asks for the Google code, once it shows. */
    static Dialog googleSheet() {
        // Scans every dialog shown so far and returns the first one still showing that holds the
        // code field, so a closed earlier sheet is skipped; null means none yet, which is what
        // waitFor polls on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.et_google_code) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void missingAccountOrCaptchaAndABadPhoneAreRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Empty form: the account check is the first to fail.
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.home_login_account_empty), lastToast());
        type(login, R.id.activity_login_et_name, "12345");
        type(login, R.id.activity_login_et_pwd, "123456");
        // Each further click on the login button comes after nextSecond, so no two clicks fall in
        // the same second.
        nextSecond();
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.home_login_captcha_empty), lastToast());
        // Toggling switches the form to phone login, which is why the five-digit account then
        // fails the phone check rather than the captcha check.
        click(login, R.id.tv_login_status_change);
        assertEquals("使用邮箱号登录", text(login, R.id.tv_login_status_change));
        type(login, R.id.activity_login_et_code, "1234");
        nextSecond();
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.home_find_input_correct_phone), lastToast());
    }

    @Test
    public void picksAnAreaCodeBySearching() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.area_code);
        Intent pick = nextStarted(login);
        CountryCodeActivity countries = start(CountryCodeActivity.class, pick);
        ListView list = countries.findViewById(R.id.lv_contacts);
        // Four countries before any filtering.
        waitFor(() -> list.getAdapter().getCount() == 4);
        // Each query narrows the four entries to one; the delete button clears the search so the
        // full list returns before the second query.
        type(countries, R.id.et_search, "mei");
        assertEquals(1, list.getAdapter().getCount());
        click(countries, R.id.btn_delete);
        waitFor(() -> list.getAdapter().getCount() == 4);
        type(countries, R.id.et_search, "riben");
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 of the filtered list is the only match, and clicking it finishes with RESULT_OK
        // and the chosen country.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        Intent picked = shadowOf(countries).getResultIntent();
        assertEquals("日本(Japan)", picked.getStringExtra("country"));
        // Delivered by hand to the login screen, which then shows the chosen code followed by the
        // arrow.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("+81 >", text(login, R.id.area_code));
    }
}
