/*
 * Read-only order detail with fifteen fields. payType and status are ints; every other field,
 * amounts and times included, is a String. Only getters exist, so each value stays null or zero
 * until set from outside.
 */
package com.garriro.hcewallet.mvc.model;

public class OrderDetailBean {
    private String account;
    /**
     * accountAmount and amount are both text, so parse them before comparing or adding them.
     */
    private String accountAmount;
    private String amount;
    private String bankName;
    private String bankNo;
    private String cancelReason;
    private String createTime;
    private String merchantName;
    private String orderNo;
    private int payType;
    private String payee;
    private String phone;
    /**
     * An int code with no named constants in this class. An unset status also reads 0, so a 0 here
     * cannot tell a missing value from a real one.
     */
    private int status;
    private String updateTime;
    private String userName;

    public String getAccount() {
        return account;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayee() {
        return payee;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }
}
