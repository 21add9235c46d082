/*
 * Mutable bill row with accountAmount, amount and createTime as strings and id, payType and type
 * as ints. Every field except payType has a setter, so payType can only be read and this class
 * never changes it.
 */
package com.garriro.hcewallet.mvc.model;

public class UserBillBean {
    private String accountAmount;
    /**
     * This is text, so parse it before summing it or comparing it with accountAmount.
     */
    private String amount;
    private String createTime;
    private int id;
    private int payType;
    private int type;

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPayType() {
        return payType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
