/*
 * One row with address, amount, coinName and received as strings and receivedTime as a long.
 * amount is text, and receivedTime reads 0 when unset.
 */
package com.garriro.hcewallet.mvc.model;

public class RechargeliushuiBean {
    private String address;
    private String amount;
    private String coinName;
    private String received;
    private long receivedTime;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getReceived() {
        return received;
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
