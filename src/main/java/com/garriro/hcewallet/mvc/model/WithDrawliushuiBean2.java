/*
 * Six string fields, among them amount, createTime and lastTime, with getters only.
 * WithDrawliushuiBean extends this class without adding anything, so a change here changes both.
 */
package com.garriro.hcewallet.mvc.model;

public class WithDrawliushuiBean2 {
    private String address;
    private String amount;
    private String coinName;
    private String createTime;
    private String lastTime;
    private String msg;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMsg() {
        return msg;
    }
}
