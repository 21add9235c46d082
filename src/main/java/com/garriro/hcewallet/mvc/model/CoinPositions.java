/*
 * Holds three double values, amount, average and num, exposed through getters only; each reads 0.0
 * when never set.
 */
package com.garriro.hcewallet.mvc.model;

public class CoinPositions {
    private double amount;
    private double average;
    private double num;

    public double getAmount() {
        return amount;
    }

    public double getAverage() {
        return average;
    }

    public double getNum() {
        return num;
    }
}
