/*
 * Covers the cloud merchant screens. The demo user applies and sees the pending state, while the
 * seeded merchant, reached by setting App.mToken directly, renames its account, views its deposit
 * bills, changes how it is paid and reaches customer service. The status and account screens are
 * opened with Fiat.open, so the After hook can end them, and the screens they launch are started
 * from the intents they produced. Results are checked both on screen and in the server's account
 * maps, which the submissions update.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ApllyTobecameCSActivity;
import com.garriro.hcewallet.mvc.account.activity.CSAccountManageActivity;
import com.garriro.hcewallet.mvc.account.activity.CashdepositRecordActivity;
import com.garriro.hcewallet.mvc.account.activity.ChangeNameActivity;
import com.garriro.hcewallet.mvc.account.activity.ChangePaymentMethodActivity;
import com.garriro.hcewallet.mvc.account.activity.CloudShopStatusActivity;
import com.garriro.hcewallet.mvc.account.activity.ContactCustomerServiceActivity;
import com.garriro.hcewallet.mvc.account.activity.MyCsAccountActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/** Apply to become a cloud merchant, the merchant account. */
public class CloudShopTest extends AppTest {

    @After
    public void closeScreens() {
        Fiat.closeAll();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anApplicationIsSentAndShownAsPending() throws Exception {
        loginAsDemo();
        CloudShopStatusActivity status = Fiat.open(CloudShopStatusActivity.class, new Intent());
        // ll_toapply is the panel shown while no application exists.
        waitFor(() -> status.findViewById(R.id.ll_toapply).getVisibility() == View.VISIBLE);
        click(status, R.id.tv_toapply_submit);
        ApllyTobecameCSActivity apply = start(ApllyTobecameCSActivity.class, nextStarted(status));
        type(apply, R.id.edt_name_csapply, "李");
        click(apply, R.id.tv_submit);
        // A one-character real name is refused with a message built from three string resources
        // stating a 2 to 20 length.
        assertEquals(apply.getString(R.string.layout_real_name) + apply.getString(R.string.only_allow) + apply.getString(R.string.verify_length2_20), lastToast());
        type(apply, R.id.edt_name_csapply, "李四");
        type(apply, R.id.edt_nick_csapply, "四号云商");
        type(apply, R.id.edt_phone_csapply, "13800000000");
        type(apply, R.id.edt_email_csapply, "li@example.com");
        // Choosing the bank type is what makes the bank fields below part of the application.
        click(apply, R.id.rl_type_bank);
        type(apply, R.id.edt_bankowner_csapply, "李四");
        type(apply, R.id.edt_bankname_csapply, "招商银行");
        type(apply, R.id.edt_bankaccount_csapply, "6222020000000007");
        Thread.sleep(1100); // the button takes one tap a second
        click(apply, R.id.tv_submit);
        waitFor(apply::isFinishing);
        // The status screen, still open, switches to the applying panel once the apply screen
        // finishes.
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_applying).getVisibility());
        assertEquals("李四", text(status, R.id.name_applying));
        // The application is stored under the demo account's merchant key.
        Map<String, Object> merchant = (Map<String, Object>) demoAccount().get("merchant");
        assertEquals("四号云商", merchant.get("merchantName"));
        assertEquals("6222020000000007", merchant.get("bankNo"));
    }

    @Test
    public void anApprovedMerchantManagesOrdersAndRenamesTheAccount() throws Exception {
        // The token is set directly instead of logging in, and the later check on the seeded
        // merchant shows that this token maps to that account.
        App.mToken = "merchant-token";
        CloudShopStatusActivity status = Fiat.open(CloudShopStatusActivity.class, new Intent());
        waitFor(() -> status.findViewById(R.id.ll_applyed).getVisibility() == View.VISIBLE);
        click(status, R.id.tv_manageorder);
        Intent manage = nextStarted(status);
        // Only the intent's target is checked; the manage screen itself is never started.
        assertEquals(CSAccountManageActivity.class.getName(), manage.getComponent().getClassName());

        MyCsAccountActivity account = Fiat.open(MyCsAccountActivity.class, new Intent());
        waitFor(() -> !text(account, R.id.tv_name).isEmpty());
        // The deposit is shown with a dollar sign, thousands separators and two decimals.
        assertEquals("$5,000.00", text(account, R.id.tv_cashdeposit_amount));
        click(account, R.id.iv_modify);
        ChangeNameActivity rename = start(ChangeNameActivity.class, nextStarted(account));
        // The rename screen opens prefilled with the current name.
        assertEquals(text(account, R.id.tv_name), text(rename, R.id.edt_name));
        type(rename, R.id.edt_name, "云商新名");
        // base_tv_right_text is the title bar's save action.
        rename.findViewById(R.id.base_tv_right_text).performClick();
        waitFor(rename::isFinishing);
        // The account screen shows the new name after the rename screen closes.
        assertEquals("云商新名", text(account, R.id.tv_name));
        assertEquals("云商新名", ((Map<?, ?>) server.accounts.get("13900000000").get("merchant")).get("merchantName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMerchantSeesItsDepositChangesItsPaymentMethodAndCallsService() throws Exception {
        App.mToken = "merchant-token";
        MyCsAccountActivity account = Fiat.open(MyCsAccountActivity.class, new Intent());
        idle();
        click(account, R.id.rl_cashdeposit_detail);
        CashdepositRecordActivity deposit = start(CashdepositRecordActivity.class, nextStarted(account));
        ListView bills = deposit.findViewById(R.id.lv);
        waitFor(() -> bills.getAdapter().getCount() > 1);
        // A ListView creates its child views only on layout, so getChildAt needs layOut first.
        layOut(bills);
        assertEquals("充值", ((android.widget.TextView) bills.getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString());
        assertEquals("+5000", ((android.widget.TextView) bills.getChildAt(0).findViewById(R.id.tv_record_amount)).getText().toString());

        // Alipay shows chosen when the screen opens, so its account alone is sent as an Alipay method
        click(account, R.id.rl_change_received_paymethod);
        ChangePaymentMethodActivity alipay = start(ChangePaymentMethodActivity.class, nextStarted(account));
        type(alipay, R.id.edt_alipay_account, "yun@example.com");
        click(alipay, R.id.tv_submit);
        waitFor(alipay::isFinishing);
        Map<String, Object> merchant = (Map<String, Object>) server.accounts.get("13900000000").get("merchant");
        // An Alipay method is stored as type 2 together with the account that was typed.
        assertEquals(2, merchant.get("type"));
        assertEquals("yun@example.com", merchant.get("account"));

        Thread.sleep(1100); // the row takes one tap a second
        click(account, R.id.rl_change_received_paymethod);
        ChangePaymentMethodActivity method = start(ChangePaymentMethodActivity.class, nextStarted(account));
        // rl_bank_check switches the form from Alipay to bank card.
        click(method, R.id.rl_bank_check);
        type(method, R.id.edt_bankcard_belonger, "王云");
        click(method, R.id.tv_submit);
        // A two-character owner name is refused with a message stating a 4 to 20 length, while the
        // four-character name below passes.
        assertEquals(method.getString(R.string.wrong_card_owner) + method.getString(R.string.only_allow)
                + method.getString(R.string.verify_length4_20), lastToast());
        type(method, R.id.edt_bankcard_belonger, "欧阳小云");
        type(method, R.id.edt_bank_name, "招商银行");
        type(method, R.id.edt_bankcard_account, "6225880000000009");
        type(method, R.id.edt_bankcard_address, "深圳分行");
        Thread.sleep(1100); // the button takes one tap a second
        click(method, R.id.tv_submit);
        waitFor(method::isFinishing);
        assertEquals(method.getString(R.string.change_success), lastToast());
        // The merchant map read after the Alipay change is still the live object, so it shows the
        // bank update.
        assertEquals("欧阳小云", merchant.get("accountOwner"));
        assertEquals("6225880000000009", merchant.get("bankNo"));

        // The right action in the account screen's title bar opens customer service.
        account.findViewById(R.id.base_tv_right_text).performClick();
        ContactCustomerServiceActivity service = start(ContactCustomerServiceActivity.class, nextStarted(account));
        click(service, R.id.rl_callmi);
        Intent dial = nextStarted(service);
        // ACTION_DIAL only fills in the dialer, so the test needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000001", dial.getDataString());
    }
}
