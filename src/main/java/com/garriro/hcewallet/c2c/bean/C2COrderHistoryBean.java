/*
 * Holds one order history entry as public fields with no logic: order number, type, amount, price,
 * payment type and status. It also has a string timestamp for each stage, the ids, names and
 * descriptions of both sides, credential and appeal details, and a list of UserBank entries. Any
 * field the parser does not fill keeps its Java default: 0, false or null.
 */
package com.garriro.hcewallet.c2c.bean;

import java.util.List;

public class C2COrderHistoryBean {
    public int id;
    public String orderNo;
    public int type;
    public double amount;
    public String coinName;
    public String legalName;
    public double price;
    public int payType;
    public String remark;
    public int status;
    public String createTime;
    public String acceptTime;
    public String uploadCredentialTime;
    public String finishTime;
    public String cancelTime;
    public String lastTime;
    public int depositApplicationId;
    public int depositUserId;
    public String depositUserName;
    public String depositDesc;
    public int withdrawalApplicationId;
    public int withdrawalUserId;
    public String withdrawalUserName;
    public String withdrawalDesc;
    public String cancelDesc;
    public String credentialUrls;
    public String credentialComment;
    public int appealRole ; //  投诉方角色
    public String appealDesc; //投诉信息
    public String expireTime;
    public double feeRate;


    /**
     * Null until assigned, so code that reads it must check for null before iterating.
     */
    public List<UserBank>  list;
    /**
     * Static nested, so entries can be built without an outer C2COrderHistoryBean. Each holds one
     * payment account with its type, numbers, receipt code and status.
     */
    public static class UserBank{
        public int id;
        public int userId;
        public int bankType;
        public String name;
        public String bankNo;
        public String receiptCode;
        public String bankName;
        public String createTime;
        public int status;
        public String lastTime;
        public String bankUser;
        public String legalName;
    }



}
