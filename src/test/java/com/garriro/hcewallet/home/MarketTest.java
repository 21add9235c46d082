/*
 * Exercises the K-line market screen reached from the trade tab: header prices and legends, period
 * tabs, socket pushes, the moving-average and indicator pickers, order book and trades, price
 * alerts, picking another pair, and the real-name check before trading. Chart state is read by
 * reflection: sets pulls the CombinedData out of a chart view, candles counts the entries of its
 * candle set, and legend turns a legend list into label-plus-value strings. Picker tests follow
 * one order: click, start the captured intent, act on the picker, then hand its result back with
 * receiveResult, since Robolectric only records started activities.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.CompoundButton;
import android.widget.ListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.activity.BusinessActivity;
import com.garriro.hcewallet.mvc.home.activity.MarketActivity;
import com.garriro.hcewallet.mvc.home.activity.MarketSearchActivity;
import com.garriro.hcewallet.mvc.home.activity.MarketSelectActivity;
import com.garriro.hcewallet.mvc.home.activity.NotifySettingActivity;
import com.garriro.hcewallet.mvc.home.activity.SetAverageActivity;
import com.garriro.hcewallet.mvc.home.activity.SetTargetTypeActivity;
import com.garriro.hcewallet.mvc.home.activity.TestBusinessActivity;
import com.garriro.hcewallet.mvc.home.chart.MyCombinedChart;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.model.LegendData;
import com.garriro.hcewallet.mvc.model.LineStickData;
import com.garriro.hcewallet.rxevent.KLineSymbolEvent;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonElement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import rx.Subscription;

/** The K-line screen, MA lines, indicator, another pair, order book and trades,
 * price alerts, buy or sell from the chart, the socket K-line demo. */
@SuppressWarnings("unchecked")
public class MarketTest extends AppTest {

    /** Logged in as the demo account, the trade tab's header icon opens the chart of its pair, as a user reaches it. */
    MarketActivity openMarket() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(2);
        idle();
        click(main, R.id.fragment_business_iv_back);
        Intent chart = nextStarted(main);
        assertEquals(MarketActivity.class.getName(), chart.getComponent().getClassName());
        MarketActivity market = start(MarketActivity.class, chart);
        // Ready when the candle chart holds 80 entries and the current price is filled, the state
        // every test here starts from.
        waitFor(() -> candles(market) == 80 && !text(market, R.id.tv_current_money).isEmpty());
        layout();
        return market;
    }

    static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static List<IDataSet> sets(MarketActivity market, int chart) {
        // mData is null until the chart has data, so an empty list is returned instead; the
        // ArrayList copy keeps callers off the chart's own list.
        CombinedData data = ReflectionHelpers.getField(market.findViewById(chart), "mData");
        return data == null ? new ArrayList<IDataSet>() : new ArrayList<IDataSet>(data.getDataSets());
    }

    static int candles(MarketActivity market) {
        // Returns the entry count of the first candle set in the main chart, or 0 when none exists
        // yet, so waitFor can poll on it.
        for (IDataSet set : sets(market, R.id.combine_chart01)) {
            if (set instanceof CandleDataSet) {
                return set.getEntryCount();
            }
        }
        return 0;
    }

    /**
     * The stand-in pushes the newest data whenever the chart subscribes: subscribing again to the chart's pair
     * stands for the server's next push, with no poll after it. Returns once the push has come.
     */
    static void pushAgain(MarketActivity market, Consumer<String> subscribe) throws Exception {
        // The pair key is the coinSymbol extra, an underscore and the upper-cased coinName, e.g.
        // USDT_HCE for the HCE/USDT chart.
        String pair = market.getIntent().getStringExtra("coinSymbol") + "_" + market.getIntent().getStringExtra("coinName").toUpperCase();
        AtomicInteger pushes = new AtomicInteger();
        // Subscribing to KLineSymbolEvent before the request goes out means no push can arrive
        // unseen.
        Subscription counting = RxBus.getInstance().toObservable(KLineSymbolEvent.class).subscribe(e -> pushes.incrementAndGet());
        subscribe.accept(pair);
        waitFor(() -> pushes.get() > 0);
        // Unsubscribed so the counter stops listening once this push is seen.
        counting.unsubscribe();
    }

    static List<String> legend(Activity a, int id) {
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) a.findViewById(id)).getAdapter()).getData()) {
            // Each row joins the type name directly to its value, so MA5: and 0.51 give MA5:0.51.
            rows.add(((LegendData) o).getChartTypeName() + ((LegendData) o).getNum());
        }
        return rows;
    }

    @Test
    public void theChartShowsThePairsPricesCandlesMovingAveragesAndMacd() throws Exception {
        MarketActivity market = openMarket();
        // the trade tab's pair, HCE/USDT: its closes in data.json run from 0.482 to 0.514, the last
        assertEquals("HCE(USDT)", text(market, R.id.base_title));
        assertEquals("0.514", text(market, R.id.tv_current_money));
        assertEquals("0.514", text(market, R.id.tv_higher_price));
        assertEquals("0.482", text(market, R.id.tv_lower_price));
        assertTrue(text(market, R.id.tv_current_bili).endsWith("CNY"));
        // 80 hourly candles by default; MA5 over the last five closes (0.503 ... 0.514: 0.5082), MA10, MA30,
        // and MACD below
        List<String> ma = legend(market, R.id.rv_list);
        assertEquals(3, ma.size());
        // The legend shows two decimals, so the average 0.5082 appears as 0.51.
        assertEquals("MA5:0.51", ma.get(0));
        assertTrue(ma.get(2).startsWith("MA30:"));
        assertTrue(legend(market, R.id.rv_target).get(0).startsWith("DIF:"));
        assertEquals(View.VISIBLE, market.findViewById(R.id.macd_chart).getVisibility());
    }

    @Test
    public void withoutAPairTheChartCloses() throws Exception {
        loginAsDemo();
        MarketActivity market = start(MarketActivity.class);
        // Started with no intent extras, so there is no pair and the screen finishes itself while
        // being created.
        assertTrue(market.isFinishing());
    }

    @Test
    public void thePeriodTabsSwitchToTheTimeShareLineAndToDayCandles() throws Exception {
        MarketActivity market = openMarket();
        click(market, R.id.tv_line);
        // The time-share view replaces the candles and moving averages with a single line set.
        waitFor(() -> sets(market, R.id.combine_chart01).size() == 1 && sets(market, R.id.combine_chart01).get(0) instanceof LineDataSet);
        // 40 minutes from the poll, and the socket may have appended its newest point
        assertTrue(sets(market, R.id.combine_chart01).get(0).getEntryCount() >= 40);
        // The ll_target row is hidden for the line and shown again for day candles.
        assertEquals(View.GONE, market.findViewById(R.id.ll_target).getVisibility());

        click(market, R.id.tv_day);
        waitFor(() -> candles(market) == 80);
        assertEquals(View.VISIBLE, market.findViewById(R.id.ll_target).getVisibility());
        // day candles are labelled by date, the first of 80 is 79 days back
        MyCombinedChart volume = market.findViewById(R.id.combine_chart02);
        String first = new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date(System.currentTimeMillis() - 79 * 86_400_000L));
        // The date formatter sits on the volume chart's x axis and is read by reflection; waiting
        // lets the day data replace the hourly labels first.
        waitFor(() -> first.equals(((IAxisValueFormatter) ReflectionHelpers.getField(volume.getXAxis(), "mValueFormatter"))
                .getFormattedValue(0f, volume.getXAxis())));
        IAxisValueFormatter dates = ReflectionHelpers.getField(volume.getXAxis(), "mValueFormatter");
        assertEquals(first, dates.getFormattedValue(0f, volume.getXAxis()));
    }

    @Test
    public void aCandlePushedOnTheSocketKeepsTheCandlesOldestFirst() throws Exception {
        MarketActivity market = openMarket();
        pushAgain(market, pair -> SocketClient.getInstance().candleStick(pair, "MINUTE", "60"));
        // Still 80 after a push, so the pushed candle does not grow the set.
        assertEquals(80, candles(market));
        // the legend still averages the five newest closes, the last five candles
        assertEquals("MA5:0.51", legend(market, R.id.rv_list).get(0));
    }

    @Test
    public void aPointPushedOnTheSocketKeepsTheTimeShareLineOldestFirst() throws Exception {
        MarketActivity market = openMarket();
        click(market, R.id.tv_line);
        waitFor(() -> sets(market, R.id.combine_chart01).size() == 1 && sets(market, R.id.combine_chart01).get(0) instanceof LineDataSet);
        pushAgain(market, pair -> SocketClient.getInstance().lineStick(pair));
        List<LineStickData> points = ReflectionHelpers.getField(market, "mLineStickList");
        // Checks each neighbouring pair, so one point out of order anywhere fails; equal times
        // pass.
        for (int i = 1; i < points.size(); i++) {
            assertTrue(points.get(i - 1).getTime() <= points.get(i).getTime());
        }
    }

    @Test
    public void theMovingAverageChoiceIsSavedAndRelabelsTheLegend() throws Exception {
        MarketActivity market = openMarket();
        click(market, R.id.tv_set_average);
        Intent pick = nextStarted(market);
        SetAverageActivity average = start(SetAverageActivity.class, pick);
        // Toggles MA5 off and MA60 on; the right text button saves and finishes.
        click(average, R.id.tgma5);
        click(average, R.id.tgma60);
        click(average, R.id.base_tv_right_text);
        assertTrue(average.isFinishing());
        // Each default is the opposite of the expected value, so a key that was never saved fails
        // the assert.
        assertFalse(new SPUtils().getBoolean("min5", true));
        assertTrue(new SPUtils().getBoolean("min60", false));
        shadowOf(market).receiveResult(pick, Activity.RESULT_OK, shadowOf(average).getResultIntent());
        List<String> ma = legend(market, R.id.rv_list);
        assertEquals(3, ma.size());
        // With MA5 off and MA60 on, the three left are listed by period: 10, 30, 60.
        assertTrue(ma.get(0).startsWith("MA10:") && ma.get(1).startsWith("MA30:") && ma.get(2).startsWith("MA60:"));
    }

    /** Picks the indicator at position on the indicator screen, as a user does, and hands the choice back. */
    static void pickIndicator(MarketActivity market, int position) throws Exception {
        // Position is both the row clicked on the picker and the charttarget extra expected back.
        click(market, R.id.tv_chart_type);
        Intent pick = nextStarted(market);
        SetTargetTypeActivity target = start(SetTargetTypeActivity.class, pick);
        layout();
        RecyclerView list = target.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(target, R.id.base_tv_right_text);
        // getIntExtra falls back to 0, so this check only tells a pick apart from a missing extra
        // for positions above 0, such as 1 and 5 below.
        assertEquals(position, shadowOf(target).getResultIntent().getIntExtra("charttarget", 0));
        shadowOf(market).receiveResult(pick, Activity.RESULT_OK, shadowOf(target).getResultIntent());
    }

    @Test
    public void anotherIndicatorRebuildsTheIndicatorPane() throws Exception {
        MarketActivity market = openMarket();
        pickIndicator(market, 1);
        assertEquals("KDJ", text(market, R.id.tv_chart_type));
        // KDJ draws in combine_chart03 with three sets while the MACD chart is hidden.
        assertEquals(View.VISIBLE, market.findViewById(R.id.combine_chart03).getVisibility());
        assertEquals(View.GONE, market.findViewById(R.id.macd_chart).getVisibility());
        assertEquals(3, sets(market, R.id.combine_chart03).size());
    }

    @Test
    public void rocIsThePercentChangeSinceTheCloseFiveCandlesBefore() throws Exception {
        MarketActivity market = openMarket();
        pickIndicator(market, 5);
        assertEquals("ROC", text(market, R.id.tv_chart_type));
        CandleDataSet candles = null;
        for (IDataSet set : sets(market, R.id.combine_chart01)) {
            if (set instanceof CandleDataSet) {
                candles = (CandleDataSet) set;
            }
        }
        // Index 79 is the newest of the 80 candles and 74 is five before it; e.g. closes of 0.50
        // then 0.51 give (0.51 - 0.50) / 0.50 * 100 = 2.0.
        float close = candles.getEntryForIndex(79).getClose();
        float before = candles.getEntryForIndex(74).getClose();
        LineDataSet roc6 = (LineDataSet) sets(market, R.id.combine_chart03).get(0);
        // Only the last entry of the first indicator set is compared, within 0.001, against the
        // newest candle's change.
        assertEquals((close - before) / before * 100, roc6.getEntryForIndex(roc6.getEntryCount() - 1).getY(), 0.001);
    }

    @Test
    public void theLowerTabsShowOrderBookAndTrades() throws Exception {
        MarketActivity market = openMarket();
        // The order book shows five rows on each side.
        waitFor(() -> ((RecyclerView) market.findViewById(R.id.rv_sell)).getAdapter().getItemCount() == 5);
        assertEquals(5, ((RecyclerView) market.findViewById(R.id.rv_buy)).getAdapter().getItemCount());
        TabLayout tabs = market.findViewById(R.id.tablayout01);
        assertEquals(2, tabs.getTabCount());

        // On the trades tab rv_sell leaves the layout and rv_buy holds one row per trade.
        tabs.getTabAt(1).select();
        // one trade per close of HCE/USDT in data.json
        int deals = 12;
        waitFor(() -> market.findViewById(R.id.rv_sell) == null
                && ((RecyclerView) market.findViewById(R.id.rv_buy)).getAdapter().getItemCount() == deals);
        assertEquals(deals, ((RecyclerView) market.findViewById(R.id.rv_buy)).getAdapter().getItemCount());
    }

    @Test
    public void priceAlertsAreCheckedThenSavedAndShownAgain() throws Exception {
        MarketActivity market = openMarket();
        click(market, R.id.tv_notify);
        Intent open = nextStarted(market);
        NotifySettingActivity alerts = start(NotifySettingActivity.class, open);
        // Turned on with no price, so save is refused with the up-price prompt.
        click(alerts, R.id.tg_price_up);
        click(alerts, R.id.base_tv_right_text);
        assertEquals(alerts.getString(R.string.deal_notify_up_price), lastToast());
        // 200000 is refused by the range check; 50000 below passes it.
        type(alerts, R.id.et_price_up, "200000");
        click(alerts, R.id.base_tv_right_text);
        assertEquals(alerts.getString(R.string.input_limit_0_100000), lastToast());
        type(alerts, R.id.et_price_up, "50000");
        click(alerts, R.id.tg_percent);
        // 300 is refused by the percent check; 5 passes and the save goes through.
        type(alerts, R.id.et_percent, "300");
        click(alerts, R.id.base_tv_right_text);
        assertEquals(alerts.getString(R.string.input_up_limit_0_200), lastToast());
        type(alerts, R.id.et_percent, "5");
        click(alerts, R.id.base_tv_right_text);
        waitFor(alerts::isFinishing);
        assertEquals(alerts.getString(R.string.deal_save_success), lastToast());

        // Alerts are stored on the backend account under the lower-cased coinsymbol extra.
        String key = open.getStringExtra("coinsymbol").toLowerCase();
        Map<String, Object> saved = (Map<String, Object>) ((Map<String, Object>) demoAccount().get("alerts")).get(key);
        // Only the up-price alert was on, so its flag is 1, the bottom flag 0, and the price comes
        // back as the double 50000.0.
        assertEquals(1, saved.get("topFlag"));
        assertEquals(50000.0, saved.get("topPrice"));
        assertEquals(0, saved.get("bottomFlag"));

        // Reopened with the same intent, the screen loads the saved alert; the percent field
        // filling shows the load has finished.
        NotifySettingActivity again = start(NotifySettingActivity.class, open);
        waitFor(() -> !text(again, R.id.et_percent).isEmpty());
        assertTrue(((CompoundButton) again.findViewById(R.id.tg_price_up)).isChecked());
        assertEquals("50000", text(again, R.id.et_price_up));
        assertEquals("5", text(again, R.id.et_percent));
    }

    @Test
    public void theSocketDemoGetsNoCandlesOfAnotherPairForItsUnlistedOne() throws Exception {
        // the demo asks for ltc_cny, which the backend does not list: its error answer is dropped
        loginAsDemo();
        TestBusinessActivity demo = start(TestBusinessActivity.class);
        // No answer is expected, so a fixed sleep and an idle give one time to arrive before the
        // chart is checked to still have no data.
        Thread.sleep(500);
        idle();
        assertEquals(null, ReflectionHelpers.getField(demo.findViewById(R.id.linechart), "mData"));
    }

    @Test
    public void anotherPairIsPickedFromTheListOrBySearch() throws Exception {
        MarketActivity market = openMarket();
        click(market, R.id.base_title);
        Intent pick = nextStarted(market);
        MarketSelectActivity select = start(MarketSelectActivity.class, pick);
        layout();
        ListView list = select.findViewById(R.id.id_bottomview);
        // One row per entry in the app's coin map.
        assertEquals(App.getCoinMap_new().size(), list.getAdapter().getCount());
        // Row 1 is the ETH/USDT pair, as the intent extras then show.
        list.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        shadowOf(market).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("ETH", market.getIntent().getStringExtra("coinName"));
        assertEquals("USDT", market.getIntent().getStringExtra("coinSymbol"));

        MarketSelectActivity again = start(MarketSelectActivity.class, pick);
        click(again, R.id.base_iv_right);
        MarketSearchActivity search = start(MarketSearchActivity.class, nextStarted(again));
        type(search, R.id.et_search, "sh");
        ListView found = search.findViewById(R.id.lv);
        // The query sh matches two pairs; row 1 is SHT.
        assertEquals(2, found.getAdapter().getCount());
        found.performItemClick(null, 1, 1);
        // Picking from the search closes both the search and the list screens, and the choice
        // travels back as a serialized StatsListBean under homemarket.
        assertTrue(search.isFinishing() && again.isFinishing());
        StatsListBean chosen = (StatsListBean) shadowOf(again).getResultIntent().getSerializableExtra("homemarket");
        assertEquals("SHT", chosen.getCoinName());
    }

    @Test
    public void buyingFromTheChartNeedsRealNameThenListsTheMarkets() throws Exception {
        MarketActivity market = openMarket();
        // is_real_name_verify decides the outcome here: 0 sends the user to real-name
        // certification, 2 shows a waiting toast, 1 lets the buy go through.
        new SPUtils().putInt("is_real_name_verify", 0);
        click(market, R.id.tv_buy);
        assertEquals(market.getString(R.string.c2_authenticated), lastToast());
        assertEquals(RealNameCertifyActivity.class.getName(), nextStarted(market).getComponent().getClassName());
        new SPUtils().putInt("is_real_name_verify", 2);
        click(market, R.id.tv_sell);
        assertEquals(market.getString(R.string.real_name_wait), lastToast());

        new SPUtils().putInt("is_real_name_verify", 1);
        Thread.sleep(1100);
        click(market, R.id.tv_buy);
        Intent buy = nextStarted(market);
        assertEquals(BusinessActivity.class.getName(), buy.getComponent().getClassName());
        BusinessActivity business = start(BusinessActivity.class, buy);
        waitFor(() -> ((ViewPager) business.findViewById(R.id.fragment_home_viewpager)).getAdapter() != null);
        ViewPager pager = business.findViewById(R.id.fragment_home_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first tab is titled with a settlement currency, and the expected rows count the
        // markets in the backend data with that currency.
        String settlement = pager.getAdapter().getPageTitle(0).toString();
        layout();
        waitFor(() -> business.findViewById(R.id.fragment_tab_rv) != null
                && ((RecyclerView) business.findViewById(R.id.fragment_tab_rv)).getAdapter().getItemCount() > 0);
        int rows = 0;
        for (JsonElement e : server.data.getAsJsonArray("markets")) {
            rows += e.getAsJsonObject().get("settlementCurrency").getAsString().equals(settlement) ? 1 : 0;
        }
        assertEquals(rows, ((RecyclerView) business.findViewById(R.id.fragment_tab_rv)).getAdapter().getItemCount());
        assertShown(business, business.findViewById(R.id.fragment_tab_rv));
    }
}
