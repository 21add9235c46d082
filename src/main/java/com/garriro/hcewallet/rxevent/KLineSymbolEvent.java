/*
 * Event carrying one string message that cannot change after construction.
 */
package com.garriro.hcewallet.rxevent;

public class KLineSymbolEvent {
    private String msg;
    public KLineSymbolEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
