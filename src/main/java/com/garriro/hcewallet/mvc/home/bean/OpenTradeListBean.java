/*
 * Holds an open trade list: a buy list and a sell list that share the nested OrderSellBean record
 * type, plus two last-seen ids. Fields are public and never checked, so either list may be null,
 * and money values are plain doubles.
 */
package com.garriro.hcewallet.mvc.home.bean;

import java.util.List;

public class OpenTradeListBean {

    public int lastTradeLogId;
    public int lastTradeId;
    public List<OrderSellBean> buyTradeList;
    public List<OrderSellBean> sellTradeList;

    public static class OrderSellBean {

        public int id;
        public double amount;
        public double dealAmount;
        public double totalAmount;
        public double price;
        public double dealPrice;
        public String status;
        public double fee;
        public String settlementCurrency;
        public String mobile;
        public String realName;
        public int userId;
        public String coinIcon;
        public String coinName;
        public double avgPrice;
        public double dealCurrency;
        public double totalCurrency;
        public String createdAt;
        public String type;
    }
}
