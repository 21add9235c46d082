/*
 * Carries one wallet address with its id and message; being Serializable lets it travel in an
 * Intent extra or a Bundle.
 */
package com.garriro.hcewallet.mvc.account.bean;

import java.io.Serializable;

public class WalletAddressBean implements Serializable {
    private String address;
    private int id;
    private String msg;

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
