/*
 * Feeds a news list with two row types. Type 1 is a header banner built from a list of image urls,
 * and type 2 is a news item with title, date and a text preview. After the first header bind the
 * Banner view is kept in a field, so later binds only start or stop its auto-play according to the
 * flag that toggle sets. Tapping a news item opens NewsContentActivity with that NewsData.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.infomation.activity.NewsContentActivity;
import com.garriro.hcewallet.mvc.model.MultipleItem;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.widget.CustomViewHolder2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsPageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    private Context context;
    private Banner banner;
    /**
     * This flag is read only when the header row is bound again, so a call to toggle has no
     * visible effect until that row rebinds.
     */
    private boolean start = true;

    public NewsPageAdapter( Context context,List data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.layout_view_page_head_view);
        addItemType(2, R.layout.list_item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                List<String> urls = item.getUrl();
                if (urls == null){
                    urls = new ArrayList<>();
                }
                // The pages are set once, with 3000 ms between pages, and the banner is started.
                // Later binds do not reload the urls, so new urls in a rebound header item are not
                // shown.
                if (banner == null) {
                    banner = (Banner) helper.getView(R.id.fragment_news_banner);
                    banner.setAutoPlay(true).setPages(urls, new HolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new CustomViewHolder2();
                        }
                    }).setDelayTime(3000).start();
                }else {
                    if (start) {
                        banner.startAutoPlay();
                    } else {
                        banner.stopAutoPlay();
                    }
                }

                break;
            case 2:
                final NewsData listData = item.getData();
                LinearLayout ll_group = helper.getView(R.id.list_item_news_ll_group);
                TextView tv_head = helper.getView(R.id.list_item_news_tv_head);
                TextView tv_date = helper.getView(R.id.list_item_news_tv_date);
                TextView tv_content = helper.getView(R.id.list_item_news_tv_content);
                tv_head.setText(listData.getTitle());
                tv_date.setText(listData.getCreateTime());
                // Image tags are stripped first so the preview shows no pictures. Html.fromHtml
                // then turns the remaining markup into styled text.
                tv_content.setText(Html.fromHtml(delHTMLTag(listData.getContent())));

                ll_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewsContentActivity.class);
                        intent.putExtra("news",listData);
                        context.startActivity(intent);
                    }
                });
                break;
        }

    }

    public void toggle(boolean start){
        this.start = start;
    }

    // Strips <img> tags from the HTML content
    private String delHTMLTag(String htmlStr) {
        // The lazy .*? stops at the first '>', so "a<img src=x>b<p>" becomes "ab<p>". A greedy
        // match would run on to the last '>'.
        Pattern pattern = Pattern.compile("<img.*?>");
        Matcher matcher = pattern.matcher(htmlStr);

        while (matcher.find()) {
            String temp = matcher.group();
            System.out.println("temp = " + temp);
            // replaceAll removes every match in one pass and leaves the matcher at the end, so the
            // loop body runs at most once. Input with no image tag comes back unchanged.
            htmlStr = matcher.replaceAll("");
        }
        return htmlStr;
    }


}
