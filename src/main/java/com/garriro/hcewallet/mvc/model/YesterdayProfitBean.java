/*
 * Flat holder for one user's profit figures: machine name, coin and yesterday's income, total
 * balance, saving, super-node and USDT team figures, USDT use, get and fee totals, a trade reward,
 * a profit time string and a machineOpen value. Each value is read and written through its own
 * getter and setter with no checks and no derived fields. Accessors are declared in a different
 * order from the fields, which has no effect.
 */
package com.garriro.hcewallet.mvc.model;

public class YesterdayProfitBean {
    private int id;
    private String machineName;
    private String machineCoin;
    /**
     * Amounts are float, with a 24-bit significand: 16777217 cannot be held and reads back as
     * 16777216, and large amounts lose their low decimal digits in the same way.
     */
    private float machineYesterdayIncome;
    private float totalBalance;
    private float savingProfit;

    /**
     * Super-node figures come in three separate fields (this, day and total); nothing here adds
     * the day value into the total.
     */
    private float superNodeProfit;
    private float usdtTeamTotalProfit;
    private float usdtDayTeamAward;
    private float usdtDayTeamTotaExchange;
    private float superNodeDayProfit;
    private float superNodeTotalProfit;

    /**
     * userId and id are separate ints; nothing here ties one to the other.
     */
    private int userId;
    /**
     * Raw string; not parsed or validated here.
     */
    private String profitTime;
    private float usdtUseAmount;
    private float usdtGetAmount;

    /**
     * Held apart from usdtUseAmount and usdtGetAmount; nothing here subtracts the fee from either.
     */
    private float usdtTotalFee;
    private float tradeRewardUks;

    private float usdtTeamUseAmount;
    private float usdtTeamGetAmount;
    /**
     * Int rather than boolean; nothing here limits it to 0 or 1.
     */
    private int machineOpen;

    public int getMachineOpen() {
        return machineOpen;
    }

    public void setMachineOpen(int machineOpen) {
        this.machineOpen = machineOpen;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineCoin() {
        return machineCoin;
    }

    public void setMachineCoin(String machineCoin) {
        this.machineCoin = machineCoin;
    }

    public float getMachineYesterdayIncome() {
        return machineYesterdayIncome;
    }

    public void setMachineYesterdayIncome(float machineYesterdayIncome) {
        this.machineYesterdayIncome = machineYesterdayIncome;
    }

    public float getSuperNodeDayProfit() {
        return superNodeDayProfit;
    }

    public void setSuperNodeDayProfit(float superNodeDayProfit) {
        this.superNodeDayProfit = superNodeDayProfit;
    }

    public float getSuperNodeTotalProfit() {
        return superNodeTotalProfit;
    }

    public void setSuperNodeTotalProfit(float superNodeTotalProfit) {
        this.superNodeTotalProfit = superNodeTotalProfit;
    }

    public float getUsdtDayTeamTotaExchange() {
        return usdtDayTeamTotaExchange;
    }

    public void setUsdtDayTeamTotaExchange(float usdtDayTeamTotaExchange) {
        this.usdtDayTeamTotaExchange = usdtDayTeamTotaExchange;
    }

    public float getUsdtDayTeamAward() {
        return usdtDayTeamAward;
    }

    public void setUsdtDayTeamAward(float usdtDayTeamAward) {
        this.usdtDayTeamAward = usdtDayTeamAward;
    }

    public float getUsdtTeamTotalProfit() {
        return usdtTeamTotalProfit;
    }

    public void setUsdtTeamTotalProfit(float usdtTeamTotalProfit) {
        this.usdtTeamTotalProfit = usdtTeamTotalProfit;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProfitTime() {
        return profitTime;
    }

    public void setProfitTime(String profitTime) {
        this.profitTime = profitTime;
    }

    public float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public float getSavingProfit() {
        return savingProfit;
    }

    public void setSavingProfit(float savingProfit) {
        this.savingProfit = savingProfit;
    }

    public float getUsdtUseAmount() {
        return usdtUseAmount;
    }

    public void setUsdtUseAmount(float usdtUseAmount) {
        this.usdtUseAmount = usdtUseAmount;
    }

    public float getUsdtGetAmount() {
        return usdtGetAmount;
    }

    public void setUsdtGetAmount(float usdtGetAmount) {
        this.usdtGetAmount = usdtGetAmount;
    }

    public float getUsdtTotalFee() {
        return usdtTotalFee;
    }

    public void setUsdtTotalFee(float usdtTotalFee) {
        this.usdtTotalFee = usdtTotalFee;
    }

    public float getTradeRewardUks() {
        return tradeRewardUks;
    }

    public void setTradeRewardUks(float tradeRewardUks) {
        this.tradeRewardUks = tradeRewardUks;
    }

    public float getUsdtTeamUseAmount() {
        return usdtTeamUseAmount;
    }

    public void setUsdtTeamUseAmount(float usdtTeamUseAmount) {
        this.usdtTeamUseAmount = usdtTeamUseAmount;
    }

    public float getUsdtTeamGetAmount() {
        return usdtTeamGetAmount;
    }

    public void setUsdtTeamGetAmount(float usdtTeamGetAmount) {
        this.usdtTeamGetAmount = usdtTeamGetAmount;
    }

    public float getSuperNodeProfit() {
        return superNodeProfit;
    }

    public void setSuperNodeProfit(float superNodeProfit) {
        this.superNodeProfit = superNodeProfit;
    }
}
