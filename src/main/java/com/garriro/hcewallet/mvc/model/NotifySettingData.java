/*
 * Holds one user's price-alert settings for a market. Alongside the ids, user mobile and an add
 * time, it has three parallel groups: bottom, top and change. Each group has an int flag, an int
 * status and a double threshold, named bottomPrice, topPrice and changeRate. The accessors only
 * store and return values. Interpreting the flag and status codes is left to the callers.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class NotifySettingData implements Serializable{
    /**
     * A long, unlike the string times in other models. No unit or format is applied here.
     */
    private long addtime;
    /**
     * Flag and status are separate ints for each group and start at 0, so an unset instance has
     * all three groups at 0.
     */
    private int bottomFlag;
    private double bottomPrice;
    private int bottomStatus;
    private int changeFlag;
    /**
     * A double kept as given; nothing here scales it or treats it as a percentage.
     */
    private double changeRate;
    private int changeStatus;
    private int id;
    private String market;
    private int topFlag;
    private double topPrice;
    private int topStatus;
    private int userId;
    /**
     * Held as a plain string alongside userId with no checks, so the two are not kept in step by
     * this class.
     */
    private String userMobile;

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getBottomFlag() {
        return bottomFlag;
    }

    public void setBottomFlag(int bottomFlag) {
        this.bottomFlag = bottomFlag;
    }

    public double getBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(double bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public int getBottomStatus() {
        return bottomStatus;
    }

    public void setBottomStatus(int bottomStatus) {
        this.bottomStatus = bottomStatus;
    }

    public double getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(double changeRate) {
        this.changeRate = changeRate;
    }

    public int getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(int changeFlag) {
        this.changeFlag = changeFlag;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public double getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(double topPrice) {
        this.topPrice = topPrice;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
