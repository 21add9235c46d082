/*
 * Holds two double amounts, creditamount and depositamount, and a merchantName string. Only
 * getters exist, so unset amounts read as 0.0.
 */
package com.garriro.hcewallet.mvc.model;

public class MyCsAccountBean {
    private double creditamount;
    private double depositamount;
    private String merchantName;

    public double getCreditamount() {
        return creditamount;
    }

    public double getDepositamount() {
        return depositamount;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
