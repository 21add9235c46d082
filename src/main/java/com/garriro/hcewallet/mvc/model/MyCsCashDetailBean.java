/*
 * Mutable detail row with amount, createTime and desc as strings and type as an int, each with a
 * getter and a setter. amount stays text, so a caller must parse it to add or compare values; type
 * reads 0 until set.
 */
package com.garriro.hcewallet.mvc.model;

public class MyCsCashDetailBean {
    private String amount;
    private String createTime;
    private String desc;
    private int type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
