/*
 * Read-only record of one order-like entry. Amounts and averages are doubles, id and priceType are
 * ints, and price, status, type and createdAt are strings. Only getters exist, so unset fields
 * read as null or zero.
 */
package com.garriro.hcewallet.mvc.model;

public class CommissionData {
    private double amount;
    private double avgPrice;
    private String coinName;
    private String createdAt;
    private double dealAmount;
    private int id;
    /**
     * price is a String while avgPrice is a double, so the two need different handling before they
     * can be compared or used in arithmetic.
     */
    private String price;
    private int priceType;
    private String settlementCurrency;
    private String status;
    private double totalCurrency;
    private String type;

    public double getAmount() {
        return amount;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalCurrency() {
        return totalCurrency;
    }

    public String getType() {
        return type;
    }
}
