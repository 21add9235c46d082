/*
 * Loads market tab names, then home-page data, and builds one HomeTabFragment page per tab in a
 * ViewPager linked to a SmartTabLayout. loadData asks the server for all markets and turns the
 * top-level keys of the returned content into mTab, falling back to a single "USDT" tab. It then
 * calls getHomePageData, which reads mTab[0] and zips four more requests: banners, the first tab's
 * market list, notices and stats. Their results go into this fragment's fields, shared preferences
 * and App's coin list. Only after that does the main-thread subscriber build the pager; onResume
 * separately reconnects the socket client when needed.
 */
package com.garriro.hcewallet.mvc.deal.fragment;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.mvc.home.fragment.HomeTabFragment;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.model.AdvertiseData;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.GsonUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class BusinessFragment2 extends LazyFragment {
    @BindView(R.id.fragment_home_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_home_viewpager)
    ViewPager mViewPager;
    /**
     * Tab titles and per-page "type" values, taken from the keys of the all-markets response;
     * never left empty once the defaulting step in loadData has run.
     */
    private String[] mTab;
    /**
     * Notice titles from the last home-page load; set to an empty array when the notice list is
     * null or empty.
     */
    private String[] mNews;
    private List<String> mImageUrls = new ArrayList<>();
    private List<NewsData> mNewList = new ArrayList<>();

    /**
     * Market list fetched for mTab[0]; handed only to the first page. getHomePageData appends to
     * it and does not clear it.
     */
    private List<TabListBean> mListData = new ArrayList<>();
    private SPUtils mSPUtils;

    /**
     * getHomePageData reads mSPUtils, so this must run before loadData.
     */
    @Override
    protected void init() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void loadData() {
        // Work inside the chain runs off the main thread because of the observeOn(Schedulers.io())
        // calls before the doOnNext steps. The final observeOn(mainThread) is needed because
        // onNext touches views. bindToLifecycle ties the subscription to the fragment's lifecycle.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getAllMarketList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<Object>>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).doOnNext(new Action1<BaseModule<Object>>() {
                    @Override
                    public void call(BaseModule<Object> content) {
                        if (content.getContent() != null) {
                            // The content is reserialized with fastjson and reparsed with org.json
                            // only to read its top-level key names; for example, content with keys
                            // "USDT" and another key yields a two-entry mTab.
                            String s = JSON.toJSONString(content.getContent());
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                JSONArray name = jsonObject.names();
                                // names() returns null for an object with no keys, so an empty
                                // array stands in and mTab becomes length 0.
                                if (name == null) {
                                    name = new JSONArray();
                                }
                                mTab = new String[name.length()];
                                for (int i = 0; i < name.length(); i++) {
                                    String key = name.getString(i);
                                    mTab[i] = key;
                                }
                            } catch (JSONException e) {
                                // On a parse failure mTab keeps whatever value it had before; the
                                // next step covers the null or empty case.
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io()).doOnNext(new Action1<BaseModule<Object>>() {
            @Override
            public void call(BaseModule<Object> content) {
                // This step also runs when content was null and the first step was skipped.
                // Without the default, getHomePageData's mTab[0] and the pager loop would fail on
                // a null or empty array.
                if (mTab == null || mTab.length <= 0) {
                    mTab = new String[]{"USDT"};
                }
            }
        }).flatMap(new Func1<BaseModule<Object>, Observable<?>>() {
            @Override
            public Observable<?> call(BaseModule<Object> content) {
                /**涨跌榜，广告图，新闻*/
                Observable<Boolean> homePageData = getHomePageData();
                return homePageData;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A throwable without a message falls back to its toString so the toast is never
                // blank. Any error from the five requests or their handlers ends up here, and then
                // no pager is built.
                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(Object o) {
                // Each tab becomes a page titled mTab[i] with a "type" argument. Only page 0 also
                // gets "data", the list fetched for mTab[0]. With the fallback {"USDT"}, a single
                // "USDT" page carries the list.
                FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
                for (int i = 0; i < mTab.length; i++) {
                    Bundler ss = new Bundler();
                    if (i == 0) {
                        ss.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mListData);
                    }
                    ss.putString("type", mTab[i]);
                    creator.add(mTab[i], HomeTabFragment.class, ss.get());
                }
                FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                        getChildFragmentManager(), creator.create());
                mViewPager.setAdapter(adapter);
                // The limit equals the page count, so every tab page stays alive once created.
                mViewPager.setOffscreenPageLimit(mTab.length);
                mSmartTabLayout.setViewPager(mViewPager);
            }
        });
    }

    /**
     * Builds, but does not start, a zip of four requests; it emits one Boolean once each source
     * has emitted its first item, and fails if any of them fails. It needs mTab to be non-empty
     * and mSPUtils to be set.
     */
    private Observable<Boolean> getHomePageData() {
        Observable<BaseModule<List<AdvertiseData>>> advertiseBanner = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getAdvertiseBanner(2, "zh_CN")
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());

        Observable<BaseModule<List<TabListBean>>> marketList = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getMarketList(mTab[0])
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());

        // The locale argument is joined from stored values with defaults, giving "zh_CN" when
        // nothing is stored.
        String language = mSPUtils.getString("language", "zh");
        String country = mSPUtils.getString("country", "CN");
        Observable<BaseModule<List<NewsData>>> articleList = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getArticle(language + "_" + country, 0, 10, "NOTICE")
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());

        Observable<BaseModule<List<StatsListBean>>> statsList = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getStatsList()
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        Observable<Boolean> observable = Observable.zip(advertiseBanner, marketList, articleList, statsList, new Func4<BaseModule<List<AdvertiseData>>, BaseModule<List<TabListBean>>, BaseModule<List<NewsData>>, BaseModule<List<StatsListBean>>, Boolean>() {
            @Override
            public Boolean call(BaseModule<List<AdvertiseData>> advertiseDataBaseModule, BaseModule<List<TabListBean>> listBaseModule, BaseModule<List<NewsData>> newsDataBaseModule, BaseModule<List<StatsListBean>> listBaseModules) {
                // Results from all four responses are used only when the banner response's status
                // code is 0; otherwise no field, preference or App list is touched, and true is
                // still returned.
                if (advertiseDataBaseModule.getStatusCode() == 0) {
                    List<AdvertiseData> advertiseData = checkMoudle(advertiseDataBaseModule);
                    if (advertiseData != null && advertiseData.size() > 0) {
                        for (AdvertiseData advertiseData1 : advertiseData) {
                            // Banner URLs are appended, so they accumulate across loads.
                            mImageUrls.add(advertiseData1.getUrl());
                        }
                    }

                    // The banner list is serialized and saved under "list_advertise_data" whether
                    // or not it had entries.
                    String s = GsonUtils.GsonString(advertiseData);
                    mSPUtils.putString("list_advertise_data", s);

                    List<TabListBean> listBeen = checkMoudle(listBaseModule);
                    if (listBeen != null && listBeen.size() > 0) {
                        mListData.addAll(listBeen);
                    }
                    List<NewsData> mNewsBeanList = checkMoudle(newsDataBaseModule);
                    if (mNewsBeanList != null && mNewsBeanList.size() > 0) {
                        mNews = new String[mNewsBeanList.size()];
                        for (int i = 0; i < mNewsBeanList.size(); i++) {
                            mNews[i] = mNewsBeanList.get(i).getTitle();
                        }
                        mNewList.addAll(mNewsBeanList);
                    } else {
                        mNews = new String[0];
                    }

                    List<StatsListBean> coinMap = checkMoudle(listBaseModules);
                    List<StatsListBean> coinMap_new = App.getCoinMap_new();
                    // The App-wide list's contents are replaced by the fetched stats rather than
                    // merged with them.
                    if (!coinMap_new.isEmpty()) {
                        coinMap_new.clear();
                    }
                    coinMap_new.addAll(coinMap);
                }
                // The value itself is ignored by the subscriber; emitting it is what signals that
                // all four requests have finished.
                return true;
            }
        });
        return observable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_business;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reconnects only when the socket client reports no connection; init is called before
        // connect each time.
        if (!SocketClient.getInstance().isConnect()) {
            SocketClient.getInstance().init();
            SocketClient.getInstance().connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }
}
