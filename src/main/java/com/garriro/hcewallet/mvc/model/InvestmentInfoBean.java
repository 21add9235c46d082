/*
 * Holds a balance, a coin amount and three content strings for display. The only constructor takes
 * all five values, so every instance starts fully populated. The setters can replace any value
 * later, with no checks. toString lists all five fields.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * Description：投资管理数据
 */

public class InvestmentInfoBean {

    private double availableBalance;
    private double coinAmount;
    private String contentIntegral;
    private String contentInvest;
    private String contentUnit;

    /**
     * No no-argument constructor exists, so code or libraries that create instances reflectively
     * without arguments cannot build this class. Arguments are stored as given, nulls included.
     */
    public InvestmentInfoBean( double availableBalance, double coinAmount, String contentIntegral, String contentInvest, String contentUnit) {

        this.availableBalance = availableBalance;
        this.coinAmount = coinAmount;
        this.contentIntegral = contentIntegral;
        this.contentInvest = contentInvest;
        this.contentUnit = contentUnit;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getContentIntegral() {
        return contentIntegral;
    }

    public void setContentIntegral(String contentIntegral) {
        this.contentIntegral = contentIntegral;
    }

    public String getContentInvest() {
        return contentInvest;
    }

    public void setContentInvest(String contentInvest) {
        this.contentInvest = contentInvest;
    }

    public String getContentUnit() {
        return contentUnit;
    }

    public void setContentUnit(String contentUnit) {
        this.contentUnit = contentUnit;
    }

    @Override
    public String toString() {
        // String fields are single-quoted and doubles are printed by string concatenation, so a
        // coin amount of 2 appears as coinAmount=2.0.
        return "InvestmentInfoBean{" +
                "availableBalance=" + availableBalance +
                ", coinAmount=" + coinAmount +
                ", contentIntegral='" + contentIntegral + '\'' +
                ", contentInvest='" + contentInvest + '\'' +
                ", contentUnit='" + contentUnit + '\'' +
                '}';
    }
}
