/*
 * Mutable holder of three strings and seven doubles for one row of coin statistics. Each field has
 * a plain getter and setter, with no checks or conversion. Unset doubles read as 0.0 and unset
 * strings as null, so a missing number looks the same as a real zero.
 */
package com.garriro.hcewallet.mvc.home;

import java.io.Serializable;

/**
 * Every field is a String or a double, so Java serialization of a row needs no further work.
 */
public class StatsListBean implements Serializable {
    /**
     * Stored exactly as given; no percent scaling or rounding happens here.
     */
    private double changeRate;
    private String coinName;
    private String coinUrl;
    private double lastPrice;
    /**
     * Kept apart from latestPrice; nothing in this class converts between the two.
     */
    private double latestCnyPrice;
    private double latestPrice;
    private double maxPrice;
    /**
     * minPrice and maxPrice are never compared, so a row can hold a minimum above its maximum if
     * it is set that way.
     */
    private double minPrice;
    private String settlementCurrency;
    private double sumAmount;

    public double getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(double changeRate) {
        this.changeRate = changeRate;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getCoinUrl() {
        return coinUrl;
    }

    public void setCoinUrl(String coinUrl) {
        this.coinUrl = coinUrl;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getLatestCnyPrice() {
        return latestCnyPrice;
    }

    public void setLatestCnyPrice(double latestCnyPrice) {
        this.latestCnyPrice = latestCnyPrice;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
