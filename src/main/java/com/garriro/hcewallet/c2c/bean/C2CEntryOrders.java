/*
 * Public mutable fields with no logic. C2CTabFragment receives lists of these from the server,
 * shows them through its adapter and passes one to the trade dialog. It sends id as a string when
 * cancelling. Amounts and prices are doubles, and times are strings.
 */
package com.garriro.hcewallet.c2c.bean;

/**
 * Describe : 委买委卖订单信息
 */
public class C2CEntryOrders {
    public int id;
    public int userId;
    public String userName;
    public double amount;
    public int type;
    public double fee;
    public double feeRate;
    public double amountAll;
    public double amountSuccess;
    public double amountFrozen;
    public int tradePass;
    public int tradeFail;
    public String coinName;
    public String legalName;
    public double price;
    public double minAmount;
    public double maxAmount;
    public int status;
    public String createTime;
    public String lastTime;
    public boolean isAlipay;
    public boolean isWeixin;
    public boolean isBank;
    public String applNo;
    public String comment;

}
