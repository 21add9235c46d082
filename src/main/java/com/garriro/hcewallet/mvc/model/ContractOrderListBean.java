/*
 * Read-only row with createTime and multiple as strings, isperiod as an int, and payHce and
 * payUsdt as doubles; only getters exist.
 */
package com.garriro.hcewallet.mvc.model;

public class ContractOrderListBean {
    private String createTime;
    /**
     * This is an int, not a boolean, and this class attaches no meaning to its values.
     */
    private int isperiod;
    private String multiple;
    private double payHce;
    private double payUsdt;
    private String productName;

    public String getCreateTime() {
        return createTime;
    }

    public int getIsperiod() {
        return isperiod;
    }

    public String getMultiple() {
        return multiple;
    }

    public double getPayHce() {
        return payHce;
    }

    public double getPayUsdt() {
        return payUsdt;
    }

    public String getProductName() {
        return productName;
    }
}
