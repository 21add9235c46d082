/*
 * Checks the security centre's rows for the demo session and where each row leads. The SPUtils
 * flags are set before the centre opens, because its labels and which Google link shows depend on
 * them. assertOpens taps a row and compares the next started activity's class name with the
 * expected screen.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.GoogleVerifyPreStepActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.activity.ResetPwSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.UpdatePhoneActivity;
import com.garriro.hcewallet.mvc.account.activity.UserCenterActivity;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;

/** The security centre shows the account's state and leads to its settings. */
public class SecurityCenterTest extends AccountFlow {

    @Test
    public void theSecurityCentreShowsTheStateAndOpensEachSetting() throws Exception {
        MainActivity main = mainScreen();
        // as the login leaves them: phone bound, no trade password, no Google Authenticator
        new SPUtils().putBoolean("is_bind_phone", true);
        new SPUtils().putBoolean("is_set_pay_pw", false);
        new SPUtils().putBoolean("is_binding_google_verify", false);
        tap(main, R.id.go_user);
        UserCenterActivity centre = start(UserCenterActivity.class, nextStarted(main));
        assertEquals("已绑定", text(centre, R.id.activity_user_tv_phone));
        assertEquals("设置交易密码", text(centre, R.id.activity_user_tv_jy));
        assertEquals("未认证", text(centre, R.id.activity_user_tv_rz));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.activity_user_tv_ggyzq_kq).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.activity_user_tv_ggyzq_gb).getVisibility());

        // Without a real-name check, the row opens the form and also shows a toast asking the user
        // to verify first.
        assertOpens(centre, R.id.activity_user_rl_rz, RealNameCertifyActivity.class);
        assertEquals("请先进行实名认证", lastToast());
        assertOpens(centre, R.id.activity_user_rl_dl, ResetPwSettingActivity.class);
        assertOpens(centre, R.id.activity_user_rl_jy, ResetTPwSettingActivity.class);
        assertOpens(centre, R.id.activity_user_rl_phone, UpdatePhoneActivity.class);
        // The enable link is the one shown because the binding flag is false.
        assertOpens(centre, R.id.activity_user_tv_ggyzq_kq, GoogleVerifyPreStepActivity.class);

        // a submitted real-name check waits for review
        new SPUtils().putInt("is_real_name_verify", 2);
        click(centre, R.id.activity_user_rl_rz);
        assertEquals("实名认证审核中，请耐心等待", lastToast());
        // While the check is under review, the row only shows a toast and starts no screen.
        assertEquals(null, nextStarted(centre));
    }

    /**
     * Compares the started intent's component class name with the expected screen's name.
     */
    private static void assertOpens(UserCenterActivity centre, int row, Class<?> screen) throws Exception {
        tap(centre, row);
        assertEquals(screen.getName(), nextStarted(centre).getComponent().getClassName());
    }
}
