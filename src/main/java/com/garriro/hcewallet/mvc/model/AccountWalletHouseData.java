/*
 * Holds one wallet entry for a single coin: balances split into available, frozen, receive-frozen
 * and insurance parts, the matching converted values, transfer limits and fee rate, and
 * identifying strings. It implements Serializable, so a whole instance can be put into an Intent
 * or Bundle and rebuilt on the other side. Every field is a primitive or a String, which keeps
 * that working. The sample comment above lists only five of the fifteen fields.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class AccountWalletHouseData implements Serializable{

    /**
     * availableBalance : 0.0
     * availableConvert : 0.0
     * coinName : BBT
     * freezeBalance : 0.0
     * freezeConvert : 0.0
     */

    private double availableBalance;
    /**
     * The balances and their converted values are separate doubles. Nothing here recomputes
     * availableConvert from availableBalance or freezeConvert from freezeBalance.
     */
    private double availableConvert;
    private String bindAddress;
    private String coinName;
    private double freezeBalance;
    private double freezeConvert;
    /**
     * id, userId and status are held as Strings, so any numeric or true/false check has to parse
     * them first.
     */
    private String id;
    private double insuranceBalance;
    private double receiveFreezeBalance;
    private String status;
    private double transferFeeRate;
    /**
     * The transfer limits are Strings while transferFeeRate is a double. Comparing an amount
     * against a limit needs a parse, and Double.parseDouble throws on a null or non-numeric value.
     */
    private String transferMaxAmount;
    private String transferMinAmount;
    private String userId;
    /**
     * Declared last but read and written by the first accessors below. It is a plain String with
     * no format check.
     */
    private String image;

    public double getInsuranceBalance() {
        return insuranceBalance;
    }

    public void setInsuranceBalance(double insuranceBalance) {
        this.insuranceBalance = insuranceBalance;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getReceiveFreezeBalance() {
        return receiveFreezeBalance;
    }

    public void setReceiveFreezeBalance(double receiveFreezeBalance) {
        this.receiveFreezeBalance = receiveFreezeBalance;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getAvailableConvert() {
        return availableConvert;
    }

    public void setAvailableConvert(double availableConvert) {
        this.availableConvert = availableConvert;
    }

    public String getBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(String bindAddress) {
        this.bindAddress = bindAddress;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public double getFreezeConvert() {
        return freezeConvert;
    }

    public void setFreezeConvert(double freezeConvert) {
        this.freezeConvert = freezeConvert;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTransferFeeRate() {
        return transferFeeRate;
    }

    public void setTransferFeeRate(double transferFeeRate) {
        this.transferFeeRate = transferFeeRate;
    }

    public String getTransferMaxAmount() {
        return transferMaxAmount;
    }

    public void setTransferMaxAmount(String transferMaxAmount) {
        this.transferMaxAmount = transferMaxAmount;
    }

    public String getTransferMinAmount() {
        return transferMinAmount;
    }

    public void setTransferMinAmount(String transferMinAmount) {
        this.transferMinAmount = transferMinAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
