/*
 * Builds the home screen: init wires a three-column ecology grid, a quote list, an advert banner,
 * a news marquee and shortcut buttons to the activities they open. loadData, also run on
 * pull-to-refresh, starts several independent Retrofit/RxJava requests: balances, ecology entries
 * with prices, a notice check, a USDT quote list, and a chain. The chain first derives tab names
 * from the market-list keys, then zips the banner, market, article and stats requests. The zip
 * callback fills shared fields, and the chain's main-thread subscriber reads them to render the
 * banner, the marquee and the per-tab fragment items. Visibility changes pause or resume the
 * banner and marquee, and onResume reconnects the socket client when it is down.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.mvc.VirtualCoinInActivityTwo;
import com.garriro.hcewallet.mvc.account.activity.CustomScanActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.mvc.home.activity.WithdrawActivity;
import com.garriro.hcewallet.mvc.home.adapter.HomeAdapter;
import com.garriro.hcewallet.mvc.home.bean.EcologyBean;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.infomation.activity.NewsActivity;
import com.garriro.hcewallet.mvc.infomation.activity.NewsContentActivity;
import com.garriro.hcewallet.mvc.kjzl.activity.KjzlActivity;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.AdvertiseData;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.mvc.quotation.adapter.QuotaionAdapter;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.GsonUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.CustomViewHolder;
import com.garriro.hcewallet.widget.MarqueeView;
import com.garriro.hcewallet.widget.NewScaleTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomeFragment extends LazyFragment {


    @BindView(R.id.fragment_home_banner)
    Banner mBanner;
    @BindView(R.id.fragment_home_marquee)
    MarqueeView mMarqueeView;
    @BindView(R.id.fragment_home_ll_marquee)
    LinearLayout marqueeGroup;

    @BindView(R.id.fragment_home_bar)
    View mBar;
    private SPUtils mSPUtils;
    /**
     * mImageUrls, titleList and LinkList are cleared and refilled together in getHomePageData, one
     * entry per advert, so index i of each list refers to the same advert; the banner click at
     * position i relies on this.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> LinkList = new ArrayList<>();
    /**
     * Marquee titles in the same order as mNewList, so a marquee position is also an index into
     * mNewList. It is null until the first zip completes and a zero-length array when no news
     * arrived.
     */
    private String[] mNews;
    private List<NewsData> mNewList = new ArrayList<>();
    /**
     * Quote rows for mTab[0] only; they are handed as the "data" bundle to the first tab alone.
     */
    private List<TabListBean> mListData = new ArrayList<>();
    /**
     * Account balances written by queryData; cleared at the start of every load and on refresh.
     */
    private ArrayList<AccountWalletHouseData> mData = new ArrayList<>();
    /**
     * Tab names taken from the keys of the getAllMarketList content, falling back to the single
     * entry "USDT". getHomePageData reads mTab[0], so this must be non-empty before that call.
     */
    private String[] mTab;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout srlRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }


    /**
     * Creates homeAdapter (setRe) and quotaionAdapter (setRes). The getEcologyList and hq
     * responses write into these adapters, so those requests need init to have run first.
     */
    @Override
    protected void init() {
        mSPUtils = new SPUtils();

        // mBar is shown only on API 21 and above; below that it is GONE and takes no layout space.
        if (Build.VERSION.SDK_INT >= 21) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        setRe();

        // The zc image opens the news list; its clicks arrive through the observable from
        // ClickUtil.sigleClick instead of a plain listener.
        ClickUtil.sigleClick(zc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent);
            }
        });
        // Each of the three shortcut buttons starts one activity. Two go through gotoActivity, and
        // the third builds the same kind of intent inline.
        rb_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(VirtualCoinInActivityTwo.class);
            }
        });
        rb_zz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(WithdrawActivity.class);
            }
        });
        rb_sk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), KjzlActivity.class));

            }
        });

        // Opens the news item the marquee is showing: mMarqueeView.getPosition() indexes mNewList,
        // which getHomePageData fills in the same order as the mNews titles.
        marqueeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewsContentActivity.class);
                intent.putExtra("news", (Serializable) mNewList.get(mMarqueeView.getPosition()));
                startActivity(intent);
            }
        });
        // The tapped title's index i is used directly as the index into mNewList, which depends on
        // the two being filled in the same order.
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, TextView textView) {
                Intent intent = new Intent(getContext(), NewsContentActivity.class);
                intent.putExtra("news", (Serializable) mNewList.get(i));
                startActivity(intent);
            }
        });

        // Items are added recharge first and withdraw second, so in this menu index 0 is recharge
        // and index 1 is withdraw; both are 81dp wide after dip-to-px conversion.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "recharge" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                // set item background
                openItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_rechargecoin_bg_color));
                // set item width
                openItem.setWidth(DensityUtil.dip2px(getContext(), 81));
                // set item title
                openItem.setTitle(R.string.account_wallet_recharge);
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "withdraw" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // set item background
                deleteItem.setBackground(getResources().getDrawable(R.drawable.layer_mywallte_withdrawcoin_bg_color));
                // set item width
                deleteItem.setWidth(DensityUtil.dip2px(getContext(), 81));
                // set item title
                deleteItem.setTitle(R.string.account_wallet_withdraw);
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        srlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        // Refresh clears balances and reruns loadData, then calls finishRefresh straight away. The
        // indicator therefore stops before any request returns; only a queryData error calls
        // finishRefresh(false) later.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mData.clear();
                loadData();
                srlRefresh.finishRefresh();
            }
        });
        srlRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // The position indexes LinkList and titleList, which hold one entry per banner image. The
        // "url" extra is the advert's link for type "LINK" and its content otherwise; fromType 9
        // is passed to WebActivity as given.
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("fromType", 9);
                intent.putExtra("url", LinkList.get(position));
                intent.putExtra("title", titleList.get(position));
                getActivity().startActivity(intent);
            }
        });

        setRes();


    }

    /**
     * Creates the quote adapter and its vertical LinearLayoutManager only once. The layout_null
     * empty view is attached on every call and is shown while the adapter has no rows.
     */
    private void setRes() {
        if (quotaionAdapter == null) {
            // 创建布局管理
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(manager);
            //创建适配器
            quotaionAdapter = new QuotaionAdapter(R.layout.list_item_home_child);
            recyclerview.setAdapter(quotaionAdapter);
        }
        quotaionAdapter.setEmptyView(R.layout.layout_null, recyclerview);
    }

    @BindView(R.id.fragment_home_rv)
    RecyclerView fragmentHomeRv;

    @BindView(R.id.fragment_home_zc)
    ImageView zc;

    @BindView(R.id.rb_sm)
    RadioButton rb_sm;

    @BindView(R.id.rb_zz)
    RadioButton rb_zz;

    @BindView(R.id.rb_sk)
    RadioButton rb_sk;

    @BindView(R.id.home_price)
    MarqueeView homePrice;

    private HomeAdapter homeAdapter;

    /**
     * A three-column grid. Nested scrolling is turned off so the grid moves with its scrolling
     * parent instead of scrolling on its own, and it is kept from taking focus in touch mode. The
     * adapter is created only once, so repeat calls only replace the layout manager.
     */
    private void setRe() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        fragmentHomeRv.setNestedScrollingEnabled(false);
        fragmentHomeRv.setFocusableInTouchMode(false);
        fragmentHomeRv.setLayoutManager(manager);
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter(R.layout.adapter_home, getActivity());
            fragmentHomeRv.setAdapter(homeAdapter);
        }
    }


    @Override
    protected void loadData() {
        // Clearing here as well as in the refresh listener means every load path starts with an
        // empty balance list.
        mData.clear();
        //查询虚拟币账户
        queryData();
        // queryData, getEcologyList and, further down, TusiTishi and hq are separate subscriptions
        // with no ordering between them or with the chain below.
        getEcologyList();
        // Chain order matters. The first doOnNext turns the keys of the market-list content into
        // tab names. The second makes sure there is at least one tab. Only then does flatMap call
        // getHomePageData, which reads mTab[0]. Both doOnNext steps run on io threads,
        // getHomePageData fills its fields on the main thread, and views are touched only after
        // the last observeOn to the main thread.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getAllMarketList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<Object>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BaseModule<Object>>() {
                    @Override
                    public void call(BaseModule<Object> module) {
                        // Content is serialised by fastjson and reparsed with org.json only to
                        // read its top-level key names. For example, content
                        // {"USDT":[...],"QC":[...]} gives mTab holding "USDT" and "QC".
                        if (module.getContent() != null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(JSON.toJSONString(module.getContent()));
                                JSONArray array = object.names();
                                // names() returns null for an object with no keys; the empty array
                                // then makes mTab zero-length instead of leaving an earlier value,
                                // and the next step replaces it. If content is null or parsing
                                // throws, mTab keeps its previous value.
                                if (array == null) {
                                    array = new JSONArray();
                                }
                                mTab = new String[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    String string = array.getString(i);
                                    mTab[i] = string;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BaseModule<Object>>() {
                    @Override
                    public void call(BaseModule<Object> module) {
                        // Covers both cases: mTab never set (null content on the first load) and a
                        // zero-length mTab (content with no keys).
                        if (mTab == null || mTab.length <= 0) {
                            mTab = new String[]{"USDT"};
                        }
                    }
                })
                .flatMap(new Func1<BaseModule<Object>, Observable<?>>() {
                    @Override
                    public Observable<?> call(BaseModule<Object> module) {
                        // The market-list response itself is dropped here; it only triggers the
                        // zipped home-page requests, which read the mTab just set.
                        return getHomePageData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object homePageData) {
                        // Runs on the main thread once per zip emission and reads the lists and
                        // arrays that getHomePageData filled. Banner pages switch
                        // every 3000 ms.
                        mBanner.setAutoPlay(true)
                                .setBannerAnimation(NewScaleTransformer.class)
                                .setPages(mImageUrls, new HolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createViewHolder() {
                                        return new CustomViewHolder();
                                    }
                                }).setDelayTime(3000).start();
                        // mNews is null only before the first zip; a zero-length array means no
                        // news, and both cases hide the marquee row.
                        if (mNews == null || mNews.length <= 0) {
                            marqueeGroup.setVisibility(View.GONE);
                        } else {
                            marqueeGroup.setVisibility(View.VISIBLE);
                            mMarqueeView.startWithList(Arrays.asList(mNews));//滚动快讯
                        }
                        // One fragment item per tab name, each with a "type" argument. Only tab 0
                        // also gets "data", because mListData was fetched for mTab[0]. With mTab
                        // {"USDT","QC"}, tab 0 gets data plus type USDT, and tab 1 gets only type
                        // QC.
                        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
                        for (int i = 0; i < mTab.length; i++) {
                            Bundler bundler = new Bundler();
                            if (i == 0) {
                                // mListData is created as an ArrayList, so this cast succeeds.
                                bundler.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mListData);
                            }
                            bundler.putString("type", mTab[i]);
                            creator.add(mTab[i], HomeTabFragment.class,bundler.get());
                        }
                        FragmentPagerItemAdapter mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
                    }
                });
        // Both run immediately after the chain is subscribed, without waiting for its result.
        TusiTishi();
        hq();
    }


    /**
     * Loads the quote list for the fixed market "USDT" into quotaionAdapter, replacing its rows.
     * Null content shows the server's error message instead.
     */
    private void hq() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getMarketList("USDT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<TabListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<TabListBean>> listBaseModule) {
                        if (listBaseModule.getContent() != null) {
                            quotaionAdapter.setNewData(listBaseModule.getContent());
                        } else {
                            ToastUtils.showShortToast(listBaseModule.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Shows the server's error message whenever the status code is not 0; status 0 shows nothing.
     */
    private void TusiTishi() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .TusiTishi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> list) {
                        if (list.getStatusCode() != 0) {
                            ToastUtils.showShortToast(list.getErrorMessage());
                        }
                    }
                });

    }

    //获得首页数据
    private Observable<Boolean> getHomePageData() {
        Observable o1 = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getAdvertiseBanner(2, "zh_CN")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // mTab[0] is read while the request is being built, so mTab must already hold at least one
        // name; the second doOnNext in loadData guarantees that.
        Observable o2 = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getMarketList(mTab[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // The article locale comes from saved preferences and defaults to "zh_CN"; for example,
        // language "en" and country "US" give "en_US".
        String language = mSPUtils.getString("language", "zh");
        String country = mSPUtils.getString("country", "CN");
        Observable o3 = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getArticle(language + "_" + country, 0, 10, "NOTICE")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        Observable o4 = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getStatsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        return Observable.zip(o1, o2, o3, o4, new Func4<BaseModule<List<AdvertiseData>>, BaseModule<List<TabListBean>>, BaseModule<List<NewsData>>, BaseModule<List<StatsListBean>>, Boolean>() {
            @Override
            public Boolean call(BaseModule<List<AdvertiseData>> module, BaseModule<List<TabListBean>> module2, BaseModule<List<NewsData>> module3, BaseModule<List<StatsListBean>> module4) {
                //首页广告信息
                if (module.getStatusCode() == 0) {
                    List<AdvertiseData> data = checkMoudle(module);
                    mImageUrls.clear();
                    titleList.clear();
                    LinkList.clear();
                    if (data != null && data.size() > 0) {
                        for (AdvertiseData advertiseData : data) {
                            mImageUrls.add(advertiseData.getUrl());
                            titleList.add(advertiseData.getName());
                            // Each advert adds exactly one LinkList entry, its link or its
                            // content, so LinkList stays the same length as mImageUrls and
                            // titleList.
                            if (advertiseData.getType().equals("LINK")) {
                                LinkList.add(advertiseData.getLink());
                            } else {
                                LinkList.add(advertiseData.getContent());

                            }
                        }
                    }
                    // The advert list is serialised and stored on every successful response, even
                    // when it is null or empty.
                    String GsonString = GsonUtils.GsonString(data);
                    mSPUtils.putString("list_advertise_data", GsonString);//获取首页图片
                    //市场行情
                    List<TabListBean> tab = checkMoudle(module2);
                    mListData.clear();
                    if (tab != null && tab.size() > 0) {
                        mListData.addAll(tab);
                    }
                    List<NewsData> news = checkMoudle(module3);
                    // keep news entries aligned with the marquee titles
                    mNewList.clear();
                    if (news != null && news.size() > 0) {
                        mNews = new String[news.size()];
                        for (int i = 0; i < news.size(); i++) {
                            mNews[i] = news.get(i).getTitle();
                        }
                        mNewList.addAll(news);
                    } else {
                        mNews = new String[0];
                    }
                    List<StatsListBean> classifyList = checkMoudle(module4);
                    // The app-wide list from App.getCoinMap_new is cleared and refilled in place
                    // rather than replaced, so any code holding that list sees the new stats. When
                    // checkMoudle returns null, the list stays empty.
                    List<StatsListBean> coinMap_new = App.getCoinMap_new();
                    if (!coinMap_new.isEmpty()) {
                        coinMap_new.clear();
                    }
                    if (classifyList != null) {
                        coinMap_new.addAll(classifyList);
                    }
                }
                // The Boolean is only a signal that the zip has finished; the subscriber in
                // loadData reads the fields, not this value.
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. init is called before connect each time the socket client reports
        // it is not connected.
        if (!SocketClient.getInstance().isConnect()) {
            SocketClient.getInstance().init();
            SocketClient.getInstance().connect();
        }
    }

    /**
     * Banner autoplay and marquee flipping run only while the fragment is visible. The null checks
     * let this run safely before the views are bound, and showNext advances one item before
     * flipping resumes.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if (mBanner != null) {
                mBanner.startAutoPlay();
            }
            if (mMarqueeView != null) {
                mMarqueeView.showNext();
                mMarqueeView.startFlipping();
            }
        }
        if (!isVisible) {
            if (mBanner != null) {
                mBanner.stopAutoPlay();
            }
            if (mMarqueeView != null) {
                mMarqueeView.stopFlipping();
            }
        }
    }


    /**
     * Loads account balances into mData, replacing them only when checkMoudle returns a list. An
     * error ends the refresh with a failure flag and shows the exception message.
     */
    private void queryData() {
        //查询虚拟币账户
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getUserBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<AccountWalletHouseData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlRefresh.finishRefresh(false);
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<AccountWalletHouseData>> module) {
                        List<AccountWalletHouseData> list = checkMoudle(module);
                        if (list != null) {
                            mData.clear();
                            mData.addAll(list);
                        }
                    }
                });
    }

    QuotaionAdapter quotaionAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.marquee_1)
    MarqueeView marquee_1;

    /**
     * Sets the grid rows, then shows the first three entries of the price list in homePrice.
     * marquee_1 gets three fixed pair labels in matching order: price 0 goes with "USDT/QC", 1
     * with "SHE/QC" and 2 with "SHT/QC". Each price is turned into text by string concatenation.
     */
    private void getEcologyList() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getEcologyList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<EcologyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<EcologyBean> listBaseModule) {
                        if (listBaseModule.getContent() != null) {

                            homeAdapter.setNewData( listBaseModule.getContent().getEcologyList());
                            List<Object> price = listBaseModule.getContent().getPriceList();
                            String s [] = {price.get(0)+"",price.get(1)+"",price.get(2)+""};
                            homePrice.startWithList(Arrays.asList(s));
                            String s1 [] = {"USDT/QC","SHE/QC","SHT/QC"};
                            marquee_1.startWithList(Arrays.asList(s1));
                        } else {
                            ToastUtils.showShortToast(listBaseModule.getErrorMessage());
                        }
                    }
                });

    }


    /**
     * Reads the saved verification state, defaulting to 0 when none is stored. Only 1 returns
     * true. 0 and every value above 2 open the certification screen with a toast, and 2 only shows
     * a waiting toast.
     */
    private boolean isC2Authenticated() {
        int isAuth = mSPUtils.getInt("is_real_name_verify", 0);
        // 0 未认证    1 认证成功   2 认证中  3认证失败
        if (0 == isAuth) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
        if (1 == isAuth) {
            return true;
        }
        if (2 == isAuth) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        }

        ToastUtils.showShortToast(getString(R.string.real_name_failed));
        RealNameCertifyActivity.startThisActivity(getActivity());
        return false;
    }

    /**
     * Starts the given activity class with no extras, using the host activity as context.
     */
    private void gotoActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * Starts a ZXing scan in CustomScanActivity with the orientation unlocked. Because the
     * integrator is built from the host activity, the scan result goes to that activity's
     * onActivityResult, not to this fragment's.
     */
    public void customScan() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(CustomScanActivity.class);
        integrator.initiateScan();
    }
}
