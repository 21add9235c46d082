/*
 * Read-only purchase record whose amounts, prices and times are strings and whose id and state are
 * ints.
 */
package com.garriro.hcewallet.mvc.model;

public class BuyPaiDanRecordBean {
    private String createTime;
    private String dailyInterestAmount;
    private String endTime;
    private int id;
    private String productAmount;
    private String productName;
    /**
     * state and stateName are separate fields, and nothing here keeps the name in step with the
     * number.
     */
    private int state;
    private String stateName;
    private String unitPrice;

    public String getCreateTime() {
        return createTime;
    }

    public String getDailyInterestAmount() {
        return dailyInterestAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getProductName() {
        return productName;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
