/*
 * Holds name and symbol plus newtonBuy and newtonSell, all as strings, read through getters. The
 * latter two must be parsed before they can be used in arithmetic.
 */
package com.garriro.hcewallet.mvc.model;

public class NewtonRateData {
    private String name;
    private String newtonBuy;
    private String newtonSell;
    private String symbol;

    public String getName() {
        return name;
    }

    public String getNewtonBuy() {
        return newtonBuy;
    }

    public String getNewtonSell() {
        return newtonSell;
    }

    public String getSymbol() {
        return symbol;
    }
}
