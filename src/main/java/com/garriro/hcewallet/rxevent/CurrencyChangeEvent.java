package com.garriro.hcewallet.rxevent;

/**
 * The trade screen's coin changed; currency is the new coin symbol.
 */
public class CurrencyChangeEvent {

    private final String currency;

    public CurrencyChangeEvent(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }
}
