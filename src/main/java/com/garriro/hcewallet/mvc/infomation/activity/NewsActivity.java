/*
 * Shows a paged list of news articles with a banner row at the top, filled from the server in
 * pages of 20. init connects the RecyclerView to an adapter over the shared items list and sets up
 * pull to refresh and load more. Both gestures go through loadData to getNewInfo. That method
 * requests the article page for the saved language and country. On success it rebuilds or appends
 * to items: a type 1 banner row first on page 1, then one type 2 row per article. page and
 * currentPage decide whether load more asks for another page. onResume and onPause toggle the
 * adapter and rebind the banner row.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.infomation.adapter.NewsPageAdapter;
import com.garriro.hcewallet.mvc.model.AdvertiseData;
import com.garriro.hcewallet.mvc.model.MultipleItem;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.GsonUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*
 * 用户 新闻界面
 * */

public class NewsActivity extends BaseActivity {
    @BindView(R.id.fragment_news_target)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_news_refresh)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.fragment_news_bar)
    View mBar;
    @BindView(R.id.fragment_news_rl_title)
    RelativeLayout mTitleGroup;
    @BindView(R.id.activity_news_rl_out)
    RelativeLayout mOut;

    private SPUtils mSPUtils;

    private NewsPageAdapter mAdapter;
    // 链接
    private List<String> mImageUrls;
    /**
     * page is the next page to request. It moves up only when a full page of 20 arrives.
     * currentPage is the page last loaded, so load more fetches only once page has moved past it.
     */
    private int page = 1;
    private int currentPage = 1;

    /**
     * The adapter holds this same list, so it is only changed in place and then followed by a
     * notify call.
     */
    private List<MultipleItem> items = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.layout_news;
    }

    @Override
    protected void init() {
        mSPUtils=new SPUtils();

        mRlToolbarContainer.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(false).init();

        // 标题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mAdapter = new NewsPageAdapter(this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // 刷新
        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(true);
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(this));
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets both counters to 1, so the next response clears items and adds
                // the banner again.
                page = 1;
                currentPage = 1;
                loadData();
                swipeToLoadLayout.setNoMoreData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 returns 20 articles, so page becomes 2 while currentPage is 1
                // and load more fetches page 2; had it returned 15, page would stay 1 and the
                // footer would show no more data.
                if (page > currentPage) {
                    loadData();
                } else {
                    swipeToLoadLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // 返回
        ClickUtil.sigleClick(mOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }


    @Override
    protected void loadData() {
        getNewInfo(page);
    }



    /** 获取新闻数据**/
    private void getNewInfo(final int pageNum) {
        // Example: with nothing saved, the locale sent is "zh_CN".
        String language = mSPUtils.getString("language", "zh");
        String country = mSPUtils.getString("country", "CN");
        RetrofitControllerService api = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class);
        Observable<BaseModule<List<NewsData>>> list = api.getArticle(language + "_" + country, pageNum, 20, "NEWS");
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks below may touch views and items directly.
        list.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<NewsData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both indicators stop as failed, while items and page stay as
                        // they were, so a retry asks for the same page.
                        swipeToLoadLayout.finishRefresh(1, false);
                        swipeToLoadLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(BaseModule<List<NewsData>> data) {

                        swipeToLoadLayout.finishRefresh(1, true);// 刷新成功
                        swipeToLoadLayout.finishLoadMore(true);
                        // currentPage is set before page may advance below, so load more can
                        // compare the two.
                        currentPage = pageNum;
                        if (pageNum == 1) {
                            // Only page 1 clears the list; any later page appends to what is
                            // already shown.
                            items.clear();
                        }
                        // 轮播图
                        String advertiseData = mSPUtils.getString("list_advertise_data");
                        List<AdvertiseData> list = GsonUtils.GsonToList(advertiseData, AdvertiseData.class);
                        if (list != null && list.size() > 0) {
                            mImageUrls = new ArrayList<>();
                            for (AdvertiseData info : list) {
                                mImageUrls.add(info.getUrl());
                            }
                        }
                        // The banner is added only with page 1, which keeps it at position 0, the
                        // row that onResume and onPause rebind.
                        if (pageNum == 1) {
                            items.add(new MultipleItem(1, mImageUrls));
                        }

                        List<NewsData> mList = checkMoudle(data);
                        if (mList != null && mList.size() > 0) {
                            // Only a full page of 20 moves page forward; a shorter page marks the
                            // end of the list.
                            if (mList.size() == 20) {
                                page++;
                            }
                            for (int i = 0; i < mList.size(); i++) {
                                NewsData data2 = mList.get(i);
                                items.add(new MultipleItem(2, data2));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mAdapter) {
            mAdapter.toggle(true);
            // Position 0 holds the banner row added with page 1, so only that row is rebound after
            // the adapter is toggled.
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAdapter) {
            // The same banner row is rebound with the flag off while the activity is paused.
            mAdapter.toggle(false);
            mAdapter.notifyItemChanged(0);
        }
    }

}
