/*
 * Serializable bank card row of three strings and an int id. Only name has a setter, so it is the
 * one field callers can change afterwards.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class BankCardData implements Serializable {
    private String bank;
    private String bankcard;
    private int id;
    private String name;

    public String getBank() {
        return bank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
