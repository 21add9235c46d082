/*
 * Event carrying one string message, fixed when it is constructed.
 */
package com.garriro.hcewallet.rxevent;

public class HomeStatusListEvent {
    private String msg;
    public HomeStatusListEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
