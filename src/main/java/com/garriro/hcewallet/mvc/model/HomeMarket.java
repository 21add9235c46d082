/*
 * One market row: changeRate and lastPrice are doubles, cnyPrice and usdPrice are strings, and
 * volume is an int. Implementing Serializable lets the whole object travel through Java
 * serialization; no serialVersionUID is declared, so the default one derived from the class shape
 * applies, and it changes whenever fields change.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class HomeMarket implements Serializable {
    private double changeRate;
    private String cnyPrice;
    private String coinIcon;
    private String coinName;
    private String coinSymbol;
    private double lastPrice;
    private String name;
    private String usdPrice;
    private int volume;

    public double getChangeRate() {
        return changeRate;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getCoinIcon() {
        return coinIcon;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinSymbol() {
        return coinSymbol;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public String getName() {
        return name;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public int getVolume() {
        return volume;
    }
}
