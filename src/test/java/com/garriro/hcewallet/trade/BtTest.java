/*
 * Checks the queue-product screens against the server's demo account. One test buys a product,
 * passing through the pay-password dialog's empty, unset and accepted cases. Another shows that a
 * confirm tap made before the chosen product has loaded orders nothing. A third walks a queued
 * order from the records list through matching to its deal screen. Each test seeds or reads the
 * server account directly, and it launches every intent it expects itself.
 */
package com.garriro.hcewallet.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import backend.StandInServer;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.mvc.bt.activity.BtPaiDanRecordActivity;
import com.garriro.hcewallet.mvc.bt.activity.BtTransactionActivity;
import com.garriro.hcewallet.mvc.bt.activity.DealRecordActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.hys.utils.MD5Utils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Buy a queue product, start matching, the queue records and their deals (opened by intent). */
public class BtTest extends AppTest {

    @Before
    public void session() {
        loginAsDemo();
    }

    @Test
    public void buyingTheSecondProductWithThePayPasswordQueuesIt() throws Exception {
        BtTransactionActivity screen = start(BtTransactionActivity.class);
        // The products load asynchronously, and the first one, BT一号, must be on screen before its
        // queue amount of 50000.0 is checked.
        waitFor(() -> text(screen, R.id.tv_bt_name).equals("BT一号"));
        assertEquals("50000.0", text(screen, R.id.tv_qc_money));

        click(screen, R.id.image_select);
        // The product picker is a popup window, so its list is reached through the application's
        // latest popup and not through the activity.
        RecyclerView products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_rv);
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking position 1 reloads the product, and waiting for its bond of 5000.0 makes sure
        // its details are in before confirming.
        waitFor(() -> text(screen, R.id.tv_bond).equals("5000.0"));
        assertEquals("BT二号", text(screen, R.id.tv_bt_name));

        click(screen, R.id.tv_confirm_paidan);
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog, R.id.dialog_passbtn);
        // An empty password field only brings up the enter-password toast, and nothing is ordered.
        assertEquals("请输入交易密码", lastToast());
        ((TextView) dialog.findViewById(R.id.dialog_passedi)).setText("123456");
        press(dialog, R.id.dialog_passbtn);
        assertEquals("未设置交易密码，请设置", lastToast());
        // A typed password while no pay password is set routes to ResetTPwSettingActivity instead
        // of ordering.
        assertEquals(ResetTPwSettingActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // The pay password is marked as set in both places the flow checks: the local SPUtils
        // flag, and the server account, which holds the MD5 of 123456 so that the typed 123456
        // matches.
        new SPUtils().putBoolean("is_set_pay_pw", true);
        demoAccount().put("payPassword", MD5Utils.md5("123456"));
        click(screen, R.id.tv_confirm_paidan);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_passedi)).setText("123456");
        press(dialog, R.id.dialog_passbtn);
        waitFor(() -> "排单成功".equals(lastToast()));
        assertEquals("排单成功", lastToast());
        // The order takes the 5000 bond from QC, so 50000 - 5000 = 45000 stays available, and the
        // first queued order names BT二号.
        assertEquals("45000", amount(balance("QC"), "availableBalance"));
        assertEquals("BT二号", StandInServer.<Map<String, Object>>kept(demoAccount(), "queueOrders").get(0).get("productName"));
    }

    @Test
    public void aConfirmBeforeTheChosenProductLoadsDoesNotOrderTheEarlierOne() throws Exception {
        BtTransactionActivity screen = start(BtTransactionActivity.class);
        waitFor(() -> text(screen, R.id.tv_bt_name).equals("BT一号"));
        click(screen, R.id.image_select);
        RecyclerView products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_rv);
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the confirm tap comes while the screen already names BT二号 but its answer has not come back
        screen.findViewById(R.id.tv_confirm_paidan).performClick();
        // The name has already changed to BT二号 even though its details are still unanswered.
        assertEquals("BT二号", text(screen, R.id.tv_bt_name));
        // The tap is rejected with the empty-product-id toast and no password dialog opens, so
        // neither product is ordered.
        assertEquals("产品id不能为空", lastToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recordsStartMatchingAQueuedOrderAndShowItsDeals() throws Exception {
        // A buy order in state 2, put straight into the server's queueOrders, gives the records
        // screen exactly one row.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", 7);
        o.put("type", "buy");
        o.put("productName", "BT一号");
        o.put("unitPrice", "1000.0");
        o.put("productAmount", "1000.0");
        o.put("dailyInterestAmount", "10.0");
        o.put("createTime", "2024-01-02 10:00:00");
        o.put("endTime", "");
        o.put("state", 2);
        o.put("stateName", "待匹配");
        o.put("deals", new ArrayList<Object>());
        StandInServer.<Map<String, Object>>kept(demoAccount(), "queueOrders").add(o);

        BtTransactionActivity bt = start(BtTransactionActivity.class);
        click(bt, R.id.frame_record_right);
        Intent next = nextStarted(bt);
        assertEquals(BtPaiDanRecordActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only recorded, so the test launches the records screen from it.
        BtPaiDanRecordActivity records = start(BtPaiDanRecordActivity.class, next);
        RecyclerView buys = records.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerview);
        waitFor(() -> state(buys).equals("待匹配"));
        assertEquals("买入", text(buys, R.id.tv_but_or_sell));

        // The first tap on a pending row starts matching: the server moves the order from state 2
        // to 3, and the row shows 已匹配.
        buys.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> state(buys).equals("已匹配"));
        assertEquals("匹配成功", lastToast());
        assertEquals(3, o.get("state"));

        // A second tap on the now matched row opens its deals, passing order id 7 as the orderId
        // extra.
        buys.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent deals = nextStarted(records);
        assertEquals(DealRecordActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals(7, deals.getIntExtra("orderId", 0));
        DealRecordActivity dealScreen = start(DealRecordActivity.class, deals);
        RecyclerView list = dealScreen.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewById(R.id.tv_money) != null);
        assertEquals("1000.0", text(list, R.id.tv_money));
        assertEquals("平台", text(list, R.id.tv_mobile));
    }

    /** A tap on a dialog's button, then the looper turn that lets the next tap through. */
    private static void press(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String state(RecyclerView list) {
        // Returns an empty string until a row has been bound, so waitFor can poll before the list
        // has loaded.
        return list.findViewById(R.id.tv_state) == null ? "" : text(list, R.id.tv_state);
    }
}
