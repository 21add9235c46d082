/*
 * Event carrying one string message, set once in the constructor.
 */
package com.garriro.hcewallet.rxevent;

public class SummaryEvent {
    private String msg;
    public SummaryEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
