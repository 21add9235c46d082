/*
 * Carries one trading pair's market statistics (names, a time span, prices, volume totals and a
 * change rate) and lets them be written to and rebuilt from an Android Parcel. writeToParcel
 * flattens the fields in one fixed order: three Strings, then three longs, then ten doubles.
 * CREATOR.createFromParcel reads back that exact order into a fresh instance, so the two methods
 * must change together. The full constructor and the getters and setters give plain Java access
 * and take no part in parcelling.
 */
package com.garriro.hcewallet.mvc.home;

import android.os.Parcel;
import android.os.Parcelable;

public class TabListBean implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when rebuilding instances; the nested
     * class may set the private fields directly, so it starts from the no-arg constructor and
     * fills each one.
     */
    public static final Parcelable.Creator<TabListBean> CREATOR = new Parcelable.Creator<TabListBean>() {
        @Override
        public TabListBean createFromParcel(Parcel source) {
            TabListBean tabListBean = new TabListBean();
            // Strings come first, in the order coinName, settlementCurrency, coinUrl, matching the
            // writes; a null written with writeString reads back as null.
            tabListBean.coinName = source.readString();
            tabListBean.settlementCurrency = source.readString();
            tabListBean.coinUrl = source.readString();
            // The longs follow as startTime, endTime, dealTimes, which differs from the field and
            // constructor order where dealTimes sits among the doubles; only the parcel order
            // counts here.
            tabListBean.startTime = source.readLong();
            tabListBean.endTime = source.readLong();
            tabListBean.dealTimes = source.readLong();
            // Ten doubles are read in write order; two swapped reads would not fail but would
            // silently put each value in the other's field.
            tabListBean.priceBeforeStat = source.readDouble();
            tabListBean.latestPrice = source.readDouble();
            tabListBean.latestCnyPrice = source.readDouble();
            tabListBean.sumAmount = source.readDouble();
            tabListBean.sumCurrency = source.readDouble();
            tabListBean.minPrice = source.readDouble();
            tabListBean.maxPrice = source.readDouble();
            tabListBean.firstPrice = source.readDouble();
            tabListBean.lastPrice = source.readDouble();
            tabListBean.changeRate = source.readDouble();
            return tabListBean;
        }

        @Override
        public TabListBean[] newArray(int size) {
            // The array holds size nulls for the caller to fill.
            return new TabListBean[size];
        }
    };

    /**
     * All Strings stay null and all numbers 0 until set; createFromParcel relies on this
     * constructor before filling fields.
     */
    public TabListBean() {
    }

    /**
     * The parameter order puts dealTimes after sumCurrency and coinUrl last, unlike the parcel
     * order. Because most parameters are doubles, a misplaced argument still compiles: passing
     * latestCnyPrice in latestPrice's slot stores each value in the other's field.
     */
    public TabListBean(String coinName, String settlementCurrency, long startTime, long endTime, double priceBeforeStat, double latestPrice, double latestCnyPrice, double sumAmount, double sumCurrency, long dealTimes, double minPrice, double maxPrice, double firstPrice, double lastPrice, double changeRate, String coinUrl) {

        this.coinName = coinName;
        this.settlementCurrency = settlementCurrency;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priceBeforeStat = priceBeforeStat;
        this.latestPrice = latestPrice;
        this.latestCnyPrice = latestCnyPrice;
        this.sumAmount = sumAmount;
        this.sumCurrency = sumCurrency;
        this.dealTimes = dealTimes;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.firstPrice = firstPrice;
        this.lastPrice = lastPrice;
        this.changeRate = changeRate;
        this.coinUrl = coinUrl;
    }


    private String coinName;
    private String settlementCurrency;
    private long startTime;
    private long endTime;
    private double priceBeforeStat;
    private double latestPrice;
    private double latestCnyPrice;
    private double sumAmount;
    private double sumCurrency;
    private long dealTimes;
    private double minPrice;
    private double maxPrice;
    private double firstPrice;
    private double lastPrice;
    private double changeRate;
    private String coinUrl;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format createFromParcel reads back, and flags is not consulted. A
        // new field needs its write and read at the same position in both methods, or every later
        // value shifts into the wrong field.
        dest.writeString(coinName);
        dest.writeString(settlementCurrency);
        dest.writeString(coinUrl);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(dealTimes);
        dest.writeDouble(priceBeforeStat);
        dest.writeDouble(latestPrice);
        dest.writeDouble(latestCnyPrice);
        dest.writeDouble(sumAmount);
        dest.writeDouble(sumCurrency);
        dest.writeDouble(minPrice);
        dest.writeDouble(maxPrice);
        dest.writeDouble(firstPrice);
        dest.writeDouble(lastPrice);
        dest.writeDouble(changeRate);
    }

    /**
     * The getters return the fields as stored, including null Strings and default 0 numbers.
     */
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getPriceBeforeStat() {
        return priceBeforeStat;
    }

    public void setPriceBeforeStat(double priceBeforeStat) {
        this.priceBeforeStat = priceBeforeStat;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public double getLatestCnyPrice() {
        return latestCnyPrice;
    }

    public void setLatestCnyPrice(double latestCnyPrice) {
        this.latestCnyPrice = latestCnyPrice;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumCurrency() {
        return sumCurrency;
    }

    public void setSumCurrency(double sumCurrency) {
        this.sumCurrency = sumCurrency;
    }

    public long getDealTimes() {
        return dealTimes;
    }

    public void setDealTimes(long dealTimes) {
        this.dealTimes = dealTimes;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(double changeRate) {
        this.changeRate = changeRate;
    }

    public String getCoinUrl() {
        return coinUrl;
    }

    public void setCoinUrl(String coinUrl) {
        this.coinUrl = coinUrl;
    }
}
