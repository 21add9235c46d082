/*
 * Holds purchase statistics at three levels, the user's own, straight and team, plus the int
 * ucIndex. Each level has order, people or sum figures. Every getter returns its field unchanged,
 * and no figure is derived from another here. Serializable allows the object to be passed whole.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class PerformanceStatisticsBean implements Serializable {

    /**
     * Order and people counts are stored as doubles like the sums, so a count of 3 comes back as
     * 3.0. Callers that show a whole number must convert it themselves.
     */
    private double myBuyMaxSum;
    private double myBuyOrder;
    private double myBuySum;
    private double straightBuyOrder;
    private double straightBuyPeople;
    private double straightBuySum;
    private double teamBuyOrder;
    private double teamBuyPeople;
    private double teamBuySum;
    /**
     * The only int field, kept as set.
     */
    private int ucIndex;

    public int getUcIndex() {
        return ucIndex;
    }

    public void setUcIndex(int ucIndex) {
        this.ucIndex = ucIndex;
    }

    public double getMyBuyMaxSum() {
        return myBuyMaxSum;
    }

    public void setMyBuyMaxSum(double myBuyMaxSum) {
        this.myBuyMaxSum = myBuyMaxSum;
    }

    public double getMyBuyOrder() {
        return myBuyOrder;
    }

    public void setMyBuyOrder(double myBuyOrder) {
        this.myBuyOrder = myBuyOrder;
    }

    public double getMyBuySum() {
        return myBuySum;
    }

    public void setMyBuySum(double myBuySum) {
        this.myBuySum = myBuySum;
    }

    public double getStraightBuyOrder() {
        return straightBuyOrder;
    }

    public void setStraightBuyOrder(double straightBuyOrder) {
        this.straightBuyOrder = straightBuyOrder;
    }

    public double getStraightBuyPeople() {
        return straightBuyPeople;
    }

    public void setStraightBuyPeople(double straightBuyPeople) {
        this.straightBuyPeople = straightBuyPeople;
    }

    public double getStraightBuySum() {
        return straightBuySum;
    }

    public void setStraightBuySum(double straightBuySum) {
        this.straightBuySum = straightBuySum;
    }

    public double getTeamBuyOrder() {
        return teamBuyOrder;
    }

    public void setTeamBuyOrder(double teamBuyOrder) {
        this.teamBuyOrder = teamBuyOrder;
    }

    public double getTeamBuyPeople() {
        return teamBuyPeople;
    }

    public void setTeamBuyPeople(double teamBuyPeople) {
        this.teamBuyPeople = teamBuyPeople;
    }

    public double getTeamBuySum() {
        return teamBuySum;
    }

    public void setTeamBuySum(double teamBuySum) {
        this.teamBuySum = teamBuySum;
    }
}
