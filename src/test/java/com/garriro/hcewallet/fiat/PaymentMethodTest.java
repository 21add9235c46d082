/*
 * Covers the demo user's receiving methods (bank and WeChat accounts) and the exchange-rate list.
 * The add tests fill the form and tap, waiting past the one-tap-a-second throttle with sleeps.
 * They then check toasts and the bankAddresses list in the server's demo account map, where
 * bankType 0 marks the bank entry and 2 the WeChat one. PaymentMethodActivity is opened through
 * Fiat and is closed after every test.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.AddAiliWeChatAddressActivity;
import com.garriro.hcewallet.mvc.account.activity.AddBankAddressActivity;
import com.garriro.hcewallet.mvc.account.activity.BankAddressShowActivity;
import com.garriro.hcewallet.mvc.account.activity.PaymentMethodActivity;
import com.garriro.hcewallet.mvc.account.activity.QueryRateActivity;
import java.util.List;
import java.util.Map;
import android.widget.ListView;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C2C receiving methods, exchange rates. */
public class PaymentMethodTest extends AppTest {

    @After
    public void closeScreens() {
        // Runs after each test, passed or failed, closing the screens opened through Fiat.
        Fiat.closeAll();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBankAccountIsAddedSwitchedOffAndDeleted() throws Exception {
        loginAsDemo();
        AddBankAddressActivity add = start(AddBankAddressActivity.class);
        // An empty form is refused with the account prompt toast before any request is sent.
        click(add, R.id.bt_set);
        assertEquals(add.getString(R.string.please_input_account), lastToast());
        type(add, R.id.et_account, "6222020000000007");
        type(add, R.id.et_open_account, "招商银行");
        Thread.sleep(1100); // the button takes one tap a second
        click(add, R.id.bt_set);
        waitFor(add::isFinishing);

        PaymentMethodActivity methods = Fiat.open(PaymentMethodActivity.class, new Intent());
        // The bank row's bind status shows the bound label once the screen has loaded the new
        // account.
        waitFor(() -> text(methods, R.id.tv_bank_bind_status).equals(methods.getString(R.string.account_email_binded)));
        // Toggling the bank switch must set the saved entry's status to 0 on the server.
        click(methods, R.id.sb_bank);
        List<Map<String, Object>> saved = (List<Map<String, Object>>) demoAccount().get("bankAddresses");
        // The test holds the same map the server changes, so polling its status sees the switch
        // take effect.
        Map<String, Object> bank = saved.stream().filter(m -> ((Number) m.get("bankType")).intValue() == 0).findFirst().get();
        waitFor(() -> ((Number) bank.get("status")).intValue() == 0);
        assertEquals(0, ((Number) bank.get("status")).intValue());

        click(methods, R.id.ll_bank);
        BankAddressShowActivity show = start(BankAddressShowActivity.class, nextStarted(methods));
        assertEquals("6222020000000007", text(show, R.id.tv_account_name));
        click(show, R.id.activity_address_tv_delete);
        // The delete waits for the dialog's yes; after it, no bankType 0 entry is left in the
        // server's list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(show::isFinishing);
        assertEquals(show.getString(R.string.account_contact_delete_success), lastToast());
        assertTrue(saved.stream().noneMatch(m -> ((Number) m.get("bankType")).intValue() == 0));
    }

    @Test
    public void ratesAreListedWithTheUpdateTime() throws Exception {
        // No login happens first: the rates screen must list three entries and a non-empty update
        // time.
        QueryRateActivity rates = start(QueryRateActivity.class);
        ListView list = rates.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getCount() > 2);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(!text(rates, R.id.tv_time).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWeChatAccountIsAddedWithItsUploadedQrCode() throws Exception {
        loginAsDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PaymentMethodActivity methods = Fiat.open(PaymentMethodActivity.class, new Intent());
        // idle lets the screen finish loading before its WeChat row is tapped.
        idle();
        click(methods, R.id.ll_we_chat);
        AddAiliWeChatAddressActivity add = start(AddAiliWeChatAddressActivity.class, nextStarted(methods));
        assertEquals(add.getString(R.string.add_we_chat), text(add, R.id.activity_ali_tv_title));
        type(add, R.id.et_account, "wx_zhangsan");
        type(add, R.id.et_real_name, "张三");
        click(add, R.id.bt_set);
        // Without an uploaded QR code the form is refused with the add-code toast, even with both
        // fields filled.
        assertEquals(add.getString(R.string.add_code_collection), lastToast());

        // Counts the server's stored objects first, so the pick of three album bytes must add
        // exactly one upload.
        int uploads = server.objects.size();
        Thread.sleep(1100); // the code image takes one tap a second
        click(add, R.id.iv_code);
        pickFromAlbum(add, (byte) 1, (byte) 2, (byte) 3);
        waitFor(() -> server.objects.size() > uploads);
        assertEquals(uploads + 1, server.objects.size());
        Thread.sleep(1100);
        click(add, R.id.bt_set);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.account_add_success), lastToast());
        Map<String, Object> weChat = ((List<Map<String, Object>>) demoAccount().get("bankAddresses")).stream()
                .filter(m -> ((Number) m.get("bankType")).intValue() == 2).findFirst().get();
        assertEquals("wx_zhangsan", weChat.get("bankNo"));
        // The saved entry keeps the account typed and a receipt code ending in .jpg, and the
        // payment-method screen, still open, updates its WeChat bind status.
        assertTrue(((String) weChat.get("receiptCode")).endsWith(".jpg"));
        waitFor(() -> text(methods, R.id.tv_we_chat_bind_status).equals(methods.getString(R.string.account_email_binded)));
        assertEquals(methods.getString(R.string.account_email_binded), text(methods, R.id.tv_we_chat_bind_status));
    }
}
