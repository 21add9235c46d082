/*
 * Wraps a list of Content rows plus an errorMessage string. Each Content row holds a double
 * changeAmount and lastTime and reason strings; MineInComeDetsilsLiushuiBean extends Content to
 * add a coin name.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class RechargeHistoryBean {
    private List<Content> content;
    private String errorMessage;

    public List<Content> getContent() {
        return content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class Content {
        private double changeAmount;
        private String lastTime;
        private String reason;

        public double getChangeAmount() {
            return changeAmount;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
