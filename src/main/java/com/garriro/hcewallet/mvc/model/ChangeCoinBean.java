/*
 * Serializable holder for three doubles, an available balance, a fee rate and a rate price, with
 * plain getters and setters. No arithmetic is done here; any fee or converted amount has to be
 * worked out by the caller from these values.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class ChangeCoinBean implements Serializable{

    /**
     * availableBalance : 10000
     * feeRate : 0.002
     * ratePrice : 62.079783
     */

    private double availableBalance;
    private double feeRate;
    private double ratePrice;

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    public double getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(double ratePrice) {
        this.ratePrice = ratePrice;
    }
}
