/*
 * Holds one coin's transfer-fee settings: a rate, a static amount, a select value and minimum and
 * maximum transfer amounts, all doubles, plus the coin name and id. Nothing is computed or checked
 * here. How the select value, rate and static amount combine into a fee, and whether the limits
 * are enforced, is left to callers.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * 获取转账手续费
 */
public class CoinTransferFeeRateBean {


    /**
     * coinName : ETH
     * id : 17
     * transferFeeRate : 0.01
     * transferFeeSelect : 0
     * transferFeeStatic : 0.01
     * transferMaxAmount : 10000000
     * transferMinAmount : 1
     */

    private String coinName;
    private int id;
    private double transferFeeRate;
    /**
     * The select value is stored as a double even though the sample is 0. Comparing it with ==
     * against a whole number works only while the stored value is exact.
     */
    private double transferFeeSelect;
    private double transferFeeStatic;
    /**
     * The limits are doubles here, Strings in AccountWalletHouseData and Object in
     * CoinBalanceBean, so the same limit read from different models needs different handling.
     */
    private double transferMaxAmount;
    private double transferMinAmount;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTransferFeeRate() {
        return transferFeeRate;
    }

    public void setTransferFeeRate(double transferFeeRate) {
        this.transferFeeRate = transferFeeRate;
    }

    public double getTransferFeeSelect() {
        return transferFeeSelect;
    }

    public void setTransferFeeSelect(double transferFeeSelect) {
        this.transferFeeSelect = transferFeeSelect;
    }

    public double getTransferFeeStatic() {
        return transferFeeStatic;
    }

    public void setTransferFeeStatic(double transferFeeStatic) {
        this.transferFeeStatic = transferFeeStatic;
    }

    public double getTransferMaxAmount() {
        return transferMaxAmount;
    }

    public void setTransferMaxAmount(double transferMaxAmount) {
        this.transferMaxAmount = transferMaxAmount;
    }

    public double getTransferMinAmount() {
        return transferMinAmount;
    }

    public void setTransferMinAmount(double transferMinAmount) {
        this.transferMinAmount = transferMinAmount;
    }
}
