/*
 * Holds several income amounts and a total as plain doubles. Every getter returns the stored value
 * unchanged. It is Serializable so the whole object can be passed through Java serialization.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

/**
 * Description：我的收益的详情
 */

public class MineInComeDetailsBean implements Serializable {

    private double invest;
    private double level;
    private double share;
    private double star;
    /**
     * Stored on its own rather than computed, so nothing checks that it equals the sum of the
     * other amounts.
     */
    private double total;
    private double uc;

    public double getUc() {
        return uc;
    }

    public void setUc(double uc) {
        this.uc = uc;
    }

    public double getInvest() {
        return invest;
    }

    public void setInvest(double invest) {
        this.invest = invest;
    }

    public double getLevel() {
        return level;
    }

    public void setLevel(double level) {
        this.level = level;
    }

    public double getShare() {
        return share;
    }

    public void setShare(double share) {
        this.share = share;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
