/*
 * Serializable pair of totals, one in USDT and one in CNY, held as independent doubles; nothing
 * here converts one into the other.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class TotalAmountBean implements Serializable {
    private double totalUsdt;
    private double totalCny;

    public double getTotalUsdt() {
        return totalUsdt;
    }

    public void setTotalUsdt(double totalUsdt) {
        this.totalUsdt = totalUsdt;
    }

    public double getTotalCny() {
        return totalCny;
    }

    public void setTotalCny(double totalCny) {
        this.totalCny = totalCny;
    }
}
