/*
 * Runs the completed-trade screen and the account bill against orders and bills seeded into the
 * demo account on the test server, then checks how many list rows come back before and after dates
 * are picked. Dates are picked through the screens' own dialog by setting its number wheels, and
 * the search button or the list footer sends the request. page() and row() first let pending work
 * and layout finish, so views read from fragments or lists exist. rows() counts data rows only,
 * which is what the waits and assertions compare against.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.BillActivity;
import com.garriro.hcewallet.mvc.account.activity.CompleteRecordActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Screens nothing opens, started as Android would: completed trades (today / history) and the
 * account bill, both filtered by dates picked in TimeSelectDialog. */
public class DateFilterTest extends WalletFlow {
    /**
     * Formatted once, with the same pattern as the fixed "2024-01-02 10:00:00" stamps, so a record
     * stamped with it falls on the day the test runs.
     */
    private static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    @Test
    public void completedTradesOfTodayAndOfAPickedRange() throws Exception {
        // Three orders are seeded: a deal dated today, a deal on 2024-01-02 and an open order
        // dated today.
        loginAsDemo();
        List<Object> orders = new ArrayList<>();
        orders.add(order("BUY", "DEAL", NOW));
        orders.add(order("SELL", "DEAL", "2024-01-02 10:00:00"));
        orders.add(order("BUY", "OPEN", NOW));
        demoAccount().put("orders", orders);
        CompleteRecordActivity records = start(CompleteRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.vp_complete);
        ListView today = page(pager, 0).findViewById(R.id.lv);
        // Only the BUY deal dated today is expected here: the open order is left out, and so is
        // the 2024 deal.
        waitFor(() -> rows(today) == 1);
        // row() indexes laid-out children, and those include any header view, unlike rows(). So
        // the data row is read at child 1 here but at child 0 in the history list.
        assertEquals("购买 BTC/USDT", ((TextView) row(today, 1).findViewById(R.id.tv_record_title)).getText().toString());

        pager.setCurrentItem(1);
        View history = page(pager, 1);
        ListView all = history.findViewById(R.id.lv);
        // Before any filter, the history page lists both deals and still leaves out the open
        // order.
        waitFor(() -> rows(all) == 2);
        pickDate(history.findViewById(R.id.tv_begin_time), 2024, 1, 1);
        history.findViewById(R.id.btn_search).performClick();
        // A search with only a begin date stops at the toast asking for an end date.
        assertEquals(records.getString(R.string.account_input_end_time), lastToast());
        pickDate(history.findViewById(R.id.tv_end_time), 2024, 1, 3);
        // The label shows the picked date as yyyy-MM-dd. Month 1 is padded to "01".
        assertEquals("2024-01-03", ((TextView) history.findViewById(R.id.tv_end_time)).getText().toString());
        history.findViewById(R.id.btn_search).performClick();
        // Between 2024-01-01 and 2024-01-03 only the 2024-01-02 deal is left. Today's deal drops
        // out.
        waitFor(() -> rows(all) == 1);
        assertEquals("2024-01-02 10:00:00", ((TextView) row(all, 0).findViewById(R.id.tv_record_time)).getText().toString());
    }

    @Test
    public void billIsFilteredByThePickedDates() throws Exception {
        loginAsDemo();
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("desc", "USDT转出");
        bill.put("createTime", NOW);
        bill.put("amount", "-5");
        ((List<Object>) demoAccount().get("bills")).add(0, bill);
        BillActivity screen = start(BillActivity.class);
        ListView lv = screen.findViewById(R.id.lv);
        waitFor(() -> rows(lv) == 2);
        pickDate(screen.findViewById(R.id.tv_begin_time), 2024, 1, 1);
        pickDate(screen.findViewById(R.id.tv_end_time), 2024, 1, 3);
        click(screen, R.id.btn_search);
        // The bill stamped today falls outside 2024-01-01 to 2024-01-03, so one row remains.
        waitFor(() -> rows(lv) == 1);
        assertEquals(1, rows(lv));
    }

    @Test
    public void loadingMoreAfterPickingDatesAppendsTheNextPage() throws Exception {
        loginAsDemo();
        // 24 bills are appended, all dated inside the range picked later. With the bill already
        // seeded there are 25 in all.
        for (int i = 0; i < 24; i++) {
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("desc", "USDT充币");
            bill.put("createTime", "2024-01-02 10:00:00");
            bill.put("amount", "+1");
            ((List<Object>) demoAccount().get("bills")).add(bill);
        }
        BillActivity screen = start(BillActivity.class);
        ListView lv = screen.findViewById(R.id.lv);
        // The first load shows 20 of the 25 bills.
        waitFor(() -> rows(lv) == 20);
        pickDate(screen.findViewById(R.id.tv_begin_time), 2024, 1, 1);
        pickDate(screen.findViewById(R.id.tv_end_time), 2024, 1, 3);
        ((View) screen.findViewById(R.id.mFooter).getParent()).performClick();
        // 25 is the 20 rows already shown plus the 5 of the next page, so the new rows are
        // appended rather than replacing the list.
        waitFor(() -> rows(lv) == 25);
        assertEquals(25, rows(lv));
    }

    /**
     * Builds one order map. Only type, status and time differ between calls. The list title is
     * built from coinName and settlementCurrency ("BTC/USDT").
     */
    private static Map<String, Object> order(String type, String status, String at) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("type", type);
        o.put("coinName", "BTC");
        o.put("settlementCurrency", "USDT");
        o.put("price", "42000");
        o.put("amount", "0.5");
        o.put("createdAt", at);
        o.put("status", status);
        return o;
    }

    private static View page(ViewPager pager, int i) throws Exception {
        // Runs pending work first, so the page's fragment has created its view before getView() is
        // read.
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Rows of a list without its header and footer views. */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position) {
        // A ListView only has child views after layout, so getChildAt would return null without
        // this step.
        layOut(list);
        return list.getChildAt(position);
    }

    /** Taps a date label and picks year, month (1-12) and day in the wheels of the dialog it opens. */
    private static void pickDate(View label, int year, int month, int day) throws Exception {
        label.performClick();
        // The dialog opened by the tap on the label is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.time_picker);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month - 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Runs the work queued by OK, so the label shows the picked date before the caller reads
        // it or searches.
        idle();
    }
}
