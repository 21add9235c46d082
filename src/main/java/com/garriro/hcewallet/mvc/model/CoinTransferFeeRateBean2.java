/*
 * Holds the same kind of data as CoinTransferFeeRateBean, but the fee fields carry an inner
 * prefix: a rate, a select value and a static amount, plus the transfer limits, coin name and id.
 * All numbers are doubles that start at 0.0 and are only stored and returned. No fee is derived
 * and no limit is checked in this class.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * 获取交易所转账手续费
 */
public class CoinTransferFeeRateBean2 {

    /**
     * coinName : BBT
     * id : 35
     * innerTransferFeeRate : 0.002
     * innerTransferFeeSelect : 1 内部转账费用方式
     * innerTransferFeeStatic : 10
     * transferMaxAmount : 10000
     * transferMinAmount : 1
     */

    private String coinName;
    private int id;
    private double innerTransferFeeRate;
    /**
     * The select value is held as a double, so a sample code of 1 reads back as 1.0. A caller
     * switching on it must cast to int first, since Java cannot switch on a double.
     */
    private double innerTransferFeeSelect;
    private double innerTransferFeeStatic;
    /**
     * Nothing keeps transferMinAmount at or below this value; the two limits are set
     * independently.
     */
    private double transferMaxAmount;//最大转账额度
    private double transferMinAmount;//最小转账额度

    public double getInnerTransferFeeRate() {
        return innerTransferFeeRate;
    }

    public void setInnerTransferFeeRate(double innerTransferFeeRate) {
        this.innerTransferFeeRate = innerTransferFeeRate;
    }

    public double getInnerTransferFeeSelect() {
        return innerTransferFeeSelect;
    }

    public void setInnerTransferFeeSelect(double innerTransferFeeSelect) {
        this.innerTransferFeeSelect = innerTransferFeeSelect;
    }

    public double getInnerTransferFeeStatic() {
        return innerTransferFeeStatic;
    }

    public void setInnerTransferFeeStatic(double innerTransferFeeStatic) {
        this.innerTransferFeeStatic = innerTransferFeeStatic;
    }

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
