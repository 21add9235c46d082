/*
 * Checks the trade tab of the main screen against the server's demo balances. The tests cover the
 * order book and last price, the real-name gate and the price plus and minus buttons, and the
 * running order total. They also place limit and market orders and cancel an open one.
 * openTradeTab sets the account's real-name state and waits for the tab's data.
 * placeLimitBuyOfAQuarter, tapBox and confirm then drive the input widgets and the confirmation
 * dialog. The assertions compare what the screen shows with the server's availableBalance and
 * freezeBalance.
 */
package com.garriro.hcewallet.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Place an order, the pair's book and my balance, cancel an open order (trade tab). */
public class BusinessTest extends AppTest {

    @Test
    public void tradeTabShowsTheBookThePriceAndMyBalance() throws Exception {
        MainActivity main = openTradeTab(1);
        assertEquals("(HCE/USDT)", text(main, R.id.fragment_business_tv_title));
        assertEquals("USDT 10000.00", text(main, R.id.fragment_business_tv_ky));
        String last = text(main, R.id.fragment_business_tv_avprice);
        // The price field starts out holding the last traded price.
        assertEquals(last, text(main, R.id.fragment_business_et_jiage));
        RecyclerView buy = main.findViewById(R.id.fragment_business_rv_buy);
        assertEquals(10, buy.getAdapter().getItemCount());
        // the socket's push of the book (open-trade-list) keeps the levels
        Thread.sleep(500);
        idle();
        String bid = ((TextView) buy.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_price)).getText().toString();
        assertTrue(bid, Double.parseDouble(bid) < Double.parseDouble(last));
        // tapping the best bid takes its price, cut to 4 decimals
        buy.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Example: a bid of "0.51234567" is cut after indexOf('.') + 5 characters to "0.5123".
        assertEquals(bid.substring(0, bid.indexOf('.') + 5), text(main, R.id.fragment_business_et_jiage));

        // a pull reloads the balance the server now holds
        balance("USDT").put("availableBalance", 500.0);
        ((SmartRefreshLayout) main.findViewById(R.id.fragment_tab_refresh)).autoRefresh();
        // The pull-to-refresh must fetch the new balance of 500 and show it as "USDT 500.00".
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).equals("USDT 500.00"));
        assertEquals("USDT 500.00", text(main, R.id.fragment_business_tv_ky));
    }

    @Test
    public void tradingNeedsTheRealNameAndAPriceThatPlusAndMinusStep() throws Exception {
        MainActivity main = openTradeTab(0);
        click(main, R.id.fragment_business_tv_buy);
        // With idCardStatus 0 the buy button routes to RealNameCertifyActivity instead of trading.
        assertEquals("请先进行实名认证", lastToast());
        assertEquals(RealNameCertifyActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        demoAccount().put("idCardStatus", 1);
        main = openTradeTab(1);
        type(main, R.id.fragment_business_et_jiage, "");
        click(main, R.id.fragment_business_tv_buy);
        assertEquals("买入价格不能为空", lastToast());
        // + starts an empty price at 1 and steps the last digit, - steps back
        click(main, R.id.fragment_business_rl_jia);
        click(main, R.id.fragment_business_rl_jia);
        assertEquals("2", text(main, R.id.fragment_business_et_jiage));
        type(main, R.id.fragment_business_et_jiage, "1.25");
        // Example: "1.25" minus one step in its last digit gives "1.24".
        click(main, R.id.fragment_business_rl_jian);
        assertEquals("1.24", text(main, R.id.fragment_business_et_jiage));
    }

    @Test
    public void aLoneDotAsTheAmountCountsAsNoAmountWhilePricing() throws Exception {
        MainActivity main = openTradeTab(1);
        type(main, R.id.fragment_business_et_jiage, "2");
        type(main, R.id.fragment_business_et_count, ".");
        // The total is price times amount: with an amount of "." it stays 0 for a price of 2 and
        // then 3, and ".5" gives 3 × 0.5 = 1.5.
        assertEquals("0USDT", text(main, R.id.fragment_business_tv_jye));
        type(main, R.id.fragment_business_et_jiage, "3");
        assertEquals("0USDT", text(main, R.id.fragment_business_tv_jye));
        type(main, R.id.fragment_business_et_count, ".5");
        assertEquals("1.5USDT", text(main, R.id.fragment_business_tv_jye));
    }

    @Test
    public void limitBuyForAQuarterOfTheBalanceFreezesItAndShowsTheOrder() throws Exception {
        MainActivity main = openTradeTab(1);
        placeLimitBuyOfAQuarter(main);
        assertEquals("买入成功", lastToast());
        // Spending 2500 of the 10000 USDT leaves 7500 available and freezes 2500 until the order
        // fills or is cancelled.
        assertEquals("7500", amount(balance("USDT"), "availableBalance"));
        assertEquals("2500", amount(balance("USDT"), "freezeBalance"));
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).equals("USDT 7500.00"));
        ListView orders = main.findViewById(R.id.fragment_business_list);
        assertEquals(1, orders.getAdapter().getCount());
        // An open order's action cell reads 撤单, which is the cancel control used in the last test.
        assertEquals("撤单", rowText(orders, R.id.tv_commission_state));
    }

    @Test
    public void marketOrdersFillAtOnceInExactAmounts() throws Exception {
        MainActivity main = openTradeTab(1);
        click(main, R.id.fragment_business_ll_price);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second item of the price-type popup switches the form to market orders.
        popup.findViewById(R.id.popup_bottom_two).performClick();
        assertEquals("市价", text(main, R.id.fragment_business_tv_price));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_business_tab)).getChildAt(0);
        // The second side tab is selling, so the available amount turns to the HCE balance of
        // 20000.
        tabs.getChildAt(1).performClick();
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).equals("HCE 20000.00"));
        // Box 2 is the 50 % box: 20000 / 2 = 10000 HCE.
        tapBox(main, 2);
        assertEquals("10000", text(main, R.id.fragment_business_et_count));
        click(main, R.id.fragment_business_tv_buy);
        confirm("卖出");
        waitFor(() -> "卖出成功".equals(lastToast()));
        // 10000 HCE at the last price 0.514, exactly
        assertEquals("10000", amount(balance("HCE"), "availableBalance"));
        // Selling 10000 of 20000 HCE leaves 10000 HCE, and 10000 × 0.514 = 5140 USDT is added to
        // the 10000 USDT already held.
        assertEquals("15140", amount(balance("USDT"), "availableBalance"));
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).equals("HCE 10000.00"));
        assertEquals("HCE 10000.00", text(main, R.id.fragment_business_tv_ky));

        // a market buy spends the USDT typed, on the coins it buys at that price (to 8 decimals)
        tabs.getChildAt(0).performClick();
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).equals("USDT 15140.00"));
        type(main, R.id.fragment_business_et_count, "12652.2");
        nextSecond();
        click(main, R.id.fragment_business_tv_buy);
        confirm("买入");
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).startsWith("USDT 2487.8"));
        assertEquals("USDT 2487.80", text(main, R.id.fragment_business_tv_ky));
        assertEquals("2487.8", amount(balance("USDT"), "availableBalance"));
        // Paying 12652.2 leaves 15140 - 12652.2 = 2487.8 USDT and buys 12652.2 / 0.514 =
        // 24615.17509727 HCE, on top of the 10000 held.
        assertEquals("34615.17509727", amount(balance("HCE"), "availableBalance"));
    }

    @Test
    public void cancellingAnOpenOrderRemovesItAndFreesTheBalance() throws Exception {
        MainActivity main = openTradeTab(1);
        placeLimitBuyOfAQuarter(main);
        ListView orders = main.findViewById(R.id.fragment_business_list);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // The row's 撤单 cell opens a confirmation whose question contains 撤销.
        orders.getChildAt(0).findViewById(R.id.tv_commission_state).performClick();
        confirm("撤销");
        waitFor(() -> orders.getAdapter().getCount() == 0);
        assertEquals(0, orders.getAdapter().getCount());
        // Cancelling returns the 2500 frozen by the order, so availableBalance is back at 10000
        // and freezeBalance at 0.
        assertEquals("10000", amount(balance("USDT"), "availableBalance"));
        assertEquals("0", amount(balance("USDT"), "freezeBalance"));
    }

    /** Main screen on the trade tab, with the demo account's real-name state. */
    private MainActivity openTradeTab(int idCardStatus) throws Exception {
        loginAsDemo();
        // The real-name state is set before the screen starts: 0 makes buying ask for
        // certification, and 1 lets orders through.
        demoAccount().put("idCardStatus", idCardStatus);
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(2);
        // The tab is ready once the balance text shows an amount and the price field has been
        // filled with the last price.
        waitFor(() -> text(main, R.id.fragment_business_tv_ky).contains("0.00")
                && text(main, R.id.fragment_business_et_jiage).length() > 0);
        return main;
    }

    /** Price 2, the 25 % box (10000 USDT / 2 / 4 = 1250 HCE), buy, confirm. */
    private void placeLimitBuyOfAQuarter(MainActivity main) throws Exception {
        type(main, R.id.fragment_business_et_jiage, "2");
        tapBox(main, 0);
        assertEquals("1250", text(main, R.id.fragment_business_et_count));
        assertEquals("2500USDT", text(main, R.id.fragment_business_tv_jye));
        click(main, R.id.fragment_business_tv_buy);
        confirm("买入");
        waitFor(() -> "买入成功".equals(lastToast()));
    }

    /** Presses "yes" on the confirmation dialog whose question names the action. */
    private static void confirm(String action) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // The question must name the action, so a stale or wrong dialog makes the test fail before
        // "yes" is pressed.
        assertTrue(((TextView) d.findViewById(R.id.tv_content)).getText().toString().contains(action));
        d.findViewById(R.id.tv_yes).performClick();
        idle();
    }

    /** Taps box i of the 25/33/50/100 % group. */
    private static void tapBox(MainActivity main, int i) {
        View cb = main.findViewById(R.id.fragment_business_cb);
        // The group is split into four equal columns, and the tap lands in the middle of column i;
        // for example, i = 2 gives x = 2.5 × width / 4.
        float x = (i + 0.5f) * cb.getWidth() / 4;
        // A matching down and up at the same point act as a tap, and the group chooses its box
        // from the x position.
        cb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, cb.getHeight() / 2f, 0));
        cb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, cb.getHeight() / 2f, 0));
    }

    private static String rowText(ListView list, int id) {
        // Reads the first laid-out row of the list.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
