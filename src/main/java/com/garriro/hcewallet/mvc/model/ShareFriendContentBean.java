/*
 * Groups a pid, a numeric pintegration, a list of recIntegrListSingleBean entries and two count
 * strings into one object filled through the constructor, with setters for later changes. toString
 * renders every field and leaves the list's text to each element's own toString.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class ShareFriendContentBean {
    private String pid;
    private double pintegration;
    /**
     * Keeps the reference passed in, so later changes the caller makes to that list show up here.
     */
    private List<recIntegrListSingleBean> recIntegrList;
    /**
     * recNum and teamNum stay strings; nothing here parses them into numbers.
     */
    private String recNum;
    private String teamNum;

    public ShareFriendContentBean(String pid, double pintegration, List<recIntegrListSingleBean> recIntegrList, String recNum, String teamNum) {
        this.pid = pid;
        this.pintegration = pintegration;
        this.recIntegrList = recIntegrList;
        this.recNum = recNum;
        this.teamNum = teamNum;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getPintegration() {
        return pintegration;
    }

    public void setPintegration(double pintegration) {
        this.pintegration = pintegration;
    }

    public List<recIntegrListSingleBean> getRecIntegrList() {
        return recIntegrList;
    }

    public void setRecIntegrList(List<recIntegrListSingleBean> recIntegrList) {
        this.recIntegrList = recIntegrList;
    }

    public String getRecNum() {
        return recNum;
    }

    public void setRecNum(String recNum) {
        this.recNum = recNum;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    @Override
    public String toString() {
        // Wraps pintegration in quotes like a string, so 12.5 prints as pintegration='12.5'.
        return "ShareFriendContentBean{" +
                "pid='" + pid + '\'' +
                ", pintegration='" + pintegration + '\'' +
                ", recIntegrList=" + recIntegrList +
                ", recNum='" + recNum + '\'' +
                ", teamNum='" + teamNum + '\'' +
                '}';
    }
}
