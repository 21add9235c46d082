/*
 * Event carrying one string message, fixed when it is constructed.
 */
package com.garriro.hcewallet.rxevent;

public class TradeListEvent {
    private String msg;
    public TradeListEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
