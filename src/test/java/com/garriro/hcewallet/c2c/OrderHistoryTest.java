/*
 * Checks the C2C order history list, its filters and its paging against the test server. The first
 * test makes a fresh buy order and filters the list through the popup opened from
 * activity_order_rl_order. It then opens the first row's detail from the intent that tap started.
 * The second test routes my-order-list to a handler that records each pageNo and fails the second
 * call. This shows that a failed load-more asks for the same page again.
 */
package com.garriro.hcewallet.c2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.StandInServer;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.activity.C2CDataActivity;
import com.garriro.hcewallet.c2c.activity.OrderHistoryActivity;
import com.garriro.hcewallet.c2c.fragment.OrderObligationFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My C2C orders with filters, an order's detail. */
public class OrderHistoryTest extends AppTest {

    @Test
    public void myOrdersAreFilteredAndOpenTheirDetail() throws Exception {
        loginAsDemo();
        // A fresh unpaid 20 USDT order makes sure the list has a pending row.
        int id = C2C.buyFromMerchant("20");
        OrderHistoryActivity history = start(OrderHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("充值USDT", rowText(list, 0, R.id.title_tv));
        assertEquals("待付款", rowText(list, 0, R.id.status_tv));

        // the sell orders: the demo account has none
        click(history, R.id.activity_order_rl_order);
        // The popup's content view is kept, and the second filter round reuses the same view, so
        // that round relies on the popup instance being reused.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.sell_rb).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        // The demo account has no sell orders, so the list empties and the no-data layout shows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_no_data_layout).getVisibility());

        // no type, status "待付款"
        click(history, R.id.activity_order_rl_order);
        // Reset clears the sell choice, and row 0 of the status list is the pending status.
        filter.findViewById(R.id.tv_reset).performClick();
        row(filter.findViewById(R.id.recycler_view), 0).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("待付款", rowText(list, 0, R.id.status_tv));

        row(list, 0).performClick();
        Intent detail = nextStarted(history);
        // The detail intent carries the order id under the same key that detail() in OrderFlowTest
        // uses.
        assertEquals(id, detail.getIntExtra("request_order_data_id_key", -1));
        C2CDataActivity data = start(C2CDataActivity.class, detail);
        waitFor(() -> text(data, R.id.money_count_tv).startsWith("￥"));
        // An unpaid order shows OrderObligationFragment.
        assertEquals(OrderObligationFragment.class, data.getSupportFragmentManager().findFragmentById(R.id.data_fl).getClass());
        // 20 coins × 6.98 = ￥139.60.
        assertEquals("￥139.60", text(data, R.id.money_count_tv));
        assertEquals("20.00USDT", text(data, R.id.deal_number_tv));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        loginAsDemo();
        List<String> pages = new ArrayList<>();
        server.route("otc-trade/my-order-list", call -> {
            pages.add(call.param("pageNo"));
            // The second call is the first load-more, since the initial load makes call one.
            if (pages.size() == 2) {
                throw new StandInServer.Fail(500, "服务器繁忙");
            }
            return new ArrayList<>();
        });
        OrderHistoryActivity history = start(OrderHistoryActivity.class);
        waitFor(() -> pages.size() == 1);
        RefreshLayout more = history.findViewById(R.id.refresh_layout);
        history.onLoadMore(more);
        // Waiting for the error toast makes the next load-more start only after the failure is
        // handled.
        waitFor(() -> "服务器繁忙".equals(lastToast()));
        history.onLoadMore(more);
        waitFor(() -> pages.size() == 3);
        // The pages asked for are 1, 2 and 2, so the page number does not advance on a failed
        // load.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
