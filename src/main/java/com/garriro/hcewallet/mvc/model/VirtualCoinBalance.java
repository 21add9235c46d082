/*
 * Pairs a balance with a fee as two doubles; the two are independent and nothing here subtracts
 * one from the other.
 */
package com.garriro.hcewallet.mvc.model;

public class VirtualCoinBalance {
    private double balance;
    private double fee;

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getFee() {
        return fee;
    }
}
