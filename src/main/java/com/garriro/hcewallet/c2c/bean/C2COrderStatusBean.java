/*
 * Pairs a numeric order status with its display name. There is no logic.
 */
package com.garriro.hcewallet.c2c.bean;

public class C2COrderStatusBean {
    public int status;
    public String statusName;
}
