/*
 * Drives the deposit screen, the deposit records, transfer out with its history, and internal
 * transfer against the test server. A coin is picked as row 4 of a dialog or popup list, which
 * these tests expect to be USDT_QC. Each test fills in the fields and confirms in the dialog the
 * screen opens. It then checks the toast and the balances kept on the server. SMS and captcha
 * codes are read from the server's maps for the demo phone.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.VirtualCoinInActivityTwo;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinTransferRecordActivity;
import com.garriro.hcewallet.mvc.home.activity.WithDrawDetailsActivity;
import com.garriro.hcewallet.mvc.home.activity.WithdrawActivity;
import com.garriro.hcewallet.mvc.infomation.activity.InternalTransferActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Receive a coin, its deposit records, transfer out, its history, internal transfer. */
public class TransferTest extends WalletFlow {

    @Test
    public void depositScreenShowsTheAddressOfTheCoinPickedAndItsDeposits() throws Exception {
        session();
        VirtualCoinInActivityTwo in = start(VirtualCoinInActivityTwo.class);
        // The address of the coin the screen opens on begins with "0x" once it has loaded.
        waitFor(() -> text(in, R.id.tc_bindAddress).startsWith("0x"));
        assertEquals("BTC_USDT", text(in, R.id.tv_select_coin));
        click(in, R.id.tv_select_coin);
        RecyclerView coins = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wallettype_rv);
        row(coins, 4).performClick();
        assertEquals("USDT_QC", text(in, R.id.tv_select_coin));
        Map<?, ?> usdt = (Map<?, ?>) ((Map<?, ?>) demoAccount().get("balances")).get("USDT");
        // The address shown must equal the bindAddress the server keeps for USDT.
        waitFor(() -> text(in, R.id.tc_bindAddress).equals(usdt.get("bindAddress")));
        assertNotNull(((ImageView) in.findViewById(R.id.img_address)).getDrawable());

        click(in, R.id.activity_account_in_menu);
        Intent records = nextStarted(in);
        // The menu opens the record list for received transfers, passing "RECEIVED" as the type
        // extra.
        assertEquals("RECEIVED", records.getStringExtra("type"));
        VirtualCoinTransferRecordActivity list = start(VirtualCoinTransferRecordActivity.class, records);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    @Test
    public void transferOutLowersTheBalanceAndShowsInTheHistory() throws Exception {
        session();
        WithdrawActivity out = start(WithdrawActivity.class);
        click(out, R.id.relat_coin_select);
        // Here the coin list sits in a popup window, not a dialog, so it is reached through
        // Wallet.popup().
        row((RecyclerView) Wallet.popup().findViewById(R.id.popup_rv), 4).performClick();
        assertEquals("USDT_QC", text(out, R.id.withdraw_bname));
        double before = balance(demoAccount(), "USDT");
        // The available amount is shown as the balance cut to a whole number. For example, 1000.0
        // is shown as "1000".
        waitFor(() -> text(out, R.id.withdraw_inmoney).equals(String.valueOf((long) before)));
        // USDT's fixed fee
        waitFor(() -> text(out, R.id.withdraw_outmoney).equals("2"));
        assertEquals("2", text(out, R.id.withdraw_outmoney));
        tap(out, R.id.withdraw_btn);
        // Confirming with no amount gives the empty-price toast.
        assertEquals(out.getString(R.string.account_virtual_price_empty), lastToast());
        type(out, R.id.withdraw_outnum, String.valueOf(before + 1));
        click(out, R.id.withdraw_btn);
        // One more than the balance is refused on the screen with the insufficient-balance toast,
        // before any request.
        assertEquals("余额不足，无法转出", lastToast());

        // below USDT's least amount of 10
        type(out, R.id.withdraw_outnum, "5");
        type(out, R.id.withdraw_accountedi, "0xabc0000000000000000000000000000000000001");
        captcha(out, R.id.withdraw_icocodeedi);
        click(out, R.id.withdraw_codebtn);
        waitFor(() -> server.verifyCodes.containsKey(DEMO_PHONE));
        type(out, R.id.withdraw_codeedi, server.verifyCodes.get(DEMO_PHONE));
        type(out, R.id.withdraw_pass, PAY);
        click(out, R.id.withdraw_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.turnout_yes).performClick();
        // The amount passes the screen's checks and is refused by the server, which allows only 10
        // to 50000.
        waitFor(() -> "转出数量须在10到50000之间".equals(lastToast()));
        assertEquals("转出数量须在10到50000之间", lastToast());

        // The server balance is taken before the accepted transfer.
        String usdt = amount(balance("USDT"), "availableBalance");
        type(out, R.id.withdraw_outnum, "100");
        click(out, R.id.withdraw_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.turnout_yes).performClick();
        waitFor(out::isFinishing);
        assertEquals("转出成功!", lastToast());
        // the amount and the fee
        assertEquals(plus(usdt, "-102"), amount(balance("USDT"), "availableBalance"));

        click(out, R.id.withdraw_detail_icon);
        // The history screen is started with the intent the detail icon fired.
        WithDrawDetailsActivity history = start(WithDrawDetailsActivity.class, nextStarted(out));
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        TextView address = row(rows, 0).findViewById(R.id.tv_address);
        // The newest withdrawal is at row 0 and shows the address it was sent to.
        assertEquals("0xabc0000000000000000000000000000000000001", address.getText().toString());
    }

    @Test
    public void transferOutOfTheOpeningCoinSendsItsAmountAtThatCoinsPrice() throws Exception {
        session();
        WithdrawActivity out = start(WithdrawActivity.class);
        assertEquals("BTC_USDT", text(out, R.id.withdraw_bname));
        // The opening coin's balance is 0.5.
        waitFor(() -> text(out, R.id.withdraw_inmoney).equals("0.5"));
        type(out, R.id.withdraw_outnum, "0.4");
        type(out, R.id.withdraw_accountedi, "0xabc0000000000000000000000000000000000001");
        // No code is requested here, because the test stops at the confirmation dialog and never
        // sends.
        type(out, R.id.withdraw_codeedi, "1234");
        type(out, R.id.withdraw_pass, PAY);
        // The screen's private price field is read by reflection. The click has to wait until the
        // price has loaded and is no longer 0.
        waitFor(() -> (double) ReflectionHelpers.getField(out, "price") > 0);
        click(out, R.id.withdraw_btn);
        // less BTC's fixed fee of 0.0005, at 42700 USDT, 6.9 CNY each
        assertEquals((0.4 - 0.0005) / (42700 * 6.9), (double) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "coinAmount"), 1e-12);
    }

    @Test
    public void internalTransferMovesTheCoinToAnotherUser() throws Exception {
        session();
        InternalTransferActivity out = start(InternalTransferActivity.class);
        click(out, R.id.relat_coin_select);
        row((RecyclerView) Wallet.popup().findViewById(R.id.popup_rv), 4).performClick();
        // The amount is checked first, then the receiving account.
        tap(out, R.id.withdraw_btn);
        assertEquals("输入数量不能为空", lastToast());
        type(out, R.id.withdraw_outnum, "50");
        click(out, R.id.withdraw_btn);
        assertEquals("转出账号不能为空", lastToast());

        // The receiver's server balance before the transfer.
        double theirs = balance(server.accounts.get("13900000000"), "USDT");
        type(out, R.id.withdraw_accountedi, "13900000000");
        // Only the captcha and the trade password are needed here. No SMS code is requested.
        captcha(out, R.id.withdraw_icocodeedi);
        type(out, R.id.withdraw_pass, PAY);
        click(out, R.id.withdraw_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.turnout_yes).performClick();
        waitFor(out::isFinishing);
        assertEquals("转出成功!", lastToast());
        // The receiver gains the full 50.
        assertEquals(theirs + 50, balance(server.accounts.get("13900000000"), "USDT"), 1e-9);
        // Confirming closes the confirmation dialog as well as finishing the screen.
        assertTrue(!confirm.isShowing());
    }
}
