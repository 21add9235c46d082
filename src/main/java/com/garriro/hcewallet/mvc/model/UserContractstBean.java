/*
 * Describes one contract record: contract name and coin name, two time strings, an id, and double
 * amounts for consume, cycle, daily output and deposit. Plain getters and setters hold the values
 * without checks, and toString lists all nine fields, quoting only the string ones.
 */
package com.garriro.hcewallet.mvc.model;

public class UserContractstBean {
    /**
     * addTime and rtvTime are raw strings; nothing here parses or compares them, so their format
     * is whatever the setter received.
     */
    private String addTime;
    private double consume;
    private String contractsCoinName;
    private String contractsName;
    /**
     * Held as a double, so fractional values pass through unchanged.
     */
    private double cycle;
    private double dailyOutput;
    private double depositNum;
    /**
     * Only int field; every other number is a double.
     */
    private int id;
    private String rtvTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public String getContractsCoinName() {
        return contractsCoinName;
    }

    public void setContractsCoinName(String contractsCoinName) {
        this.contractsCoinName = contractsCoinName;
    }

    public String getContractsName() {
        return contractsName;
    }

    public void setContractsName(String contractsName) {
        this.contractsName = contractsName;
    }

    public double getCycle() {
        return cycle;
    }

    public void setCycle(double cycle) {
        this.cycle = cycle;
    }

    public double getDailyOutput() {
        return dailyOutput;
    }

    public void setDailyOutput(double dailyOutput) {
        this.dailyOutput = dailyOutput;
    }

    public double getDepositNum() {
        return depositNum;
    }

    public void setDepositNum(double depositNum) {
        this.depositNum = depositNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRtvTime() {
        return rtvTime;
    }

    public void setRtvTime(String rtvTime) {
        this.rtvTime = rtvTime;
    }

    /**
     * Doubles use Java's default formatting, so a deposit of ten million prints as
     * depositNum=1.0E7 rather than 10000000.
     */
    @Override
    public String toString() {
        return "UserContractstBean{" +
                "addTime='" + addTime + '\'' +
                ", consume=" + consume +
                ", contractsCoinName='" + contractsCoinName + '\'' +
                ", contractsName='" + contractsName + '\'' +
                ", cycle=" + cycle +
                ", dailyOutput=" + dailyOutput +
                ", depositNum=" + depositNum +
                ", id=" + id +
                ", rtvTime='" + rtvTime + '\'' +
                '}';
    }
}
