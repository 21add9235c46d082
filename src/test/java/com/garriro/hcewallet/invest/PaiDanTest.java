/*
 * Places a 派单 order through the order screen and checks the once-a-day limit, then seeds orders
 * and checks how the record screen shows them and switches their recast. The first test runs the
 * full path: pick a period from a popup, open the pay-password dialog, confirm, and see the USDT
 * balance, the stored order and the remaining-count caption change. The second also binds one row
 * holder to two orders in turn, to check that a reused row drops the captions of the earlier
 * order.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.PaiDanActivity;
import com.garriro.hcewallet.mvc.infomation.activity.PandanRecordActivity;
import com.garriro.hcewallet.utils.MD5Util;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Place a 派单 order (once a day), its record and its recast switch. */
public class PaiDanTest extends InvestFlow {

    @Test
    public void anOrderOfTheChosenDaysIsPlacedOnceADay() throws Exception {
        // Stores the pay password as MD5Util's encoding of the PIN typed later, so the dialog's
        // check can pass.
        demoAccount().put("payPassword", MD5Util.encode("123456"));
        double usdt = balance(demoAccount(), "USDT");
        PaiDanActivity paiDan = start(PaiDanActivity.class);
        waitFor(() -> !text(paiDan, R.id.paidan_haved).equals(""));
        assertEquals("1000", text(paiDan, R.id.paidan_momey));
        assertEquals("今日剩余排单次数:1", text(paiDan, R.id.paidan_num));
        click(paiDan, R.id.paidan_daylay);
        RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_rv);
        // Row 1 of the popup is the 15-day period; the screen then shows 15 days and 150.0.
        row(days, 1).performClick();
        assertEquals("15", text(paiDan, R.id.paidan_day));
        assertEquals("150.0", text(paiDan, R.id.paidan_haved));

        click(paiDan, R.id.paidan_btn);
        Dialog password = ShadowDialog.getLatestDialog();
        // Confirming with an empty field only shows a toast; the same dialog is then filled in.
        password.findViewById(R.id.dialog_passbtn).performClick();
        idle();
        assertEquals(paiDan.getString(R.string.please_input_pwd), lastToast());
        ((TextView) password.findViewById(R.id.dialog_passedi)).setText("123456");
        password.findViewById(R.id.dialog_passbtn).performClick();
        // The caption's count drops from 1 to 0 once the order goes through.
        waitFor(() -> text(paiDan, R.id.paidan_num).endsWith(":0"));
        assertEquals(paiDan.getString(R.string.deal_trade_success), lastToast());
        assertEquals(usdt - 1000, balance(demoAccount(), "USDT"), 1e-9);
        Map<?, ?> order = (Map<?, ?>) StandInServer.kept(demoAccount(), "invests").get(0);
        assertEquals(15, order.get("period"));

        click(paiDan, R.id.paidan_btn);
        // With the day's one order used up, a second tap is refused with a toast.
        assertEquals("您今日的排单次数已用完", lastToast());
    }

    @Test
    public void theRecordShowsTheOrderAndSwitchesItsRecast() throws Exception {
        StandInServer.kept(demoAccount(), "invests").add(invest(2000));
        Map<String, Object> running = invest(1000);
        // Status 2, with a start time and a period, makes this the running order; the first order
        // stays queued with status 1.
        running.put("status", 2);
        running.put("startTime", running.get("createTime"));
        running.put("period", 15);
        StandInServer.kept(demoAccount(), "invests").add(running);
        PaiDanActivity paiDan = start(PaiDanActivity.class);
        click(paiDan, R.id.paidan_biao);
        PandanRecordActivity records = start(PandanRecordActivity.class, nextStarted(paiDan));
        RecyclerView list = records.findViewById(R.id.pandan_record_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewById(R.id.adapter_record_money) != null);
        View order = row(list, 0);
        assertEquals("2000", text(order, R.id.adapter_record_money));
        assertEquals("排队中", text(order, R.id.adapter_record_type));
        assertEquals(records.getString(R.string.end_automatic_recast), text(order, R.id.adapter_record_paidan));
        // a row that showed a running order keeps no start or end caption once it shows a queued one
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of the running order's view type is bound to position 1 and then to 0, so
        // it acts as a recycled row.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(recycled, 1);
        assertEquals(records.getString(R.string.pandan_start), text(recycled.itemView, R.id.adapter_record_time_text));
        adapter.bindViewHolder(recycled, 0);
        assertEquals("", text(recycled.itemView, R.id.adapter_record_time_text));
        assertEquals("", text(recycled.itemView, R.id.adapter_record_alltime_text));

        order.findViewById(R.id.adapter_record_paidan).performClick();
        waitFor(() -> text(order, R.id.adapter_record_paidan).equals(records.getString(R.string.open_automatic_recast)));
        // The click changes the stored order's type from 1 to 2.
        assertEquals(2, ((Map<?, ?>) StandInServer.kept(demoAccount(), "invests").get(0)).get("type"));
    }
}
