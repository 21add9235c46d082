/*
 * Buys a contract from the HCE tab of the contract list and checks the balance and the stored
 * contract. It then seeds two contract orders and checks that each lands under the current tab or
 * the history tab of the orders screen. Both tests find their list through tabList, which scans
 * the activity's fragments for the one whose title argument matches and waits until its
 * RecyclerView has rows.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ContractOrderActivity;
import com.garriro.hcewallet.mvc.account.activity.IntelligentContractActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Deposit into a smart contract, my contract orders, current and past. */
public class ContractTest extends InvestFlow {

    @Test
    public void aContractOfTheCoinTabIsBought() throws Exception {
        double hce = balance(demoAccount(), "HCE");
        IntelligentContractActivity contracts = start(IntelligentContractActivity.class);
        RecyclerView list = tabList(contracts, "HCE");
        View contract = row(list, 0);
        assertEquals("HCE 七日合约", text(contract, R.id.nameText));
        assertEquals("定期7天", text(contract, R.id.tv_cycle_two));
        // Row 1 carries the sold-out label on its deposit button, so row 0 is the one bought.
        assertEquals("已售罄", text(row(list, 1), R.id.tv_deposit_immediately));
        contract.findViewById(R.id.tv_deposit_immediately).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "存入成功 !".equals(lastToast()));
        // The deposit is 1000 HCE, and the delta allows for double rounding.
        assertEquals(hce - 1000, balance(demoAccount(), "HCE"), 1e-9);
        assertEquals("HCE 七日合约", ((Map<?, ?>) StandInServer.kept(demoAccount(), "contracts").get(0)).get("contractsName"));
    }

    @Test
    public void ordersShowUnderCurrentOrHistory() throws Exception {
        // Started today with a 7-day cycle, so its rtvTime is 7 days ahead and the order counts as
        // current.
        StandInServer.kept(demoAccount(), "contracts").add(order("HCE 七日合约", 0, 7));
        // Started 20 days ago with a 15-day cycle, so its rtvTime is daysAgo(5), already past,
        // which puts it under history.
        StandInServer.kept(demoAccount(), "contracts").add(order("USDT 十五日合约", 20, 15));
        ContractOrderActivity orders = start(ContractOrderActivity.class);
        View current = row(tabList(orders, "当前合约"), 0);
        assertEquals("HCE 七日合约", text(current, R.id.tv_contractname));
        // A dailyOutput of 0.005 is shown as a percentage with two decimals.
        assertEquals("0.50%", text(current, R.id.tv_dailyproduct));
        ((ViewPager) orders.findViewById(R.id.fragment_c2c_viewpager)).setCurrentItem(1);
        idle();
        RecyclerView history = tabList(orders, "历史合约");
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("USDT 十五日合约", text(row(history, 0), R.id.tv_contractname));
    }

    /** An order started some days ago and running for a cycle, as the stand-in keeps it. */
    private static Map<String, Object> order(String name, int daysAgo, int cycle) {
        Map<String, Object> m = new HashMap<>();
        m.put("contractsName", name);
        m.put("depositNum", 1000.0);
        m.put("consume", 0.001);
        m.put("dailyOutput", 0.005);
        m.put("addTime", daysAgo(daysAgo));
        m.put("rtvTime", daysAgo(daysAgo - cycle));
        return m;
    }

    /** The list of the tab whose "title" argument is given, once it has rows. */
    private static RecyclerView tabList(AppCompatActivity activity, String title) throws Exception {
        // A one-element array lets the lambda hand back its result, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment with no view yet is skipped until a later poll; if several fragments
                // match, the last one wins.
                if (title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.fragment_tab_rv);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }
}
