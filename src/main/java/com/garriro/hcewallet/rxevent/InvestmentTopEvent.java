package com.garriro.hcewallet.rxevent;

/**
 * Latest investor, parsed by fastjson from the invest-detail-current-list socket message.
 */
public class InvestmentTopEvent {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
