/*
 * Paging and filter request for orders. pageNo starts at 1 and type at -1.
 */
package com.garriro.hcewallet.c2c.bean;

public class RequestOrderBean {

   public int pageNo = 1;  //int	页码，从1开始

    public   int pageSize = 10;        //	单页大小

    public int type = -1;

    public String status;       //	订单状态
}
