/*
 * Logs in as the demo account, opens the main screen and checks what the home tab renders from the
 * backend data: marquee quotes and notices, a two-page banner, the coin map, cached adverts and
 * the ecology grid. It then checks that pull to refresh fetches the grid again, that each banner
 * page opens the web screen either by its link or by inline content titled with the advert's name,
 * and that grid tiles either start an ACTION_VIEW intent or only show a toast. Each test begins
 * with openHome, which waits until all three data sources have arrived.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.widget.MarqueeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import org.junit.Test;

/** The home dashboard, open a banner, open an ecology tile. */
public class HomeTest extends AppTest {

    private MainActivity openHome() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        // Ready only when both lists hold three rows and the advert list is cached in preferences,
        // since the later asserts read all three.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3
                && ((RecyclerView) main.findViewById(R.id.fragment_home_rv)).getAdapter().getItemCount() == 3
                && !new SPUtils().getString("list_advertise_data", "").isEmpty());
        // Lets posted layout and marquee work on the main looper run before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /**
     * Reads child i of a MarqueeView as a TextView, so index 0 and 1 are its first two items.
     */
    private static String marqueeItem(MainActivity main, int id, int i) {
        return ((TextView) ((MarqueeView) main.findViewById(id)).getChildAt(i)).getText().toString();
    }

    @Test
    public void homeShowsBannerNoticesPricesEcologyAndUsdtQuotesAndRefreshes() throws Exception {
        MainActivity main = openHome();
        assertEquals("USDT/QC", marqueeItem(main, R.id.marquee_1, 0));
        assertEquals("6.94", marqueeItem(main, R.id.home_price, 0));
        assertEquals("1.32", marqueeItem(main, R.id.home_price, 1));
        assertEquals("关于系统升级维护的公告", marqueeItem(main, R.id.fragment_home_marquee, 0));
        // The banner widget's first child is the ViewPager that holds its pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_home_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(6, App.getCoinMap_new().size());
        assertTrue(new SPUtils().getString("list_advertise_data", "").contains("HCE钱包上线"));

        // pull to refresh loads the grid again: a tile the stand-in now lists shows up
        JsonObject tile = new JsonObject();
        tile.addProperty("title", "钱包学院");
        tile.addProperty("link", "https://www.example.com/school");
        // The grid is built from this shared JSON, so the tile goes into the live array and is
        // removed in finally, so the extra tile does not outlive this test even when an assert
        // fails.
        JsonArray ecology = server.data.getAsJsonArray("ecology");
        ecology.add(tile);
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
            RecyclerView grid = main.findViewById(R.id.fragment_home_rv);
            // Four items shows the refresh fetched the list again instead of keeping the three
            // that openHome loaded.
            waitFor(() -> grid.getAdapter().getItemCount() == 4);
            assertEquals(4, grid.getAdapter().getItemCount());
        } finally {
            ecology.remove(tile);
        }
    }

    @Test
    public void aBannerOpensItsLinkOrItsContentTitledWithTheAdvertName() throws Exception {
        MainActivity main = openHome();
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_home_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(9, web.getIntExtra("fromType", 0));
        // The captured intent is started by hand, as Robolectric records started activities
        // without launching them.
        WebActivity page = start(WebActivity.class, web);
        assertEquals("HCE钱包上线", text(page, R.id.activity_web_tv_title));
        assertEquals("https://www.example.com/news/launch", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());

        // The second page is made current and the looper idled, so the page change settles before
        // its view is clicked.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pages.getChildAt(1).performClick();
        WebActivity content = start(WebActivity.class, nextStarted(main));
        assertEquals("矿机租赁火热进行中", text(content, R.id.activity_web_tv_title));
        // The second banner has no link: its body is loaded as data with a base URL, so the check
        // reads the last loadDataWithBaseURL call.
        assert shadowOf((WebView) content.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("矿机租赁");
    }

    @Test
    public void anEcologyTileOpensItsLinkInTheBrowserOrSaysComingSoon() throws Exception {
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.fragment_home_rv);
        // Position 0 has a link, which goes out as an ACTION_VIEW intent rather than to the app's
        // own web screen.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/mall", browser.getDataString());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("即将上线，敬请期待", lastToast());
        // Null confirms the tile without a link started nothing after its toast.
        assertNull(nextStarted(main));
    }
}
