/*
 * Holds a list of trade log records and lastTradeLogId; each nested Bean keeps amount, price and
 * fee as doubles and keeps times and types as raw strings.
 */
package com.garriro.hcewallet.mvc.home.bean;

import java.util.List;

public class TradeOrderBean {

    public int lastTradeLogId;
    public List<Bean> tradeLogList;

    public static class Bean {

        public String queryType;
        public double amount;
        public double price;
        public double fee;
        public String type;
        public String mobile;
        public String realName;
        public String coinName;
        public String settlementCurrency;
        public String createTime;

    }
}
