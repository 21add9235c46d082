package com.garriro.hcewallet.rxevent;

/**
 * The market screen switched to another coin symbol.
 */
public class CoinSymbolChangeEvent {

    private final String symbol;

    public CoinSymbolChangeEvent(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
