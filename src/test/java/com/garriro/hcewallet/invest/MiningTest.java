/*
 * Checks two screens. The mining screen shows the leased machine and yesterday's mining income,
 * and one button toggles mining on and off. The treasure screen moves HCE between the available
 * balance and the account's savings. deal drives the treasure popup: it opens it with a button,
 * types an amount, confirms, and returns the popup so a caller can retype after a refused amount.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.FenRunTreasureActivity;
import com.garriro.hcewallet.mvc.account.activity.ShouYiActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Yesterday's mining and the start/stop switch, coins into and out of the 分润宝. */
public class MiningTest extends InvestFlow {

    @Test
    public void miningShowsTheMachineAndStartsAndStops() throws Exception {
        Map<String, Object> lease = new HashMap<>();
        lease.put("productName", "矿机一号");
        StandInServer.kept(demoAccount(), "leases").add(lease);
        // Type 60 is mining income; this 3.5 from one day back is what the screen shows as the
        // machine's output.
        StandInServer.kept(demoAccount(), "profitLogs").add(profit(60, 3.5, 1));
        ShouYiActivity mining = start(ShouYiActivity.class);
        waitFor(() -> !text(mining, R.id.activity_shouyi_tv_kj_name).equals(""));
        assertEquals("矿机一号", text(mining, R.id.activity_shouyi_tv_kj_name));
        assertEquals("3.5", text(mining, R.id.activity_shouyi_tv_kj_zs));
        assertEquals(mining.getString(R.string.began_to_dig), text(mining, R.id.activity_shouyi_tv_wak));

        click(mining, R.id.activity_shouyi_tv_wak);
        waitFor(() -> text(mining, R.id.activity_shouyi_tv_wak).equals(mining.getString(R.string.in_the_mining)));
        // A value of 2 marks mining as started; the stop below sets it back to 1.
        assertEquals(2, demoAccount().get("machineOpen"));
        nextSecond();
        click(mining, R.id.activity_shouyi_tv_wak);
        waitFor(() -> text(mining, R.id.activity_shouyi_tv_wak).equals(mining.getString(R.string.began_to_dig)));
        assertEquals(1, demoAccount().get("machineOpen"));
    }

    @Test
    public void coinsGoIntoAndOutOfTheTreasure() throws Exception {
        // This is the available balance before any move; later checks expect it lowered by
        // whatever sits in savings.
        String hce = amount(balance("HCE"), "availableBalance");
        FenRunTreasureActivity treasure = start(FenRunTreasureActivity.class);
        waitFor(() -> !text(treasure, R.id.tvFenRunTotalNum).equals(""));

        // An empty amount is refused with the amount-error toast, and the same popup is reused for
        // the next try.
        View pop = deal(treasure, R.id.tvRollIn, "");
        assertEquals(treasure.getString(R.string.fen_run_pop_amount_error), lastToast());
        // eight digits, more than a float keeps
        ((TextView) pop.findViewById(R.id.fen_run_pop_amount)).setText("1234.5678");
        pop.findViewById(R.id.fen_run_pop_sure).performClick();
        waitFor(() -> "操作成功".equals(lastToast()));
        assertEquals("1234.5678", amount(demoAccount(), "savings"));
        assertEquals(plus(hce, "-1234.5678"), amount(balance("HCE"), "availableBalance"));

        // Rolling out 40 leaves 1234.5678 - 40 = 1194.5678 in savings and returns 40 to the
        // balance.
        deal(treasure, R.id.tvRollOut, "40");
        waitFor(() -> "1194.5678".equals(amount(demoAccount(), "savings")));
        assertEquals(plus(hce, "-1194.5678"), amount(balance("HCE"), "availableBalance"));

        // more than the treasure or the balance holds is refused, and the toast says so
        for (int button : new int[]{R.id.tvRollOut, R.id.tvRollIn}) {
            // Clearing the toasts keeps lastToast null until the refusal arrives, so an earlier
            // toast cannot satisfy the wait.
            ShadowToast.reset();
            deal(treasure, button, "99999999");
            waitFor(() -> lastToast() != null);
            idle();
            assertEquals("余额不足", lastToast());
        }
        // Neither refused move changed the savings.
        assertEquals("1194.5678", amount(demoAccount(), "savings"));
    }

    /** Opens the popup with a button, types the amount and confirms; returns the popup. */
    private static View deal(FenRunTreasureActivity treasure, int button, String amount) throws Exception {
        click(treasure, button);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.fen_run_pop_amount)).setText(amount);
        pop.findViewById(R.id.fen_run_pop_sure).performClick();
        idle();
        return pop;
    }
}
