/*
 * Read-only bank account row of four strings and three ints. bankNo is a String rather than a
 * number, so leading zeros survive.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

/**
 * All fields are Strings or ints, so Java serialization of a row needs no further work.
 */
public class BankAddressInfo implements Serializable {
    private String bankName;
    private String bankNo;
    private int bankType;
    private String bankUser;
    private int id;
    private String receiptCode;
    private int status;

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public int getBankType() {
        return bankType;
    }

    public String getBankUser() {
        return bankUser;
    }

    public int getId() {
        return id;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public int getStatus() {
        return status;
    }
}
