/*
 * Integer keys that tag events. Every constant is a distinct value, so subscribers can switch on
 * them without clashes.
 */
package com.garriro.hcewallet.rxevent;

/**
 * description:处理Rxjava的key
 */
public class RxEventKey {

    /**
     * Written in hex, this value is negative as an int and lies far from the small codes 1 to 9,
     * so it cannot clash with them.
     */
    public final static int UPLOAD_PHOTO_DELETE = 0xf0000010;//删除上传图片

    public final static int CSACCOUNT_CHANGE_NAME = 1;//客服账号修改昵称
    public final static int ORDER_REFLASH_AMOUNT_RECHARGE = 2;//充币后刷新资产
    public final static int ORDER_REFLASH_AMOUNT_WITHDRAW = 3;//出币后刷新资产
    public final static int MONEYINOROUT_RESULT_TOCLOSE = 4;//充值提币申请已完结
    public final static int CHANGE_LANGUAGE = 5;//语言选择刷新
    public final static int MYORDER_WAITTINGTIME = 6;
    public final static int CSORDER_WAITTINGTIME = 7;//订单中的工单的抢单时间初始化;
    public final static int CHANGE_UNIT = 8;//单位切换
    public final static int TOKEN_EXPIRE = 9;//token 过期
}
