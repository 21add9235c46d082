/*
 * Holds invite and team statistics as strings, plus a nested entry with an int id and a user name.
 * Both classes only have getters, so their private fields can only be set through reflection and
 * otherwise stay null or 0.
 */
package com.garriro.hcewallet.mvc.account.bean;

public class InviteFriendBean {
    private String allChildNum;
    private String allTeamNum;
    private String childNum;
    private String teamAmount;
    private String teamNum;

    public String getAllChildNum() {
        return allChildNum;
    }

    public String getAllTeamNum() {
        return allTeamNum;
    }

    public String getChildNum() {
        return childNum;
    }

    public String getTeamAmount() {
        return teamAmount;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public static class ChildListBean {
        private int id;
        private String userName;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}
