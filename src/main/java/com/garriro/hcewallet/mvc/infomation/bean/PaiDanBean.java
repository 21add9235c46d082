/*
 * Read-only holder of two integer lists, two strings, two int counters and a double income. With
 * no setters, every value comes from outside the class, and unset lists read as null.
 */
package com.garriro.hcewallet.mvc.infomation.bean;

import java.util.List;

public class PaiDanBean {
    private List<Integer> amountList;
    /**
     * The balance arrives as a String, so arithmetic needs parsing first, for example through
     * ConvertUtil.convertToDouble.
     */
    private String availableBalance;
    private String context;
    private List<Integer> dayList;
    private int num;
    private int numStatus;
    private double staticIncome;

    public List<Integer> getAmountList() {
        return amountList;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getContext() {
        return context;
    }

    public List<Integer> getDayList() {
        return dayList;
    }

    public int getNum() {
        return num;
    }

    public int getNumStatus() {
        return numStatus;
    }

    public double getStaticIncome() {
        return staticIncome;
    }
}
