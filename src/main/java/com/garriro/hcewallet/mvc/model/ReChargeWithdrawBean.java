/*
 * Read-only summary holding three strings, creditPenalty, recharging and withdrawPenalty, and a
 * list of order rows. Each OrderListVOSEntity row carries amount and time as strings, updateTime
 * and currentTime as longs, and orderId and status as ints.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class ReChargeWithdrawBean {
    private String creditPenalty;
    /**
     * Null rather than empty if never filled.
     */
    private List<OrderListVOSEntity> orderListVOS;
    private String recharging;
    private String withdrawPenalty;

    public String getCreditPenalty() {
        return creditPenalty;
    }

    public List<OrderListVOSEntity> getOrderListVOS() {
        return orderListVOS;
    }

    public String getRecharging() {
        return recharging;
    }

    public String getWithdrawPenalty() {
        return withdrawPenalty;
    }

    public static class OrderListVOSEntity {
        private String amount;
        private long currentTime;
        private int orderId;
        private String phone;
        private int status;
        private String time;
        private long updateTime;
        private String userName;

        public String getAmount() {
            return amount;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        /**
         * currentTime is the only field of the row with a setter, so a caller can overwrite it on
         * an existing row while the other fields keep the values they were read with.
         */
        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }
    }
}
