/*
 * Starts older screens directly and checks what each one loads from the test server. The screens
 * are the balance list, the deposit screens, the single-coin wallet, the deposit bill list and the
 * account bill. The real-name preference decides whether a tap on the balance list opens the
 * deposit screen or the certification screen. One test replaces the server's bind-address route
 * with a delay on one coin. It checks that the address shown follows the last pick rather than the
 * last answer to arrive.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.VirtualCoinInActivityTwoBiao;
import com.garriro.hcewallet.mvc.account.activity.BillActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinInActivity;
import com.garriro.hcewallet.mvc.account.activity.WalletHouseActivity;
import com.garriro.hcewallet.mvc.infomation.activity.WalletActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Screens nothing opens, started as Android would: the older balance list, the older
 * deposit screens, the deposit bill list, the account bill with its date filter. */
public class OlderScreensTest extends WalletFlow {

    @Test
    public void olderBalanceListOpensTheDepositScreenOnceVerified() throws Exception {
        session();
        WalletHouseActivity house = start(WalletHouseActivity.class);
        ListView list = house.findViewById(R.id.lv_wallet);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // 0 in is_real_name_verify makes a tap show the toast and start RealNameCertifyActivity
        // instead of the deposit screen.
        new SPUtils().putInt("is_real_name_verify", 0);
        list.performItemClick(null, 0, 0);
        assertEquals(house.getString(R.string.c2_authenticated), lastToast());
        assertEquals(RealNameCertifyActivity.class.getName(), nextStarted(house).getComponent().getClassName());
        new SPUtils().putInt("is_real_name_verify", 1);
        list.performItemClick(null, 0, 0);
        Intent open = nextStarted(house);
        // Once verified, the first row opens the deposit screen for USDT, passed as the coinsymbol
        // extra.
        assertEquals("USDT", open.getStringExtra("coinsymbol"));

        VirtualCoinInActivity in = start(VirtualCoinInActivity.class, open);
        // The balance is shown after a leading space, as the double's default string form.
        assertEquals(" " + balance(demoAccount(), "USDT"), text(in, R.id.tv_can_use_wallet));
        ImageView qr = in.findViewById(R.id.img_address);
        // The QR image is drawn only once the address has arrived, hence the wait.
        waitFor(() -> qr.getDrawable() != null);

        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> text(wallet, R.id.frame_wallet_usable).length() > 0 && text(wallet, R.id.frame_wallet_address).length() > 0);
        assertEquals("USDT", text(wallet, R.id.frame_wallet_usabletype));
        assertNotNull(((ImageView) wallet.findViewById(R.id.frame_wallet_img)).getDrawable());
    }

    @Test
    public void theWalletOpensOnItsOwnCoinBeforeTheCoinsAreLoaded() throws Exception {
        loginAsDemo();
        // With the coin list emptied, the title shows QC without waiting for any coin data.
        App.coinInfoBean = new ArrayList<>();
        WalletActivity wallet = start(WalletActivity.class);
        assertEquals("QC", text(wallet, R.id.frame_wallet_title));
    }

    @Test
    public void theAddressShownIsTheLastCoinPickedEvenWhenAnEarlierAnswerComesLater() throws Exception {
        session();
        WalletActivity wallet = start(WalletActivity.class);
        idle();
        // the first coin's address takes longer to come than the second's
        server.route("finance/bind-address", call -> {
            if (call.param("coinname").equals(App.coinInfoBean.get(1).getName())) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return "address of " + call.param("coinname");
        });
        for (int coin : new int[]{1, 2}) {
            click(wallet, R.id.frame_wallet_rlay);
            row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wallettype_rv), coin).performClick();
        }
        // 700 ms exceeds the 500 ms delay, so coin 1's late answer has arrived before the check.
        Thread.sleep(700);
        idle();
        // Coin 2's address must still be shown, so the late answer for coin 1 is expected to be
        // ignored.
        assertEquals("address of " + App.coinInfoBean.get(2).getName(), text(wallet, R.id.frame_wallet_address));
    }

    @Test
    public void depositBillsAndAccountBillAreListed() throws Exception {
        loginAsDemo();
        VirtualCoinInActivityTwoBiao deposits = start(VirtualCoinInActivityTwoBiao.class);
        RecyclerView rows = deposits.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);

        BillActivity bill = start(BillActivity.class);
        ListView lv = bill.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() > 1);
        click(bill, R.id.btn_search);
        // A search with no dates at all stops at the start-time toast.
        assertEquals(bill.getString(R.string.account_input_start_time), lastToast());
        // The labels are typed into directly rather than set through the dialog. A begin date
        // after the end date then gives the time-error toast.
        type(bill, R.id.tv_begin_time, "2024-01-03");
        type(bill, R.id.tv_end_time, "2024-01-01");
        click(bill, R.id.btn_search);
        assertEquals(bill.getString(R.string.common_time_is_error), lastToast());
    }
}
