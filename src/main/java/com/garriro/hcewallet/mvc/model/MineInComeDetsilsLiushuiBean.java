package com.garriro.hcewallet.mvc.model;

/**
 * An income flow row: a RechargeHistoryBean.Content row that also names its coin.
 */
public class MineInComeDetsilsLiushuiBean extends RechargeHistoryBean.Content {
    private String coinName;

    public String getCoinName() {
        return coinName;
    }
}
