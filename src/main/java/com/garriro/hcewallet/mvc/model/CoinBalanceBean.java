/*
 * Holds one coin's balance record: available, frozen and receive-frozen balances, a bind address,
 * ids, a status flag and transfer settings. Unlike several sibling models it does not implement
 * Serializable, so it cannot be put into an Intent or Bundle as a Serializable extra. Several
 * fields are typed Object, so whatever value was set is stored as is, and the reader must check
 * its runtime type before use.
 */
package com.garriro.hcewallet.mvc.model;

public class CoinBalanceBean {

    /**
     * availableBalance : 0
     * availableConvert : 0
     * bindAddress : dsf
     * coinName : a
     * freezeBalance : 0
     * freezeConvert : 0
     * id : 147
     * receiveFreezeBalance : 0
     * status : true
     * transferFeeRate : 0
     * transferMaxAmount : 0
     * transferMinAmount : 0
     * userId : 3
     */

    private double availableBalance;
    /**
     * Typed Object, like freezeConvert and the three transfer fields. A number, a String or null
     * can all end up here, and casting to the wrong type throws ClassCastException.
     */
    private Object availableConvert;
    private String bindAddress;
    private String coinName;
    private double freezeBalance;
    private Object freezeConvert;
    /**
     * id and userId are ints, so an unset value reads 0. In AccountWalletHouseData the fields with
     * these names are Strings.
     */
    private int id;
    private double receiveFreezeBalance;
    /**
     * Read through isStatus rather than a get-prefixed getter. A fresh instance reports false.
     */
    private boolean status;
    private Object transferFeeRate;
    private Object transferMaxAmount;
    private Object transferMinAmount;
    private int userId;

    public double getReceiveFreezeBalance() {
        return receiveFreezeBalance;
    }

    public void setReceiveFreezeBalance(double receiveFreezeBalance) {
        this.receiveFreezeBalance = receiveFreezeBalance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(String bindAddress) {
        this.bindAddress = bindAddress;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public Object getAvailableConvert() {
        return availableConvert;
    }

    public void setAvailableConvert(Object availableConvert) {
        this.availableConvert = availableConvert;
    }

    public Object getFreezeConvert() {
        return freezeConvert;
    }

    public void setFreezeConvert(Object freezeConvert) {
        this.freezeConvert = freezeConvert;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored Object unchanged. To use it as a rate, a caller would check instanceof
     * Number and then call doubleValue.
     */
    public Object getTransferFeeRate() {
        return transferFeeRate;
    }

    public void setTransferFeeRate(Object transferFeeRate) {
        this.transferFeeRate = transferFeeRate;
    }

    public Object getTransferMinAmount() {
        return transferMinAmount;
    }

    public void setTransferMinAmount(Object transferMinAmount) {
        this.transferMinAmount = transferMinAmount;
    }

    public Object getTransferMaxAmount() {
        return transferMaxAmount;
    }

    public void setTransferMaxAmount(Object transferMaxAmount) {
        this.transferMaxAmount = transferMaxAmount;
    }
}
