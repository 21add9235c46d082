/*
 * Event that carries a message string, an optional market stats bean and a selection flag. The two
 * constants are message values that mark a business refresh and a favourites refresh.
 */
package com.garriro.hcewallet.rxevent;

import com.garriro.hcewallet.mvc.home.StatsListBean;

public class CoinSummaryEvent {
    public static final String BUSINESS_REFRESH = "business_refresh";
    public static final String FAV_REFRESH = "fav_refresh";
    private String msg;
    /**
     * Defaults to false, and only setSelected changes it, because the constructor takes just the
     * message.
     */
    private boolean isSelected = false;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }


    private StatsListBean newHomeMarket;

    public CoinSummaryEvent(String msg) {
        this.msg = msg;
    }

    public StatsListBean getNewHomeMarket() {
        return newHomeMarket;
    }

    public void setNewHomeMarket(StatsListBean newHomeMarket) {
        this.newHomeMarket = newHomeMarket;
    }

    public String getMsg() {
        return msg;
    }
}
