/*
 * Five string fields, amount, id, lastTime, mobile and money, read through getters. The amounts
 * are kept as text and must be parsed before being used in sums.
 */
package com.garriro.hcewallet.mvc.model;

public class DealRecordBean {
    private String amount;
    private String id;
    private String lastTime;
    private String mobile;
    private String money;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }
}
