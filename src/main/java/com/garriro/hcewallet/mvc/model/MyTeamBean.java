/*
 * Holds three team figures: two head counts and a purchase sum. The accessors store and return
 * them unchanged.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

/**
 * Description：我的团队
 */

public class MyTeamBean implements Serializable {

    private int straightPeople;
    /**
     * A double, while both people counts are ints, so the sum can carry a fractional amount.
     */
    private double teamBuySum;
    private int teamPeople;

    public int getStraightPeople() {
        return straightPeople;
    }

    public void setStraightPeople(int straightPeople) {
        this.straightPeople = straightPeople;
    }

    public double getTeamBuySum() {
        return teamBuySum;
    }

    public void setTeamBuySum(double teamBuySum) {
        this.teamBuySum = teamBuySum;
    }

    public int getTeamPeople() {
        return teamPeople;
    }

    public void setTeamPeople(int teamPeople) {
        this.teamPeople = teamPeople;
    }
}
