/*
 * Runs the wallet's main screen: a bottom bar of five tabs is bound to a pager that holds five
 * fragments, and the tab index selects both the page and the status bar style. init builds the
 * tabs, pages and socket client. loadData starts four independent Retrofit requests that run on
 * the io scheduler and deliver on the main thread. Their results go into static fields of App or
 * into SPUtils, and any response whose status code is 100001, 100002 or 100006 opens
 * LoginActivity. onDestroy closes the socket client, and the back key must be pressed twice within
 * two seconds to leave the app.
 */
package com.garriro.hcewallet.mvc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bottom.NavigationController;
import com.bottom.PageNavigationView;
import com.bottom.item.BaseTabItem;
import com.bottom.listener.OnTabItemSelectedListener;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.fragment.MineFragment;
import com.garriro.hcewallet.mvc.deal.fragment.BusinessFragment1;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.home.fragment.HomeFragment;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.kjzl.fragment.KjzlFragment;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.mvc.model.RealNameData;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.mvc.zc.fragment.ZcWalletFragment;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.VersionUpdataUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BottomItemTab;
import com.garriro.hcewallet.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    /**
     * Filled in by MainActivity_ViewBinding, which assigns this field directly, so it has to stay
     * non-private; the same holds for tab below.
     */
    @BindView(R.id.activity_main_vp)
    NoScrollViewPager viewPager;

    @BindView(R.id.activity_main_bottom_bar)
    PageNavigationView tab;
    //退出 boolean
    private static volatile boolean mBackKeyPressed;
    //币的类型
    private String mCurrency = App.CURRENCY;

    /**
     * Kept as a field so that onActivityResult can pass picked image results to the same instance
     * that is shown as the fifth page.
     */
    private MineFragment mAccountFragment;
    /**
     * Created in inject and used by getRealNameInfo to store the verification status and the real
     * name.
     */
    private SPUtils mSPUtils;
    private SharedPreferences langua;
    private SharedPreferences.Editor edit;

    /**
     * title, icon and icon_sel are parallel arrays indexed by tab position. init loops over
     * icon.length and reads all three at each index, so they must have the same length and the
     * same order as the fragments list.
     */
    private int[] title = new int[]{
            R.string.home_page,
            R.string.kjzl_page,
            R.string.bt_page,
            R.string.zc_page,
            R.string.mine_page,
    };
    private int[] icon = new int[]{
            R.mipmap.main_home_btn,
            R.mipmap.icon_kjzl_btn,
            R.mipmap.bt_transaction_btn,
            R.mipmap.main_wallet_btn,
            R.mipmap.main_my_btn,
    };


    private int[] icon_sel = new int[]{
            R.mipmap.main_home,
            R.mipmap.icon_kjzl,
            R.mipmap.bt_transaction,
            R.mipmap.main_wallet,
            R.mipmap.main_my,
    };

    /**
     * This layout must contain activity_main_vp and activity_main_bottom_bar, because the view
     * binding looks up both as required views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_main;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    private SocketClient mSocketClient;
    @Override
    protected void init() {
        langua = getSharedPreferences("langua", MODE_PRIVATE);
        edit = langua.edit();
        // Hides the base class toolbar container and sets dark status bar icons, which matches tab
        // 0, the page shown first.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Held so that selecting tab 0 can reopen the ETH status list and onDestroy can close the
        // client.
        mSocketClient = SocketClient.getInstance();

        PageNavigationView.CustomBuilder builder = tab.custom();
        // Builds one tab per index, pairing the unchecked icon, checked icon and title that share
        // that index.
        for (int i = 0; i < icon.length; i++) {
            //图片 + 字体Tab
            BaseTabItem baseTabItem = newItem(icon[i], icon_sel[i], title[i]);

            builder.addItem(baseTabItem);
        }
        final NavigationController navigationController = builder.build();

        // The field is null the first time, and an existing instance is reused, so
        // onActivityResult and the pager refer to the same fragment.
        if (null == mAccountFragment) {
            mAccountFragment = new MineFragment();
        }


        // The insertion order fixes the page index: 0 home, 1 KjzlFragment, 2 BusinessFragment1, 3
        // ZcWalletFragment, 4 account. The tab arrays and the switch in onSelected depend on this
        // order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new KjzlFragment());
        fragments.add(new BusinessFragment1());
        fragments.add(new ZcWalletFragment());
        fragments.add(mAccountFragment);


        MainTabAdapter mainTabAdapter = new MainTabAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(mainTabAdapter);
        // A limit equal to the page count (5) keeps every page attached, so switching tabs does
        // not rebuild fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        //绑定Controller到ViewPager
        navigationController.setupWithViewPager(viewPager);
        //获取最新版本
        VersionUpdataUtils.getNewVersion(MainActivity.this);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Tabs 0 to 3 use dark status bar icons and tab 4 uses light ones. Selecting tab 0
                // also asks the socket client to open the ETH status list each time that tab is
                // reselected from another tab.
                switch (index) {
                    case 0:
                        mSocketClient.openStatusList("ETH");
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
                        break;
                    case 1:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
                        break;
                    case 2:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
                        break;
                    case 3:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
                        break;
                    case 4:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                        break;
                    default:
                }
            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }


    /**
     * Wraps a BottomItemTab, initialised with the unchecked icon, the checked icon and the title
     * string resource, as a tab item.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, int text) {
        BottomItemTab item = new BottomItemTab(this);
        item.initialize(drawable, checkedDrawable, text);
        return item;
    }

    /**
     * Fetches the user profile off the main thread and handles it on the main thread. The result
     * of checkMoudle is written to App.sUser before the status check, so a response that forces a
     * login still overwrites App.sUser.
     */
    public void queryUserInfoData() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .queryUserInfoData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<UserInformationBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Failures are dropped without a retry or a message, so App keeps whatever
                    // user it held before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<UserInformationBean> userInformationBeanBaseModule) {
                        App.sUser = checkMoudle(userInformationBeanBaseModule);
                        if (userInformationBeanBaseModule.getStatusCode() == 100001 || userInformationBeanBaseModule.getStatusCode() == 100002 || userInformationBeanBaseModule.getStatusCode() == 100006) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * The four requests started here run concurrently, so their writes to App and SPUtils happen
     * in no fixed order.
     */
    @Override
    protected void loadData() {
        queryUserInfoData();
        VersionUpdataUtils.setOnVersionUpdataListener(new VersionUpdataUtils.onVersionUpdataListener() {
            @Override
            public void onIsNewest() {
            }
        });

        //获取币种信息
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getCoins()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CoinInfoData>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }


                    @Override
                    public void onNext(BaseModule<List<CoinInfoData>> coinInfoDataBaseModule) {
                        // 币种信息
                        List<CoinInfoData> coinInfoBeen = checkMoudle(coinInfoDataBaseModule);
                        // The shared coin map is rebuilt only for a non-empty list: it is cleared,
                        // then filled with symbol to name. A repeated symbol keeps the name of its
                        // last entry, and a null or empty list leaves the old map untouched.
                        if (coinInfoBeen != null && coinInfoBeen.size() > 0) {
                            HashMap<String, String> mCoinList = App.getVirtualCoinMap();
                            if (!mCoinList.isEmpty()) {
                                mCoinList.clear();
                            }
                            CoinInfoData coinInfoData;
                            for (int i = 0; i < coinInfoBeen.size(); i++) {
                                coinInfoData = coinInfoBeen.get(i);
                                mCoinList.put(coinInfoData.getSymbol(), coinInfoData.getName());
                                coinInfoData = coinInfoBeen.get(i);
                            }
                            // The currency suffix comes from the first coin's name. For example,
                            // "AAA_BBB" splits into "AAA" and "BBB", giving "_BBB" in both
                            // mCurrency and App.CURRENCY. A name with no underscore leaves the
                            // currency unchanged.
                            coinInfoData = coinInfoBeen.get(0);
                            if (coinInfoData.getName().contains("_")) {
                                mCurrency = "_" + coinInfoData.getName().split("_")[1];
                                //币种
                                App.CURRENCY = mCurrency;
                            }
                        }
                        // The raw content is stored even when it is null or empty, unlike the map
                        // above.
                        App.coinInfoBean2 = coinInfoDataBaseModule.getContent();
                        if (coinInfoDataBaseModule.getStatusCode() == 100001 || coinInfoDataBaseModule.getStatusCode() == 100002 || coinInfoDataBaseModule.getStatusCode() == 100006) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });


        getAllCoins();

        getRealNameInfo();
    }

    /**
     * Unlike the other requests, this one is bound to the activity lifecycle. The content is
     * serialised with fastjson and read back with org.json to list its keys. Each key's array is
     * parsed into StatsListBean objects and assigned to App.coinMap_new2, so each pass replaces
     * the previous one and only the list of the last key visited remains.
     */
    private void getTitleTabData() {
        //获取全部市场列表
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getAllMarketList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<Object>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }


                    @Override
                    public void onNext(BaseModule<Object> tabDataBase) {
                        if (tabDataBase.getContent() != null) {
                            try {
                                JSONObject coinContent = new JSONObject(JSON.toJSONString(tabDataBase.getContent()));
                                JSONArray jsonArray = coinContent.names();
                                for (int count = 0; count < jsonArray.length(); count++) {
                                    App.coinMap_new2 = JSON.parseArray(coinContent.getJSONArray(jsonArray.getString(count)).toString(), StatsListBean.class);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the real-name record and, when checkMoudle returns one, stores its id card status
     * under "is_real_name_verify" and the name under "real_name" in SPUtils.
     */
    private void getRealNameInfo() {
        RetrofitManager
                .getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getRealNameInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<RealNameData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<RealNameData> realNameDataBaseModule) {
                        RealNameData realNameData = checkMoudle(realNameDataBaseModule);
                        if (realNameData != null) {
                            mSPUtils.putInt("is_real_name_verify", realNameData.getIdCardStatus());
                            mSPUtils.putString("real_name", realNameData.getRealName());
                        }

                        if (realNameDataBaseModule.getStatusCode() == 100001 || realNameDataBaseModule.getStatusCode() == 100002 || realNameDataBaseModule.getStatusCode() == 100006) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }


    //获取全部币币交易XX/XX
    private void getAllCoins() {
        // Stores the trading pair list in App.coinInfoBean only when the content is non-null, so a
        // null response keeps the earlier list.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getAllCoins()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<AllCoinInfoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<AllCoinInfoBean>> allCoinInfoBeanListBaseModule) {
                        if (allCoinInfoBeanListBaseModule.getContent() != null) {
                            App.coinInfoBean = allCoinInfoBeanListBaseModule.getContent();
                        }
                        if (allCoinInfoBeanListBaseModule.getStatusCode() == 100001 || allCoinInfoBeanListBaseModule.getStatusCode() == 100002 || allCoinInfoBeanListBaseModule.getStatusCode() == 100006) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * Request 3841 returns one String extra named "result", and 3842 returns a list of strings
     * whose first element is used. Either one is passed to the account fragment only on RESULT_OK,
     * and any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3841:
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    if (mAccountFragment != null) {
                        mAccountFragment.notifyImage(result);
                    }
                }
                break;
            case 3842:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    if (mAccountFragment != null) {
                        mAccountFragment.notifyImage(result.get(0));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the shared socket client obtained in init once the screen is destroyed.
        mSocketClient.close();
    }

    /**
     * The first press shows a toast and sets the flag, and a Timer thread clears the flag after
     * 2000 ms and then cancels itself. A second press inside that window finishes the activity and
     * ends the process with System.exit(0). The flag is volatile because the timer thread writes
     * it while the UI thread reads it.
     */
    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed) {
            ToastUtils.showShortToast("再按一次退出程序");
            mBackKeyPressed = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {//退出程序
            this.finish();
            System.exit(0);
        }
    }
}
