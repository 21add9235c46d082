/*
 * Plain mutable holder for account figures: amounts and prices for bbt, ltc and sobit, several
 * totals and a profits value. Each field is a double that starts at 0.0 and changes only through
 * its setter. Nothing here computes one field from another, so the totals are not kept in step
 * with the per-coin values and must be set separately.
 */
package com.garriro.hcewallet.mvc.model;

public class AccountData {
    /**
     * Each coin's fields come as a set of three: the plain name, a NewPrice variant and a
     * d-suffixed variant. ltc and sobit below follow the same pattern.
     */
    private double bbt;
    private double bbtNewPrice;
    private double bbtd;
    private double ltc;
    private double ltcNewPrice;
    private double ltcd;
    /**
     * Has no per-coin counterpart, and nothing in the class ties it to the other fields.
     */
    private double profits;
    private double sobit;
    private double sobitNewPrice;
    private double sobitd;
    /**
     * The total fields from here on do not depend on the per-coin ones. Calling setBbt, for
     * example, leaves totalBbt and totalAssets unchanged.
     */
    private double totalAssets;
    private double totalBbt;
    private double totalCny;
    private double totalCnyAssets;
    private double totalCnyd;
    private double totalCoin;
    private double totalCoinAssets;
    private double totalCoind;
    private double totalLtc;
    private double totalSobit;

    /**
     * Getters return the stored double as is, so an unset field reads 0.0 and cannot be told apart
     * from a real zero.
     */
    public double getBbt() {
        return bbt;
    }

    /**
     * Setters store any double without checks, so negative values, NaN and infinities are all
     * kept.
     */
    public void setBbt(double bbt) {
        this.bbt = bbt;
    }

    public double getBbtNewPrice() {
        return bbtNewPrice;
    }

    public void setBbtNewPrice(double bbtNewPrice) {
        this.bbtNewPrice = bbtNewPrice;
    }

    public double getBbtd() {
        return bbtd;
    }

    public void setBbtd(double bbtd) {
        this.bbtd = bbtd;
    }

    public double getLtc() {
        return ltc;
    }

    public void setLtc(double ltc) {
        this.ltc = ltc;
    }

    public double getLtcNewPrice() {
        return ltcNewPrice;
    }

    public void setLtcNewPrice(double ltcNewPrice) {
        this.ltcNewPrice = ltcNewPrice;
    }

    public double getLtcd() {
        return ltcd;
    }

    public void setLtcd(double ltcd) {
        this.ltcd = ltcd;
    }

    public double getProfits() {
        return profits;
    }

    public void setProfits(double profits) {
        this.profits = profits;
    }

    public double getSobit() {
        return sobit;
    }

    public void setSobit(double sobit) {
        this.sobit = sobit;
    }

    public double getSobitNewPrice() {
        return sobitNewPrice;
    }

    public void setSobitNewPrice(double sobitNewPrice) {
        this.sobitNewPrice = sobitNewPrice;
    }

    public double getSobitd() {
        return sobitd;
    }

    public void setSobitd(double sobitd) {
        this.sobitd = sobitd;
    }

    public double getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(double totalAssets) {
        this.totalAssets = totalAssets;
    }

    public double getTotalBbt() {
        return totalBbt;
    }

    public void setTotalBbt(double totalBbt) {
        this.totalBbt = totalBbt;
    }

    public double getTotalCny() {
        return totalCny;
    }

    public void setTotalCny(double totalCny) {
        this.totalCny = totalCny;
    }

    public double getTotalCnyAssets() {
        return totalCnyAssets;
    }

    public void setTotalCnyAssets(double totalCnyAssets) {
        this.totalCnyAssets = totalCnyAssets;
    }

    public double getTotalCnyd() {
        return totalCnyd;
    }

    public void setTotalCnyd(double totalCnyd) {
        this.totalCnyd = totalCnyd;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public double getTotalCoinAssets() {
        return totalCoinAssets;
    }

    public void setTotalCoinAssets(double totalCoinAssets) {
        this.totalCoinAssets = totalCoinAssets;
    }

    public double getTotalCoind() {
        return totalCoind;
    }

    public void setTotalCoind(double totalCoind) {
        this.totalCoind = totalCoind;
    }

    public double getTotalLtc() {
        return totalLtc;
    }

    public void setTotalLtc(double totalLtc) {
        this.totalLtc = totalLtc;
    }

    public double getTotalSobit() {
        return totalSobit;
    }

    public void setTotalSobit(double totalSobit) {
        this.totalSobit = totalSobit;
    }
}
