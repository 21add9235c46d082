/*
 * Event carrying one string message, set only by the constructor.
 */
package com.garriro.hcewallet.rxevent;

public class QuoteSymbolEvent {
    private String msg;
    public QuoteSymbolEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
