/*
 * Holds two doubles, a transfer fee and a price in yuan per the field comments, both starting at
 * 0.0; the fields are public, so the getters and setters reach the same values as direct access.
 */
package com.garriro.hcewallet.mvc.home.bean;

public class ContentBean {

    /**
     * 转账手续费
     */
    public double transferFeeStatic = 0.000;
    /**
     * 人民币价格
     */
    public double cnyPrice = 0.000;

    public double getTransferFeeStatic() {
        return transferFeeStatic;
    }

    public void setTransferFeeStatic(double transferFeeStatic) {
        this.transferFeeStatic = transferFeeStatic;
    }

    public double getCnyPrice() {
        return cnyPrice;
    }

    public void setCnyPrice(double cnyPrice) {
        this.cnyPrice = cnyPrice;
    }
}
