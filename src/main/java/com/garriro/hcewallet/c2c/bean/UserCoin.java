/*
 * One coin balance row of a user, with available and frozen amounts, bound address and a status
 * flag.
 */
package com.garriro.hcewallet.c2c.bean;

public  class UserCoin{
    public int id;
    public int userId;
    public String coinName;
    public double availableBalance;
    public double freezeBalance;
    public String bindAddress;
    public boolean status;
}
