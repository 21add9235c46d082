/*
 * Market pair keys, each a lowercase coin code joined to its quote currency by an underscore.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface ChartCurrency {
    String ETH="eth_cny";
    String ETC="etc_cny";
    String LTC="ltc_cny";
    String BTC="btc_cny";

    String ETH_BTC="eth_btc";
    String LTC_BTC="ltc_btc";
    String BCC_BTC="bcc_btc";
    String ETC_BTC="etc_btc";
}
