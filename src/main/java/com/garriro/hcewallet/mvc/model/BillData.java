/*
 * Read-only bill line with the description, time and amount all kept as strings, so no number or
 * date parsing happens here.
 */
package com.garriro.hcewallet.mvc.model;

public class BillData {
    private String desc;
    private String createTime;
    private String amount;

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}
