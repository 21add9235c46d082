/*
 * Holds a status code, an error message, an int timestamp and a nested content record carrying an
 * available balance, a coin amount and three text fields. Every member is a plain getter and
 * setter pair with no checks, so any value, including null for the object and string fields, is
 * stored and returned as given.
 */
package com.garriro.hcewallet.mvc.infomation.bean;

public class Inves {

    private ContentBean content;
    private String errorMessage;
    private int statusCode;
    /**
     * Stored as an int, so it can hold values only up to 2147483647.
     */
    private int timestamp;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested, so a content record can be created and filled on its own without an enclosing
     * Inves instance.
     */
    public static class ContentBean {

        /**
         * A double, so decimal amounts such as 0.1 are held in binary floating point and may not
         * be exact.
         */
        private double availableBalance;
        private int coinAmount;
        private String contentIntegral;
        private String contentInvest;
        private String contentUnit;

        public double getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(double availableBalance) {
            this.availableBalance = availableBalance;
        }

        public int getCoinAmount() {
            return coinAmount;
        }

        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public String getContentIntegral() {
            return contentIntegral;
        }

        public void setContentIntegral(String contentIntegral) {
            this.contentIntegral = contentIntegral;
        }

        public String getContentInvest() {
            return contentInvest;
        }

        public void setContentInvest(String contentInvest) {
            this.contentInvest = contentInvest;
        }

        public String getContentUnit() {
            return contentUnit;
        }

        public void setContentUnit(String contentUnit) {
            this.contentUnit = contentUnit;
        }
    }
}
