/*
 * Checks the entrust screen that opens from the trade tab's entrust link. The demo account's
 * orders are replaced with one open, one cancelled and one dealt order. The test then checks that
 * the current page lists only the open order and the history page lists the other two. The helpers
 * reach each page's ListView through its fragment and read its rows.
 */
package com.garriro.hcewallet.trade;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.CommissionedActivity;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** My current and historical orders of the pair, from the trade tab's entrust link. */
public class CommissionTest extends AppTest {

    @Test
    public void entrustScreenListsTheOpenOrdersAndTheFinishedOnes() throws Exception {
        List<Object> orders = new ArrayList<>();
        orders.add(order(1, "BUY", "OPEN"));
        orders.add(order(2, "SELL", "CANCELED"));
        // Only the OPEN order belongs on the current page; the CANCELED and DEAL ones go to
        // history.
        orders.add(order(3, "BUY", "DEAL"));
        loginAsDemo();
        demoAccount().put("orders", orders);
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(2);
        // Letting the looper run lets the trade tab finish its setup before the entrust link is
        // clicked.
        idle();
        click(main, R.id.fragment_business_ll_wt);
        Intent next = nextStarted(main);
        assertEquals(CommissionedActivity.class.getName(), next.getComponent().getClassName());

        CommissionedActivity screen = start(CommissionedActivity.class, next);
        ListView today = list(screen, 0);
        ListView history = list(screen, 1);
        // Both pages load on their own, so the wait holds until the current page shows 1 row and
        // the history page shows 2.
        waitFor(() -> rows(today) == 1 && rows(history) == 2);
        assertEquals(1, rows(today));
        assertEquals("撤单", row(today, 0, R.id.tv_commission_state));
        assertEquals(2, rows(history));
        ((ViewPager) screen.findViewById(R.id.vp_commissioned)).setCurrentItem(1);
        // The history page is made current and settled before its row is read.
        idle();
        assertEquals("HCE/USDT", row(history, 0, R.id.tv_coin_name));
    }

    private static ListView list(CommissionedActivity screen, int page) {
        // The fragment manager's order gives page 0 as current orders and page 1 as history.
        return screen.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.lv);
    }

    /** The list's orders, without its header and footer. */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String row(ListView list, int position, int id) {
        // Asking the wrapped adapter for a view with no view to reuse builds a fresh row, so the
        // row can be read without laying out the list.
        return ((TextView) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static Map<String, Object> order(int id, String type, String status) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("coinName", "HCE");
        o.put("settlementCurrency", "USDT");
        o.put("type", type);
        o.put("priceType", 0);
        o.put("price", "0.5");
        o.put("amount", 100.0);
        o.put("createdAt", "2024-01-02 10:00:00");
        // Only a DEAL order gets a filled amount and an average price; the other statuses keep 0.
        o.put("dealAmount", "DEAL".equals(status) ? 100.0 : 0.0);
        o.put("avgPrice", "DEAL".equals(status) ? 0.5 : 0.0);
        o.put("totalCurrency", 50.0);
        o.put("status", status);
        return o;
    }
}
