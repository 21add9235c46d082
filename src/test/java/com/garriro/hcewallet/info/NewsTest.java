/*
 * Tests of the news and information pages: the article list and an article page, paging with
 * load-more and pull-to-refresh, the support chat, and the DApp tiles. Each test logs in as the
 * demo user and then drives one activity, waiting for the server's reply before asserting. The
 * paging test enlarges the server's article list to 25 so that a first page of 20 and a second
 * page of 5 can be told apart, and checks that a refresh resets paging without loading any page
 * twice.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.infomation.activity.DappActivity;
import com.garriro.hcewallet.mvc.infomation.activity.FeedbackActivity;
import com.garriro.hcewallet.mvc.infomation.activity.NewsActivity;
import com.garriro.hcewallet.mvc.infomation.activity.NewsContentActivity;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Browse news, read an article, chat with support, DApp links. */
public class NewsTest extends AppTest {

    @Test
    public void newsListOpensTheArticle() throws Exception {
        loginAsDemo();
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.fragment_news_target);
        // More than one item means the articles have arrived, since the banner row is there from
        // the start.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // the banner row, then the three NEWS articles of the stand-in
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the first article, because row 0 is the banner.
        View row = row(list, 1);
        assertEquals("区块链行业周报", text(row, R.id.list_item_news_tv_head));
        row.findViewById(R.id.list_item_news_ll_group).performClick();
        Intent next = nextStarted(news);
        NewsContentActivity article = start(NewsContentActivity.class, next);
        assertEquals("区块链行业周报", text(article, R.id.activity_news_tv_title));
        WebView web = article.findViewById(R.id.wv_content);
        // The article body is loaded into the WebView as data with a base URL, not from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本周市场整体平稳"));
    }

    @Test
    public void loadMoreAppendsEachPageOnceAlsoAfterARefresh() throws Exception {
        // 25 NEWS articles: a full page of 20, then 5
        JsonArray articles = server.data.getAsJsonArray("articles");
        // Adds 22 copies of the third article to the 3 already on the server, giving 25.
        for (int i = 0; i < 22; i++) {
            articles.add(articles.get(2));
        }
        loginAsDemo();
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.fragment_news_target);
        SmartRefreshLayout refresh = news.findViewById(R.id.fragment_news_refresh);
        // the footer shows while a load-more runs
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The banner plus a first page of 20 articles makes 21 items.
        assertEquals(21, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > 21);
        // The second page holds the remaining 5 articles: 21 + 5 = 26.
        assertEquals(26, list.getAdapter().getItemCount());
        // a pull-to-refresh starts over at page 1, and load more brings page 2 again
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Advances the main looper by 1 ms so that the end of the refresh is processed, since the
        // next line requires autoLoadMore to start a load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() > 21);
        // Still 26 rather than 31: the refresh reset paging to page 1, so load-more fetched page 2
        // only once.
        assertEquals(26, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // A third load-more finds no more articles; once the footer is hidden the load has ended.
        waitFor(() -> footer.getVisibility() == View.GONE);
        // The empty page adds nothing, so the count stays at 26.
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackSendsTheMessageAndShowsItInTheChat() throws Exception {
        loginAsDemo();
        FeedbackActivity chat = start(FeedbackActivity.class);
        type(chat, R.id.edit_content, "充值没有到账");
        click(chat, R.id.tv_btn_confirm);
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        // The sent message appears in the chat list in the tv_content2 view.
        assertEquals("充值没有到账", text(row(list, 0), R.id.tv_content2));
        // The input box is cleared after a successful send.
        assertEquals("", text(chat, R.id.edit_content));
        // The server stored exactly one chat message for the demo account.
        assertEquals(1, ((List<?>) demoAccount().get("chats")).size());
    }

    @Test
    public void tappingTheMessageBoxOfAChatWithoutMessagesKeepsTheChatOpen() throws Exception {
        // the demo account has sent nothing yet, so the chat loads empty
        loginAsDemo();
        FeedbackActivity chat = start(FeedbackActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        click(chat, R.id.edit_content);
        // Tapping the input box of an empty chat must not close the activity.
        assertTrue(!chat.isFinishing());
    }

    @Test
    public void dappTilesOpenTheirLinks() throws Exception {
        loginAsDemo();
        DappActivity dapp = start(DappActivity.class);
        RecyclerView grid = dapp.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        // One tile is expected for each entry in the server's "ecology" list.
        assertEquals(((List<?>) server.read("ecology")).size(), adapter.getData().size());
        View tile = row(grid, 0);
        assertEquals("HCE商城", text(tile, R.id.tv_title));
        tile.performClick();
        Intent view = nextStarted(dapp);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The tile opens an ACTION_VIEW intent whose data is the first entry's "link" value.
        assertEquals(((Map<?, ?>) ((List<?>) server.read("ecology")).get(0)).get("link"), view.getDataString());
    }
}
