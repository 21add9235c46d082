/*
 * Holds one purchasable contract's listing data: product name, message and image link, prices,
 * period, state, purchase limits and quantities, two option labels and two USDT proportion values.
 * Each setter stores its argument as given. Each getter except getDayIncome returns its field
 * unchanged, so callers read back exactly what was written. getDayIncome alone reshapes its value,
 * turning the stored fraction into a percentage rounded to two places. Implementing Serializable
 * lets an instance be passed whole through Java serialization.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description：购买的合约
 */

public class ContractMachineListBean implements Serializable {

    /**
     * Fields start at 0 or null and no setter checks its input, so a negative price, limit or
     * quantity is kept exactly as set.
     */
    private double multiple;
    private double dayIncome;
    private int id;
    private String imageUrl;
    private double latestPrice;
    private double leasingPrice;
    private String optionOne;
    private String optionTwo;
    private int period;
    private String productMsg;
    private String productName;
    private double purchasedQuantity;
    private double secondDayPurchasedQuantity;
    private double secondDayTotalLimit;
    private int state;
    private double totalLimit;
    private double usdtProportionOne;
    private double usdtProportionTwo;

    public double getMultiple() {
        return multiple;
    }

    public void setMultiple(double multiple) {
        this.multiple = multiple;
    }

    /**
     * 日收益百分比，保留两位小数
     */
    public double getDayIncome() {
        // dayIncome is stored as a fraction and scaled by 100 only on the way out, so
        // setDayIncome(getDayIncome()) does not round-trip: a stored 0.03125 reads back as 3.13,
        // and writing that back multiplies it by 100 again. BigDecimal.valueOf throws
        // NumberFormatException when the product is NaN or infinite.
        BigDecimal b = BigDecimal.valueOf(dayIncome*100);
        // Rounds half-up to two decimal places. For 0.03125 the scaled value is 3.125, which
        // rounds to 3.13; an unset field of 0 gives 0.0.
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setDayIncome(double dayIncome) {
        this.dayIncome = dayIncome;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public double getLeasingPrice() {
        return leasingPrice;
    }

    public void setLeasingPrice(double leasingPrice) {
        this.leasingPrice = leasingPrice;
    }

    public String getOptionOne() {
        return optionOne;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
    }

    public String getOptionTwo() {
        return optionTwo;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getProductMsg() {
        return productMsg;
    }

    public void setProductMsg(String productMsg) {
        this.productMsg = productMsg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public void setPurchasedQuantity(double purchasedQuantity) {
        this.purchasedQuantity = purchasedQuantity;
    }

    public double getSecondDayPurchasedQuantity() {
        return secondDayPurchasedQuantity;
    }

    public void setSecondDayPurchasedQuantity(double secondDayPurchasedQuantity) {
        this.secondDayPurchasedQuantity = secondDayPurchasedQuantity;
    }

    public double getSecondDayTotalLimit() {
        return secondDayTotalLimit;
    }

    public void setSecondDayTotalLimit(double secondDayTotalLimit) {
        this.secondDayTotalLimit = secondDayTotalLimit;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(double totalLimit) {
        this.totalLimit = totalLimit;
    }

    public double getUsdtProportionOne() {
        return usdtProportionOne;
    }

    public void setUsdtProportionOne(double usdtProportionOne) {
        this.usdtProportionOne = usdtProportionOne;
    }

    public double getUsdtProportionTwo() {
        return usdtProportionTwo;
    }

    public void setUsdtProportionTwo(double usdtProportionTwo) {
        this.usdtProportionTwo = usdtProportionTwo;
    }
}
