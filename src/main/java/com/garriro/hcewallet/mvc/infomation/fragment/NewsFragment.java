/*
 * Shows a lazily loaded news list with pull-to-refresh and load-more. Each request fetches 20
 * "NEWS" articles for a locale built from the saved language and country. Results go into the
 * items list given to the adapter: on page 1 the list is cleared and a banner header of type 1,
 * built from saved advertisement URLs, is added, and then each article is added as a type 2 row.
 * page and currentPage together decide whether load more sends another request; a full page
 * advances page, and a short page sets currentPage equal to it.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.infomation.adapter.NewsPageAdapter;
import com.garriro.hcewallet.mvc.model.AdvertiseData;
import com.garriro.hcewallet.mvc.model.MultipleItem;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.GsonUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.RecyclerViewLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFragment extends LazyFragment {

    @BindView(R.id.fragment_news_refresh)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.fragment_news_target)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_news_bar)
    View mBar;
    @BindView(R.id.fragment_news_rl_title)
    RelativeLayout mTitleGroup;

    private NewsPageAdapter mAdapter;

    /**
     * Next page to request; it starts at 1 and rises by one each time a full page of 20 arrives.
     */
    private int page = 1;

    /**
     * Set to 1 on refresh and to page once a short page arrives, so load more requests data only
     * while page has moved past it.
     */
    private int currentPage = 1;

    private SPUtils mSPUtils;

    /**
     * Given to the adapter in init; onNext changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MultipleItem> items = new ArrayList<>();

    /**
     * Replaced only when stored advertisements are non-empty, so otherwise the header gets the
     * previous list, or null before any were found.
     */
    private List<String> mImageUrls;

    @Override public int getLayoutId() {
        return R.layout.layout_news;
    }

    @Override protected void init() {
        mSPUtils = new SPUtils();
        mTitleGroup.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        // On API levels below 19 the bar view is hidden instead of painted.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mAdapter = new NewsPageAdapter(getContext(), items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewLine line = new RecyclerViewLine(getContext(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(line);
        recyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(true);
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters go back to 1, so the response counts as the first page and clears
                // the list.
                page = 1;
                currentPage = 1;
                loadData();
                swipeToLoadLayout.setNoMoreData(true);
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: the first page returns 20, so page becomes 2 and 2 > 1 requests page 2;
                // that returns 7, so currentPage becomes 2 and the next load more reports no more
                // data. An empty page changes neither counter and also ends loading.
                if (page > currentPage) {
                    loadData();
                } else {
                    swipeToLoadLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override protected void loadData() {
        getNewInfo(page);
    }

    private void getNewInfo(final int current) {
        // Defaults of "zh" and "CN" give the locale "zh_CN" when nothing has been saved.
        String language = mSPUtils.getString("language", "zh");
        String country = mSPUtils.getString("country", "CN");
        RetrofitManager.getInstance(App.SERVER_HOST)
            .create(RetrofitControllerService.class)
            .getArticle(language + "_" + country, current, 20, "NEWS")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(NewsFragment.this.<BaseModule<List<NewsData>>>bindToLifecycle())
            .subscribe(new Subscriber<BaseModule<List<NewsData>>>() {
                @Override public void onCompleted() {

                }

                // Both the refresh and the load-more indicators are finished as failed, and the
                // list is left as it was.
                @Override public void onError(Throwable e) {
                    swipeToLoadLayout.finishRefresh(1, false);
                    swipeToLoadLayout.finishLoadMore(false);
                }

                @Override public void onNext(BaseModule<List<NewsData>> listBaseModule) {
                    // Both indicators are finished whichever gesture started the request; the
                    // refresh result uses a 1 ms delay.
                    swipeToLoadLayout.finishRefresh(1, true);
                    swipeToLoadLayout.finishLoadMore(true);
                    if (current == 1) {
                        items.clear();
                    }

                    List<AdvertiseData> advertises =
                        GsonUtils.GsonToList(mSPUtils.getString("list_advertise_data"), AdvertiseData.class);
                    if (null != advertises && advertises.size() > 0) {
                        mImageUrls = new ArrayList<>();
                        for (AdvertiseData ads : advertises) {
                            mImageUrls.add(ads.getUrl());
                        }
                    }

                    // banner header, only at the top of the first page
                    if (current == 1) {
                        MultipleItem headView = new MultipleItem(1, mImageUrls);
                        items.add(headView);
                    }

                    List<NewsData> list = checkMoudle(listBaseModule);
                    if (null != list && list.size() > 0) {
                        // Exactly 20 items means another page may exist; any shorter non-empty
                        // page fixes currentPage at the current page.
                        if (list.size() == 20) {
                            page++;
                        } else {
                            currentPage = page;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            NewsData data = list.get(i);
                            MultipleItem item = new MultipleItem(2, data);
                            items.add(item);
                        }
                    }
                    // Refreshes every row, since the list may have been cleared and rebuilt.
                    mAdapter.notifyDataSetChanged();
                }
            });
    }
}
