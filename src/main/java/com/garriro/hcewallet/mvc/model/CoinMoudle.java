/*
 * Same two-string shape as CoinInfoData: coinName and coinSymbol, with getters only.
 */
package com.garriro.hcewallet.mvc.model;

public class CoinMoudle {
    private String coinName;
    private String coinSymbol;

    public String getCoinName() {
        return coinName;
    }

    public String getCoinSymbol() {
        return coinSymbol;
    }
}
