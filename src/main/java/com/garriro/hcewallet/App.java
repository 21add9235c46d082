package com.garriro.hcewallet;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.common.HostType;
import com.garriro.hcewallet.common.SPKEY;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.mvc.model.HomeMarket;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application: holds the session (token, user) and the coin lists shared by the screens, and
 * keeps the stack of open activities so that exitApp can close them all.
 */
public class App extends Application {

    /** Host id handed to RetrofitManager.getInstance. */
    public static int SERVER_HOST = HostType.HOST_FORMAL;
    /** Market web-socket base, taken from ApiConstants.WEB_HOST_FORMAL in onCreate. */
    public static String WEB_HOST;
    /** Register page base; the invite link appends "/reg/index.html?invite=". Replaced by the version check. */
    public static String url = ApiConstants.H5_LOGIN;

    public static String mToken;
    public static UserInformationBean sUser;
    /** Settlement suffix such as "_USDT"; MainActivity replaces it from the first coin name. */
    public static String CURRENCY = "_USDT";
    public static List<AllCoinInfoBean> coinInfoBean = new ArrayList<>();
    public static List<CoinInfoData> coinInfoBean2 = new ArrayList<>();
    /** Filled in place by HomeFragment / BusinessFragment2; the market lists hold this same object. */
    public static List<StatsListBean> coinMap_new = new ArrayList<>();
    public static List<StatsListBean> coinMap_new2;
    /** Quote refresh mode: 0 real time, 1 every 5 s, 2 real time on Wi-Fi only. */
    public static int sRefreshType;
    public static int mBootCount;

    private static App sInstance;
    private static final HashMap<String, HomeMarket> sCoinMap = new HashMap<>();
    private static final HashMap<String, String> sVirtualCoinMap = new HashMap<>();
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        WEB_HOST = ApiConstants.WEB_HOST_FORMAL;
        SPUtils spUtils = new SPUtils();
        String token = spUtils.getString(SPKEY.LOGIN_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            mToken = token;
        }
        sRefreshType = spUtils.getInt(SPKEY.REFRESH_TYPE, 0);
        mBootCount = spUtils.getInt(SPKEY.BOOT_COUNT, 0);
    }

    public static App getInstance() {
        return sInstance;
    }

    public static App getAppContext() {
        return sInstance;
    }

    public int getCurrentHostType() {
        return SERVER_HOST;
    }

    /**
     * Price unit sent in the "unit" header and used for the home list prices: "CNY" or "USD".
     * No screen lets the user change it, so it is always CNY.
     */
    public String getUnit() {
        return "CNY";
    }

    /** Trading pairs by "COIN/MARKET" name. */
    public static HashMap<String, HomeMarket> getCoinMap() {
        return sCoinMap;
    }

    public static List<StatsListBean> getCoinMap_new() {
        return coinMap_new;
    }

    /** Coin names by symbol, rebuilt by MainActivity from wallet/coins. */
    public static HashMap<String, String> getVirtualCoinMap() {
        return sVirtualCoinMap;
    }

    public static void push(Activity activity) {
        sActivities.add(activity);
    }

    public static void pop(Activity activity) {
        sActivities.remove(activity);
    }

    /** Finishes every open activity. One started just before the call survives. */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
