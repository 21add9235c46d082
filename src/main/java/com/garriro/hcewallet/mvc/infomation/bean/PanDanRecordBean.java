/*
 * Record row holding the amount, the income and three times as strings, and id, period, status and
 * type as ints; unset ints read as 0.
 */
package com.garriro.hcewallet.mvc.infomation.bean;

public class PanDanRecordBean {
    private String amount;
    private String createTime;
    private String endTime;
    private int id;
    private String income;
    private int period;
    private String startTime;
    private int status;
    private int type;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public int getPeriod() {
        return period;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * type is the only field with a setter, so it is the one value callers can overwrite after the
     * row is filled.
     */
    public void setType(int type) {
        this.type = type;
    }
}
