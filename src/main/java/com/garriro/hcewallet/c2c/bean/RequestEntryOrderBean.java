/*
 * Request fields for posting an entry order. Numeric values are kept as strings, and legalName
 * defaults to CNY.
 */
package com.garriro.hcewallet.c2c.bean;

public class RequestEntryOrderBean {
    public String amount;
    public String coinName;
    public String legalName = "CNY";  /// 法定货币
    public String maxAmount;          /// 最高额度
    public String minAmount;          /// 最低额度
    public String price;              /// 价格
    public String comment = "";            /// 写交易说明
}
