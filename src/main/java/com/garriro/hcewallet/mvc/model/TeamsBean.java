/*
 * Serializable record of one team entry: user id, user name, and two double sums, one for the user
 * and one for the team.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and a field change
 * alters it.
 */
public class TeamsBean implements Serializable {
    private int userId;
    private double myBuySum;
    private double teamBuySum;
    /**
     * Any string is accepted, including null.
     */
    private String userName;//团队中的用户名

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getMyBuySum() {
        return myBuySum;
    }

    public void setMyBuySum(double myBuySum) {
        this.myBuySum = myBuySum;
    }

    public double getTeamBuySum() {
        return teamBuySum;
    }

    public void setTeamBuySum(double teamBuySum) {
        this.teamBuySum = teamBuySum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
