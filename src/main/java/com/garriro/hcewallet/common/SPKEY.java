/*
 * Collects the string keys under which the app stores and reads back user and login state,
 * verification flags, security settings and K-line period choices.
 */
package com.garriro.hcewallet.common;

/**
 * @description： sp key
 */
public interface SPKEY {
    /**
     * Fields of an interface are implicitly public static final, so each key is a compile-time
     * constant.
     */
    String BOOT_COUNT = "boot_count";//用户使用APP 的次数
    String LOGIN_STATUS = "login_status";//用户是否登录状态
    String LOGIN_TOKEN = "login_token";//用户token
    String LOGIN_PHONE = "login_phone";
    String LOGIN_PHONE_STATUS_KEY = "login_phone_status_key";
    String IS_REAL_NAME_VERIFY = "is_real_name_verify";//用户是否实名认证
    String IS_BINDING_GOOGLE_VERIFY = "is_binding_google_verify";//用户是否绑定google验证
    String IS_BIND_PHONE = "is_bind_phone";//用户是否绑定手机号
    String IS_BIND_EMAIL = "is_bind_email";//用户是否绑定邮箱号

    String IS_SET_PAY_PW = "is_set_pay_pw";//用户是否设置交易密码
    String LIST_ADVERTISE_DATA = "list_advertise_data";
    String AREA_CODE = "area_code";
    String IS_FINGERPRINT_OPEN = "is_fingerprint_open";//指纹是否开启
    String GESTURE_INFO = "gesture_info";//手势是否使用
    String REAL_NAME = "real_name";
    /**
     * The key that is stored is the string value, not the constant name, so changing
     * "is_c2_verify" would leave values saved earlier unreadable.
     */
    String C2_AUTHENTICATED = "is_c2_verify";
    String C1_AUTHENTICATED = "is_c1_verify";
    String REFRESH_TYPE = "refresh_type";//刷卡记录的刷新时间
    String OLD_LOGIN_PW = "old_login_pw";
    //类型现货的K线周期
    String MIN5 = "min5";
    String MIN10 = "min10";
    String MIN30 = "min30";
    String MIN60 = "min60";
    String MIN120 = "min120";

}
