/*
 * Serializable summary of a team: the user's own achievement, the team's achievement, a recUserNum
 * count and a list of per-member rows. Each UserMyTeamData row repeats the two achievement figures
 * for one member along with a mobile string and user id. Nothing here sums the rows or checks them
 * against the totals.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;
import java.util.List;

public class UserMyTeamBean implements Serializable {
    private double myAchievement;    //我的业绩
    private double myTeamAchievement;    //我的团队业绩
    /**
     * Kept apart from myTeam; nothing here keeps it equal to the list size.
     */
    private int recUserNum;
    /**
     * Serializing this object also serializes the list, so the list's runtime class must itself be
     * Serializable.
     */
    private List<UserMyTeamData> myTeam;

    public double getMyAchievement() {
        return myAchievement;
    }

    public void setMyAchievement(double myAchievement) {
        this.myAchievement = myAchievement;
    }

    public double getMyTeamAchievement() {
        return myTeamAchievement;
    }

    public void setMyTeamAchievement(double myTeamAchievement) {
        this.myTeamAchievement = myTeamAchievement;
    }

    public int getRecUserNum() {
        return recUserNum;
    }

    public void setRecUserNum(int recUserNum) {
        this.recUserNum = recUserNum;
    }

    public List<UserMyTeamData> getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(List<UserMyTeamData> myTeam) {
        this.myTeam = myTeam;
    }

    /**
     * Inner (non-static) class, so each row holds a hidden reference to an enclosing
     * UserMyTeamBean and is created as outer.new UserMyTeamData(); serializing a row also writes
     * that outer object.
     */
    public class UserMyTeamData implements Serializable {
        private String mobile;
        private double myAchievement;
        private double myTeamAchievement;
        private int userId;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getMyAchievement() {
            return myAchievement;
        }

        public void setMyAchievement(double myAchievement) {
            this.myAchievement = myAchievement;
        }

        public double getMyTeamAchievement() {
            return myTeamAchievement;
        }

        public void setMyTeamAchievement(double myTeamAchievement) {
            this.myTeamAchievement = myTeamAchievement;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
