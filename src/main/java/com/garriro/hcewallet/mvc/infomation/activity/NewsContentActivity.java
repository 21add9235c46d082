/*
 * Shows one news article, taken from the Serializable NewsData placed in the starting intent under
 * the key "news". init hides the base toolbar, sets up the status-bar placeholder and the WebView,
 * and then loads the article. The article's HTML is sanitised and restyled with Jsoup in
 * getNewContent and handed to the WebView as an inline string. loadData is empty, so all the work
 * happens in init.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.utils.ClickUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import rx.functions.Action1;

public class NewsContentActivity extends BaseActivity {
    @BindView(R.id.activity_news_bar)
    View mBar;
    @BindView(R.id.activity_news_rl_title)
    RelativeLayout mTitleGroup;
    @BindView(R.id.activity_news_tv_title)
    TextView mTitle;
    @BindView(R.id.activity_news_iv_back)
    ImageView mBack;
    @BindView(R.id.wv_content)
    WebView mWvContent;

    @Override
    protected void init() {
        // The base class toolbar is hidden because this layout has its own title bar with a back
        // icon.
        mRlToolbarContainer.setVisibility(View.GONE);
        // The status-bar placeholder takes up space only on API 19 and later, and is removed from
        // the layout below that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        WebSettings webSettings = mWvContent.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置图片加载
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        //API21-无法加载HTTPS混合模式页面,增加此处防止加载不出来
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Links tapped inside the article are loaded in this same WebView rather than passed to
        // another app, and returning true marks the load as handled here.
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Generic title shown when the intent carries no article, in which case the WebView also
        // stays empty.
        mTitle.setText(R.string.message_detail);
        NewsData serializableExtra = (NewsData) getIntent().getSerializableExtra("news");
        if (serializableExtra != null) {
            mTitle.setText(serializableExtra.getTitle());

            // The content is passed as a string with a null base URL, so nothing is fetched for
            // the page itself.
            mWvContent.loadDataWithBaseURL(null, getNewContent(serializableExtra), "text/html", "utf-8", null);

            mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWvContent.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

        }
        // Tapping the back icon finishes the activity, with clicks delivered through ClickUtil's
        // observable.
        ClickUtil.sigleClick(mBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    /**
     * The relaxed whitelist keeps common text, list, table and image markup and drops everything
     * else. Adding "style" for ":all" keeps inline style attributes on every element.
     */
    private String cleanContent(String content) {
        return Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style"));
    }

    /**
     * Tries three rewrites of the same cleaned HTML and returns the first that doesn't throw. The
     * first scales each img to 100% width with automatic height, makes div, p, h1 and h2 text
     * white and sets the body colour to #0C0D11. attr replaces the whole style attribute, so any
     * inline style the tags kept is lost. The second runs if that throws and the third if the
     * second throws; the third sets only a white body colour.
     */
    private String getNewContent(NewsData newsData) {
        try {
            Document doc = Jsoup.parse(cleanContent(newsData.getContent()));
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            doc.select("div").attr("style", "color:#ffffff");
            doc.select("p").attr("style", "color:#ffffff");
            doc.select("h1").attr("style", "color:#ffffff");
            doc.select("h2").attr("style", "color:#ffffff");
            doc.select("body").attr("style", "color:#0C0D11");
            return doc.toString();
        }catch (Exception e){
            try {
                String content = cleanContent(newsData.getContent());
                Document doc = Jsoup.parse(content);
                // If the content has no p element, first() returns null and this line throws,
                // which sends control to the last fallback.
                doc.select("p").first().html("<p>" + content + "</p>");
                doc.select("p").attr("style", "color:#ffffff");
                doc.select("body").attr("style", "color:#ffffff");
                return doc.toString();
            }catch (Exception e1){
                Document doc = Jsoup.parse(cleanContent(newsData.getContent()));
                doc.select("body").attr("style", "color:#ffffff");
                return doc.toString();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_content;
    }

    @Override
    protected void loadData() {

    }
}
