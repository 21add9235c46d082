/*
 * Tests of mining-machine leasing: the machine list, a machine's details page, paying for a lease
 * and the lease records. openFirstMachine logs in, opens the first listed machine and waits for
 * its available balance before handing back the details page. The lease tests then differ only in
 * whether the demo account has a trade password on the server. The success case expects the
 * 10000.00 balance to drop by exactly the 50.00 fee shown for the second payment option.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlActivity;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlItemDetailsActivity;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlRecordActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.hys.utils.MD5Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Browse machines, lease one, lease records. */
public class KjzlTest extends AppTest {

    /**
     * The lease button sits on the list row itself, and tapping it must open the details page for
     * that machine.
     */
    private KjzlItemDetailsActivity openFirstMachine() throws Exception {
        loginAsDemo();
        KjzlActivity list = start(KjzlActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        View row = row(rv, 0);
        assertEquals("S1入门矿机", text(row, R.id.tv_name));
        row.findViewById(R.id.tv_zul_btn).performClick();
        Intent next = nextStarted(list);
        assertEquals(KjzlItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        KjzlItemDetailsActivity details = start(KjzlItemDetailsActivity.class, next);
        // The available balance is loaded from the server, so every caller gets a page on which
        // tv_ky_usdt is already filled.
        waitFor(() -> !text(details, R.id.tv_ky_usdt).isEmpty());
        assertEquals("0.5%", text(details, R.id.tv_dayIncome));
        return details;
    }

    @Test
    public void leaseAMachineSplitsThePriceAndLowersTheBalances() throws Exception {
        // The server compares the MD5 of the typed password, so the account stores the hash of
        // "123456"; the local flag marks a pay password as already set.
        demoAccount().put("payPassword", MD5Utils.md5("123456"));
        new SPUtils().putBoolean("is_set_pay_pw", true);
        KjzlItemDetailsActivity details = openFirstMachine();
        assertEquals("10000.00", text(details, R.id.tv_ky_usdt));
        click(details, R.id.tv_confirm_zl);
        // Confirming before any payment method is chosen only shows a toast and opens no dialog.
        assertEquals("请选择支付方式", lastToast());
        click(details, R.id.ll_pay_2);
        // Choosing the second payment option shows a 50.00 fee.
        assertEquals("50.00", text(details, R.id.tv_sx_usdt));
        click(details, R.id.tv_confirm_zl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.turnout_yes).performClick();
        idle();
        // An empty password is rejected in the dialog before any lease request is sent.
        assertEquals("密码不能为空", lastToast());
        ((TextView) dialog.findViewById(R.id.edit_pass)).setText("123456");
        dialog.findViewById(R.id.turnout_yes).performClick();
        idle();
        waitFor(() -> "租赁成功".equals(lastToast()));
        assertEquals("租赁成功", lastToast());
        // After the lease the balance is reloaded: 10000.00 − 50.00 = 9950.00.
        waitFor(() -> text(details, R.id.tv_ky_usdt).equals("9950.00"));
        assertEquals("9950.00", text(details, R.id.tv_ky_usdt));
    }

    @Test
    public void leasingWithoutATradePasswordOpensItsSetting() throws Exception {
        // This test leaves the account without payPassword and the local flag unset, so confirming
        // leads to the password-setting page.
        KjzlItemDetailsActivity details = openFirstMachine();
        click(details, R.id.ll_pay_1);
        click(details, R.id.tv_confirm_zl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_pass)).setText("123456");
        dialog.findViewById(R.id.turnout_yes).performClick();
        idle();
        // Even with a password typed, an account without a trade password gets this toast and is
        // sent to ResetTPwSettingActivity.
        assertEquals("未设置支付密码，跳到设置界面", lastToast());
        assertEquals(ResetTPwSettingActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void leaseRecordsListTheLeases() throws Exception {
        loginAsDemo();
        Map<String, Object> lease = new HashMap<>();
        lease.put("productName", "S1入门矿机");
        lease.put("payUsdt", 100.0);
        // isperiod 0 is expected to show as the status text asserted below.
        lease.put("isperiod", 0);
        // The list is put in a mutable ArrayList, presumably so the server can add to it later.
        demoAccount().put("leases", new ArrayList<Object>(Collections.singletonList(lease)));
        KjzlActivity list = start(KjzlActivity.class);
        click(list, R.id.image_kjzl_record);
        KjzlRecordActivity records = start(KjzlRecordActivity.class, nextStarted(list));
        RecyclerView rv = records.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        View row = row(rv, 0);
        assertEquals("S1入门矿机", text(row, R.id.tv_productName));
        assertEquals("挖矿中", text(row, R.id.tv_isperiod));
    }
}
