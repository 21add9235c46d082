/*
 * Holds the server base URLs and web page addresses the app uses, and getHost turns a HostType
 * code into its base URL. The help page comes in four language variants that load from the app's
 * bundled assets.
 */
package com.garriro.hcewallet.common;

public class ApiConstants {
    /**
     * Not final, unlike the other hosts, so this value can be reassigned at run time, and getHost
     * returns whatever it holds at the time of the call.
     */
    public static String FORMAL_HOST = "https://api.wallet.example/api/";
    public static final String TEST_HOST = "http://172.16.20.222:8192/";

    public static final String STAND_01_HOST = "http://203.0.113.10:9080/";

    public static final String STAND_02_HOST = "http://203.0.113.10:9080";


    public static final String STAND_03_HOST = "http://203.0.113.10:9080";


    public static String WEB_HOST_FORMAL = "https://api.wallet.example/ws/";
    public static final String H5_USER_HELP = "file:///android_asset/helps.html";
    public static final String H5_USER_HELP_TW = "file:///android_asset/helps_zh_tw.html";
    public static final String H5_USER_HELP_EN = "file:///android_asset/helps_en.html";
    public static final String H5_USER_HELP_JP = "file:///android_asset/helps_ja.html";

    public static final String H5_ABOUT_US = "http://203.0.113.10:9080";

    /**
     * 新功能介绍
     */
    public static final String H5_NEW_FUNCTION = "http://203.0.113.10:9080";

    public static final String H5_VISA = "https://prepaidofferservice.paymentplatform.cc/en/register";

    public static final String H5_LOGIN = "http://203.0.113.10:9080";

    public static String getHost(@HostType.HostTypeChecker int type) {
        // Starting from TEST_HOST means any int that matches no case, such as 0, still gets the
        // test host; the annotation is checked only by lint, not at run time.
        String host = TEST_HOST;
        switch (type) {
            case HostType.HOST_TEST:
                host = TEST_HOST;
                break;
            case HostType.HOST_FORMAL:
                host = FORMAL_HOST;
                break;
            case HostType.HOST_STAND_01:
                host = STAND_01_HOST;
                break;
            case HostType.HOST_STAND_02:
                host = STAND_02_HOST;
                break;
            case HostType.HOST_STAND_03:
                host = STAND_03_HOST;
                break;
        }
        return host;
    }
}
