/*
 * Holds one list entry for a contract: its name, coin name, time it was added, consumption, cycle,
 * daily output, a deposit flag with a deposit amount, and an id. The accessors store and return
 * values without converting or checking them. toString renders every field for logging or
 * debugging.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * Description：智能合约列表项
 */

public class IntelligentContractListBean {

    /**
     * Kept as a string exactly as supplied; nothing here parses or formats it as a date.
     */
    private String addTime;
    private double consume;
    private String contractsCoinName;
    private String contractsName;
    /**
     * cycle is a double like the amounts, so a whole number such as 30 is returned as 30.0.
     */
    private double cycle;
    private double dailyOutput;
    /**
     * Read through isDeposit rather than a get-prefixed method, following the JavaBeans boolean
     * convention. It is false until set, independent of depositNum.
     */
    private boolean deposit;
    private double depositNum;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public boolean isDeposit() {
        return deposit;
    }

    public void setDeposit(boolean deposit) {
        this.deposit = deposit;
    }

    public double getDepositNum() {
        return depositNum;
    }

    public void setDepositNum(double depositNum) {
        this.depositNum = depositNum;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes and leaves numbers and the boolean bare. A null
        // name therefore prints as 'null', and an unset instance starts with addTime='null',
        // consume=0.0.
        return "IntelligentContractListBean{" +
                "addTime='" + addTime + '\'' +
                ", consume=" + consume +
                ", contractsCoinName='" + contractsCoinName + '\'' +
                ", contractsName='" + contractsName + '\'' +
                ", cycle=" + cycle +
                ", dailyOutput=" + dailyOutput +
                ", deposit=" + deposit +
                ", depositNum=" + depositNum +
                ", id=" + id +
                '}';
    }
}
