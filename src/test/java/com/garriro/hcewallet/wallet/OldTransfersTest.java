/*
 * Drives the older on-chain withdrawal screen and the lock-up transfer screen. Each test opens a
 * session, marks the trade password as set, and picks USDT through pickUsdt. It then fills in the
 * fields and taps confirm. It checks the toast first for a rejected input, then for a sent one,
 * and finally reads both accounts' balances from the test server. smsCode requests the code the
 * server records for the demo phone and types it.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.LockUpTransferActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinOutActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Screens nothing opens, started as Android would: the older on-chain withdrawal, the
 * lock-up transfer to a phone. */
public class OldTransfersTest extends WalletFlow {
    /**
     * The receiving account, looked up on the test server by this phone number in server.accounts.
     */
    private static final String OTHER = "13900000000";

    @Test
    public void olderWithdrawalSendsTheCoinOut() throws Exception {
        session();
        // Sets the preference flag the screens read to tell whether a trade password exists.
        new SPUtils().putBoolean("is_set_pay_pw", true);
        VirtualCoinOutActivity out = start(VirtualCoinOutActivity.class);
        pickUsdt(out);
        // The server-side available USDT balance before anything is sent, kept as a string for
        // plus().
        String before = amount(balance("USDT"), "availableBalance");
        waitFor(() -> text(out, R.id.tv_balance).length() > 0);
        type(out, R.id.et_transaction_address, "0xold0000000000000000000000000000000000001");
        // above the balance plus USDT's fee of 2, which is what the screen lets through
        type(out, R.id.et_transaction_nums, plus(before, "3"));
        smsCode(out);
        type(out, R.id.et_transaction_password, PAY);
        click(out, R.id.btn_confirm_transfer);
        // The amount plus its fee exceeds the balance, so the screen refuses with the
        // fee-not-enough toast.
        assertEquals(out.getString(R.string.account_virtual_fee_notenough), lastToast());

        // 100 plus the fee of 2 fits within the balance. The trade password is typed again before
        // the second confirm.
        type(out, R.id.et_transaction_nums, "100");
        type(out, R.id.et_transaction_password, PAY);
        Thread.sleep(2100);
        click(out, R.id.btn_confirm_transfer);
        waitFor(out::isFinishing);
        assertEquals(out.getString(R.string.account_virtual_transfer_success), lastToast());
        // and the fee
        assertEquals(plus(before, "-102"), amount(balance("USDT"), "availableBalance"));
        // The transfer just made is read from index 0 of the account's transfers.
        assertEquals("0xold0000000000000000000000000000000000001",
                ((Map<?, ?>) ((List<?>) demoAccount().get("transfers")).get(0)).get("address"));
    }

    @Test
    public void lockUpTransferFreezesTheAmountForTheReceiver() throws Exception {
        session();
        new SPUtils().putBoolean("is_set_pay_pw", true);
        LockUpTransferActivity out = start(LockUpTransferActivity.class);
        pickUsdt(out);
        // eight digits, more than a float keeps
        type(out, R.id.et_transaction_nums, "1234.5678");
        Thread.sleep(2100);
        click(out, R.id.btn_confirm_transfer);
        // An amount alone is not enough: with no receiver phone typed, the screen asks for the
        // mobile number.
        assertEquals(out.getString(R.string.Please_enter_the_mobile), lastToast());

        String before = amount(balance("USDT"), "availableBalance");
        // The fee is shown with two decimals and the coin name.
        assertEquals("2.00 USDT", text(out, R.id.tv_transferFee));
        type(out, R.id.etUserName, OTHER);
        smsCode(out);
        type(out, R.id.et_transaction_password, PAY);
        Thread.sleep(2100);
        click(out, R.id.btn_confirm_transfer);
        waitFor(() -> out.getString(R.string.operate_successfully).equals(lastToast()));
        assertEquals(out.getString(R.string.operate_successfully), lastToast());
        // The sender pays the amount plus the fee of 2: 1234.5678 + 2 = 1236.5678.
        assertEquals(plus(before, "-1236.5678"), amount(balance("USDT"), "availableBalance"));
        Map<?, ?> theirs = (Map<?, ?>) ((Map<?, ?>) server.accounts.get(OTHER).get("balances")).get("USDT");
        // The receiver gets the full amount, without the fee, held in receiveFreezeBalance. The
        // 1e-9 tolerance requires all eight digits to arrive.
        assertEquals(1234.5678, ((Number) theirs.get("receiveFreezeBalance")).doubleValue(), 1e-9);
    }

    /** Picks USDT in the coin sheet and waits for its balance. */
    private static void pickUsdt(Activity screen) throws Exception {
        click(screen, R.id.rl_coin_type);
        ViewGroup coins = ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_main);
        for (int i = 0; i < coins.getChildCount(); i++) {
            // Every row whose text matches is tapped. There is no break, so the loop runs over the
            // whole sheet.
            if (((TextView) coins.getChildAt(i)).getText().toString().equals("USDT(USDT_QC)")) {
                coins.getChildAt(i).performClick();
            }
        }
        waitFor(() -> text(screen, R.id.tv_coin_type).equals("USDT(USDT_QC)"));
        assertEquals("USDT(USDT_QC)", text(screen, R.id.tv_coin_type));
    }

    /** Types the captcha, asks for the SMS code and types it. */
    private void smsCode(Activity screen) throws Exception {
        captcha(screen, R.id.et_captcha_image_code);
        click(screen, R.id.btn_verify_code);
        // The server keeps the last SMS code per phone number, so its presence shows that the
        // request went through.
        waitFor(() -> server.verifyCodes.containsKey(DEMO_PHONE));
        type(screen, R.id.et_verify_code, server.verifyCodes.get(DEMO_PHONE));
    }
}
