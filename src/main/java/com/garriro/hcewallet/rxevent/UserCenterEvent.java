/*
 * Event carrying one string message that only the constructor sets.
 */
package com.garriro.hcewallet.rxevent;

public class UserCenterEvent {
    private String msg;

    public UserCenterEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
