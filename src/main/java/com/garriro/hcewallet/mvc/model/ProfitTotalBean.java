/*
 * Holds a profit summary made of eight separate doubles for lease, dividend, revenue, mining,
 * share and link figures. Each accessor stores or returns its field unchanged. No total or derived
 * value is computed here, so any sum must be built by the caller.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

/**
 * Description：收益汇总
 */

public class ProfitTotalBean implements Serializable {

    private double cumulativeLeaseTotal;
    private double currentLease;
    private double dealerDividend;
    private double dividendIncome;
    private double managementRevenue;
    private double miningProfit;
    private double shareProfit;
    /**
     * Declared last, though its accessors come first; it behaves like the other fields and
     * defaults to 0.0.
     */
    private double linkFrofit;

    public double getLinkFrofit() {
        return linkFrofit;
    }

    public void setLinkFrofit(double linkFrofit) {
        this.linkFrofit = linkFrofit;
    }

    public double getCumulativeLeaseTotal() {
        return cumulativeLeaseTotal;
    }

    public void setCumulativeLeaseTotal(double cumulativeLeaseTotal) {
        this.cumulativeLeaseTotal = cumulativeLeaseTotal;
    }

    public double getCurrentLease() {
        return currentLease;
    }

    public void setCurrentLease(double currentLease) {
        this.currentLease = currentLease;
    }

    public double getDealerDividend() {
        return dealerDividend;
    }

    public void setDealerDividend(double dealerDividend) {
        this.dealerDividend = dealerDividend;
    }

    public double getDividendIncome() {
        return dividendIncome;
    }

    public void setDividendIncome(double dividendIncome) {
        this.dividendIncome = dividendIncome;
    }

    public double getManagementRevenue() {
        return managementRevenue;
    }

    public void setManagementRevenue(double managementRevenue) {
        this.managementRevenue = managementRevenue;
    }

    public double getMiningProfit() {
        return miningProfit;
    }

    public void setMiningProfit(double miningProfit) {
        this.miningProfit = miningProfit;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }
}
