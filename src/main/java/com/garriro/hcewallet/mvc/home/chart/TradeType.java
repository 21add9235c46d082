/*
 * Uppercase string codes for trade direction filters and for price types.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface TradeType {
    //交易类型
    String TRADE_ALL="ALL";

    String TRADE_BUY="BUY";//买入

    String TRADE_SELL="SELL";//卖出

    //价格类型
    String PRICETYPEMARKET="MARKET";
    String PRICETYPELIMITE="LIMITED";
}
