/*
 * Read-only bill line shaped like BillData, except that the amount here is a double, not a string.
 */
package com.garriro.hcewallet.mvc.model;

public class BonusBillBean {
    private double amount;
    private String createTime;
    private String desc;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }
}
