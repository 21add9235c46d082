/*
 * Holds a coin's name and symbol strings, read through getters only.
 */
package com.garriro.hcewallet.mvc.model;

public class CoinInfoData {
    private String name;
    private String symbol;

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }
}
