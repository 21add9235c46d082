/*
 * Drives the ad-publishing screens end to end against the test server. The buy test checks the
 * form's validation, publishes a USDT buy ad, finds it under My ads and cancels it. The sell test
 * publishes from the second tab and checks that the ad's quantity moves into the merchant's frozen
 * balance. Both tests pick the coin with chooseUsdt and wait for the balance line before typing
 * amounts. myAdsList and tabFragment find the USDT list inside nested fragments, and ads counts
 * its data so that waits can watch the list grow and empty.
 */
package com.garriro.hcewallet.c2c;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.activity.EntryOrdersActivity;
import com.garriro.hcewallet.c2c.activity.MyDeityActivity;
import com.garriro.hcewallet.c2c.adapter.C2CDataAdapter;
import com.garriro.hcewallet.c2c.fragment.C2CTabFragment;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Publish a buy ad, a sell ad, my ads, cancel one of them. */
public class EntryOrdersTest extends AppTest {

    @Test
    public void aBuyAdIsCheckedPublishedListedUnderMyAdsAndCancelled() throws Exception {
        loginAsDemo();
        EntryOrdersActivity entry = start(EntryOrdersActivity.class);
        click(entry, R.id.publish_tv);
        // Publishing with no coin chosen is refused before any amount is checked.
        assertEquals("请选择币种", lastToast());

        chooseUsdt(entry.findViewById(R.id.currency_cb));
        // The balance arrives asynchronously, so typing starts only once the chosen coin's balance
        // is shown.
        waitFor(() -> text(entry, R.id.balance_tv).startsWith("可用余额：1"));
        type(entry, R.id.buy_price_et, "7");
        type(entry, R.id.buy_number_et, "100");
        type(entry, R.id.min_values_et, "100");
        type(entry, R.id.max_values_et, "800");
        // The total is price times quantity: 7 × 100 = 700.00.
        assertEquals("700.00", text(entry, R.id.buy_count_tv));
        click(entry, R.id.publish_tv);
        // A max of 800 exceeds the 700 total, so publishing fails; the max must lie between the
        // min of 100 and the total.
        assertEquals("单笔最大限额需不小于最小限额且不超过总金额", lastToast());
        // 700 equals the total, so the upper bound is inclusive.
        type(entry, R.id.max_values_et, "700");
        click(entry, R.id.publish_tv);
        // A successful publish closes the form, and the toast is checked only after that.
        waitFor(entry::isFinishing);
        assertEquals("挂单发布成功", lastToast());

        click(entry, R.id.activity_order_rl_order);
        // My ads is built from the intent the entry screen launched, as a real tap would open it.
        MyDeityActivity mine = start(MyDeityActivity.class, nextStarted(entry));
        RecyclerView list = myAdsList(mine);
        waitFor(() -> ads(list) > 0);
        // The row shows the ad's quantity of 100 with two decimals, not the 700 total.
        assertEquals("100.00 USDT", ((TextView) row(list, 0).findViewById(R.id.count_tv)).getText().toString());

        // On a row under My ads, buy_tv opens the cancel confirmation.
        row(list, 0).findViewById(R.id.buy_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定撤销该订单吗？", ((TextView) confirm.findViewById(R.id.title_tv)).getText().toString());
        // place_tv confirms the cancel, after which the reloaded list must be empty.
        confirm.findViewById(R.id.place_tv).performClick();
        waitFor(() -> ads(list) == 0);
        assertEquals("撤单成功", lastToast());
    }

    @Test
    public void aSellAdFreezesItsCoins() throws Exception {
        // Runs as the merchant, whose USDT entry usdtOf reads below through MERCHANT_PHONE.
        C2C.loginAsMerchant();
        EntryOrdersActivity entry = start(EntryOrdersActivity.class);
        ((TabLayout) entry.findViewById(R.id.host_tab_layout)).getTabAt(1).select();
        // idle lets the tab switch run, so that the sell fragment exists at index 1 with a view.
        idle();
        View sell = entry.getSupportFragmentManager().getFragments().get(1).getView();
        chooseUsdt(sell.findViewById(R.id.currency_cb));
        waitFor(() -> ((TextView) sell.findViewById(R.id.balance_tv)).getText().toString().startsWith("可用余额："));
        ((TextView) sell.findViewById(R.id.sell_price_et)).setText("7.1");
        ((TextView) sell.findViewById(R.id.sell_number_et)).setText("10");
        ((TextView) sell.findViewById(R.id.min_values_et)).setText("20");
        ((TextView) sell.findViewById(R.id.max_values_et)).setText("71");
        // 7.1 × 10 = 71, so the max of 71 equals the total and the min of 20 fits below it.
        Map<String, Object> usdt = usdtOf(C2C.MERCHANT_PHONE);
        // The frozen amount is read before publishing, and the same map is read again afterwards,
        // so the check relies on the server updating this map in place.
        String frozen = amount(usdt, "freezeBalance");
        sell.findViewById(R.id.publish_tv).performClick();
        waitFor(entry::isFinishing);
        assertEquals("挂单发布成功", lastToast());
        // The freeze grows by the quantity of 10 coins, not by the 71 total.
        assertEquals(plus(frozen, "10"), amount(usdt, "freezeBalance"));
    }

    /** Opens the coin list of the ad form and picks its first coin, USDT. */
    private static void chooseUsdt(View currencyButton) throws Exception {
        currencyButton.performClick();
        // idle lets the coin dialog show before getLatestDialog looks for it.
        idle();
        Dialog coins = ShadowDialog.getLatestDialog();
        View first = row((RecyclerView) coins.findViewById(R.id.recycler_view), 0);
        // Asserting that the first row is USDT makes a change in coin order fail here rather than
        // at a later step.
        assertEquals("USDT", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        first.performClick();
        idle();
    }

    /** The list of the first coin (USDT) under the first tab (buy ads) of My ads. */
    private static RecyclerView myAdsList(MyDeityActivity mine) throws Exception {
        // tabFragment returns null until the tab exists, and its view comes later still, so both
        // are awaited.
        waitFor(() -> tabFragment(mine) != null && tabFragment(mine).getView() != null);
        return tabFragment(mine).getView().findViewById(R.id.fragment_tab_rv);
    }

    private static int ads(RecyclerView list) {
        return ((C2CDataAdapter) list.getAdapter()).mData.size();
    }

    private static C2CTabFragment tabFragment(MyDeityActivity mine) {
        // Fragment 0 of My ads holds one child fragment per coin, and the loop keeps the one whose
        // name argument is USDT.
        Fragment deal = mine.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : deal.getChildFragmentManager().getFragments()) {
            if (f instanceof C2CTabFragment && "USDT".equals(f.getArguments().getString("name"))) {
                return (C2CTabFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> usdtOf(String phone) {
        // server.accounts maps a phone to its account map, and that account's balances map goes
        // from coin name to its fields.
        return ((Map<String, Map<String, Object>>) server.accounts.get(phone).get("balances")).get("USDT");
    }
}
