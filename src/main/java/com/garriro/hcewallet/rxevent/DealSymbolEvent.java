/*
 * Event carrying one string message, set once in the constructor.
 */
package com.garriro.hcewallet.rxevent;

public class DealSymbolEvent {
    private String msg;
    public DealSymbolEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
