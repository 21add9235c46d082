/*
 * Serializable coin name and last price; with no setters or constructor, the fields can be set
 * only by reflection-based parsing or deserialization.
 */
package com.garriro.hcewallet.c2c.bean;

import java.io.Serializable;

public class ReferencePriceBean implements Serializable {
    private String coinName;
    private double lastPrice;

    public String getCoinName() {
        return coinName;
    }

    public double getLastPrice() {
        return lastPrice;
    }
}
