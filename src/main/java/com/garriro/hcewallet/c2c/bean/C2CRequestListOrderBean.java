package com.garriro.hcewallet.c2c.bean;

public class C2CRequestListOrderBean {
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Status is a String here, unlike the int status fields of the response beans.
     */
    public String  status = "1";
    public String coinName;
    public int type = 1; //买/卖 1 to sale 2 to buy

}
