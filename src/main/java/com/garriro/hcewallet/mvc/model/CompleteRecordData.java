/*
 * Every field, including price, amount and createdAt, is a String, so this record holds text only.
 * Callers must parse values before computing with them, and unset fields read as null.
 */
package com.garriro.hcewallet.mvc.model;

public class CompleteRecordData {
    private String type;
    private String coinName;
    private String settlementCurrency;
    private String price;
    private String amount;
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
