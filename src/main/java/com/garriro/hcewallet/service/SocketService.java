/*
 * Holds socket route names; several repeat the last segment of HTTP market paths.
 */
package com.garriro.hcewallet.service;

/**
 * 描述：socket 基础路由
 */
public interface SocketService {
    String KLINE_SYMBOL = "candle_stick/symbol";        //K图
    String LONG_LINK = "invest-detail-current-list";    //简介列表
    String LINE_SYMBOL = "line_stick/symbol";           //日周月一年
    String QUOTE_SYMBOL = "quote/symbol";               //交易实时成交
    String DEAL_SYMBOL = "deal/symbol";                 //市价委托
    String SUMMARY = "summary";
    String STATS_LIST = "stats-list";
    /**
     * Same tail as the market/open-trade-list HTTP path.
     */
    String OPEN_TRADE_LIST = "open-trade-list";

}
