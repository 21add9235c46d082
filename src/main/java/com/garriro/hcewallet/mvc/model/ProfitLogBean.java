/*
 * Holds one profit record: a time string, an amount and a source mobile string. Each is stored and
 * returned unchanged.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class ProfitLogBean implements Serializable {

    /**
     * Kept as the raw string supplied, with no date parsing.
     */
    private String addTime;
    private double availableAmount;
    private String fromMobile;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }
}
