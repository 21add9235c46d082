/*
 * Pairs a double integration with a string userId, both set by the only constructor and changeable
 * through setters. toString quotes both values, so 5.0 and user 7 print as integration='5.0',
 * userId='7'.
 */
package com.garriro.hcewallet.mvc.model;

public class recIntegrListSingleBean {
    private double integration;
    /**
     * String here, while RecIntegrListBean in TradeRetRewardBean holds userId as an int.
     */
    private String userId;

    public recIntegrListSingleBean(double integration, String userId) {
        this.integration = integration;
        this.userId = userId;
    }

    public double getIntegration() {
        return integration;
    }

    public void setIntegration(double integration) {
        this.integration = integration;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "recIntegrListSingleBean{" +
                "integration='" + integration + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
