/*
 * Seeds three income entries before each test and checks how the income details screen and the
 * profit screen total them and split them up. The entries are a mining one of 2.25 and a share one
 * of 5.5, both from one day back, and a static one of 4 from three days back. tabList finds the
 * income fragment whose index argument equals an income kind and waits for its rows.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.MineInComeDetailsActivity;
import com.garriro.hcewallet.mvc.account.fragment.MineInComeShareCandyFragment;
import com.garriro.hcewallet.mvc.home.activity.MyProfitActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** Income details and their tabs, my profit summary. */
public class IncomeTest extends InvestFlow {

    @Before
    public void income() {
        // JUnit runs a superclass's @Before methods first, so InvestFlow's login has already run
        // when these entries are added.
        List<Object> logs = StandInServer.kept(demoAccount(), "profitLogs");
        logs.add(profit(60, 2.25, 1));
        logs.add(profit(10, 5.5, 1));
        logs.add(profit(20, 4, 3));
    }

    @Test
    public void incomeDetailsShowTheTotalsAndEachKindInItsTab() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.income_details);
        MineInComeDetailsActivity details = start(MineInComeDetailsActivity.class, nextStarted(main));
        waitFor(() -> !text(details, R.id.tv_all_income).equals(""));
        // 7.7500 is 2.25 + 5.5, the two one-day-old entries; the 4 from three days back shows only
        // in tv_ljIncome.
        assertEquals("7.7500", text(details, R.id.tv_all_income));
        assertEquals("2.2500", text(details, R.id.tv_miningProfit));
        assertEquals("5.5000", text(details, R.id.tv_shareProfit));
        assertEquals("4.0000", text(details, R.id.tv_ljIncome));

        View mining = row(tabList(details, 60), 0);
        assertEquals(details.getString(R.string.wk_income1), text(mining, R.id.tv_title_name));
        assertEquals("2.25", text(mining, R.id.tv_availableAmount));
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        View share = row(tabList(details, 10), 0);
        assertEquals("5.5", text(share, R.id.tv_availableAmount));
        assertEquals("13900000000", text(share, R.id.tv_fromMobile));
    }

    @Test
    public void myProfitShowsYesterdayAndAllIncome() throws Exception {
        StandInServer.kept(demoAccount(), "invests").add(invest(2000));
        MyProfitActivity profit = start(MyProfitActivity.class);
        waitFor(() -> !text(profit, R.id.my_profit_red).equals(""));
        // Red is the one-day-old sum, 2.25 + 5.5; green adds the older 4, giving 11.75.
        assertEquals("7.75", text(profit, R.id.my_profit_red));
        assertEquals("11.75", text(profit, R.id.my_profit_green));
        assertEquals("2000.0", text(profit, R.id.my_profit_txt1));
        assertEquals("4.0", text(profit, R.id.my_profit_txt3));
        assertEquals("5.5", text(profit, R.id.my_profit_text1));
    }

    /** The list of the tab of an income kind, once it has rows. */
    private static RecyclerView tabList(MineInComeDetailsActivity details, int kind) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                // Tabs are told apart by the index argument, which carries the profit type and not
                // the page position.
                if (f instanceof MineInComeShareCandyFragment && f.getArguments().getInt("index") == kind && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_income_candy);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }
}
