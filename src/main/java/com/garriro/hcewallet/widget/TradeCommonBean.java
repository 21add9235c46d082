/*
 * Holds one result string, which is exposed read-only through getResult.
 */
package com.garriro.hcewallet.widget;

public class TradeCommonBean {
    private String result;

    public String getResult() {
        return result;
    }
}
