/*
 * Holds one trading pair's market settings as a mutable record, and every getter and setter stores
 * or returns its field with no checking or conversion. Implementing Serializable lets an instance
 * be written whole through Java serialization, which succeeds only while the value held in
 * onMarketTime is itself serializable.
 */
package com.garriro.hcewallet.mvc.home;

import java.io.Serializable;

/**
 * @describe 交易对市场信息bean
 *
 */

public class MarkInfoBean implements Serializable {

    /**
     * Numeric fields start at 0 and the String and Object fields start null until a setter is
     * called.
     */
    private int id;
    private String name;
    private String coinName;
    private String settlementCurrency;
    /**
     * Typed as Object, so whatever is set comes back unchanged and callers must check or cast it
     * before use; nothing in this class reads it.
     */
    private Object onMarketTime;
    /**
     * The trading-day bounds, like createTime and lastUpdateTime, are kept as raw Strings; nothing
     * here parses or compares them, so format handling falls to the caller.
     */
    private String dayExchangeBegin;
    private String dayExchangeEnd;
    private double lastDayPrice;
    /**
     * maxIncrease and minDecrease are ints, unlike the double price fields, so they can hold only
     * whole numbers.
     */
    private int maxIncrease;
    private int minDecrease;
    /**
     * The lower exchange limit is a double and the upper one an int; when the two are compared,
     * Java widens the int, so a maximum of 5 and a minimum of 0.5 compare as 5.0 against 0.5.
     */
    private double minExchangeNum;
    private int maxExchangeNum;
    private double feeCoin;
    private double feeCurrency;
    private int feeCoinUserId;
    private int feeCurrencyUserId;
    /**
     * The closed state is a String rather than a boolean, so its meaning rests on the text stored;
     * no value is interpreted here.
     */
    private String closed;
    private String createTime;
    private String lastUpdateTime;
    private String coinUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public Object getOnMarketTime() {
        return onMarketTime;
    }

    /**
     * The reference is stored as given, so a mutable object set here stays shared with the caller
     * and later changes show through the getter.
     */
    public void setOnMarketTime(Object onMarketTime) {
        this.onMarketTime = onMarketTime;
    }

    public String getDayExchangeBegin() {
        return dayExchangeBegin;
    }

    public void setDayExchangeBegin(String dayExchangeBegin) {
        this.dayExchangeBegin = dayExchangeBegin;
    }

    public String getDayExchangeEnd() {
        return dayExchangeEnd;
    }

    public void setDayExchangeEnd(String dayExchangeEnd) {
        this.dayExchangeEnd = dayExchangeEnd;
    }

    public double getLastDayPrice() {
        return lastDayPrice;
    }

    public void setLastDayPrice(double lastDayPrice) {
        this.lastDayPrice = lastDayPrice;
    }

    public int getMaxIncrease() {
        return maxIncrease;
    }

    public void setMaxIncrease(int maxIncrease) {
        this.maxIncrease = maxIncrease;
    }

    public int getMinDecrease() {
        return minDecrease;
    }

    public void setMinDecrease(int minDecrease) {
        this.minDecrease = minDecrease;
    }

    public double getMinExchangeNum() {
        return minExchangeNum;
    }

    public void setMinExchangeNum(double minExchangeNum) {
        this.minExchangeNum = minExchangeNum;
    }

    public int getMaxExchangeNum() {
        return maxExchangeNum;
    }

    public void setMaxExchangeNum(int maxExchangeNum) {
        this.maxExchangeNum = maxExchangeNum;
    }

    public double getFeeCoin() {
        return feeCoin;
    }

    public void setFeeCoin(double feeCoin) {
        this.feeCoin = feeCoin;
    }

    public double getFeeCurrency() {
        return feeCurrency;
    }

    public void setFeeCurrency(double feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    public int getFeeCoinUserId() {
        return feeCoinUserId;
    }

    public void setFeeCoinUserId(int feeCoinUserId) {
        this.feeCoinUserId = feeCoinUserId;
    }

    public int getFeeCurrencyUserId() {
        return feeCurrencyUserId;
    }

    public void setFeeCurrencyUserId(int feeCurrencyUserId) {
        this.feeCurrencyUserId = feeCurrencyUserId;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getCoinUrl() {
        return coinUrl;
    }

    public void setCoinUrl(String coinUrl) {
        this.coinUrl = coinUrl;
    }
}
