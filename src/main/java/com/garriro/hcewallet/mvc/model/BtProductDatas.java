/*
 * Groups two top-level numbers, qc and sht, with a list of product entries, each holding an id,
 * name, description, bond, fee and daily amount. Both classes are Serializable holders with no
 * logic. The list is whatever was last passed to setProductsVOS and stays null until then.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;
import java.util.List;

public class BtProductDatas implements Serializable {

    /**
     * qc : 0
     * sht : 0
     * productsVOS : [{"dailyInterestAmount":0,"fee":0,"id":0,"bond":0,"productDescription":"string","productName":"string"}]
     */

    private double qc;
    private double sht;
    /**
     * The getter and setter hand over the same list reference, so changes made to the list
     * returned by getProductsVOS show up in this instance.
     */
    private List<BtProLists> productsVOS;

    public double getQc() {
        return qc;
    }

    public void setQc(double qc) {
        this.qc = qc;
    }

    public double getSht() {
        return sht;
    }

    public void setSht(double sht) {
        this.sht = sht;
    }

    public List<BtProLists> getProductsVOS() {
        return productsVOS;
    }

    public void setProductsVOS(List<BtProLists> productsVOS) {
        this.productsVOS = productsVOS;
    }

    /**
     * As a non-static inner class, each BtProLists holds a hidden reference to an enclosing
     * BtProductDatas. It can only be built from an outer instance, and serializing it also writes
     * that outer object. That works here because the outer class is Serializable as well.
     */
    public class BtProLists implements Serializable{

        /**
         * dailyInterestAmount : 0.0
         * fee : 0.0
         * id : 1
         * bond : 500
         * productDescription : 50~200台矿机为一组，入门级共享矿池
         * productName : 入门级共享矿池
         */

        private double dailyInterestAmount;//每日固定分配金额
        private double fee;//综合费用
        /**
         * id is an int while bond, fee and dailyInterestAmount are doubles, so a sample bond of
         * 500 reads back as 500.0.
         */
        private int id;//商品id
        private double bond;//投资金额
        private String productDescription;//商品简介
        private String  productName;//商品名字

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getBond() {
            return bond;
        }

        public void setBond(double bond) {
            this.bond = bond;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public double getDailyInterestAmount() {
            return dailyInterestAmount;
        }

        public void setDailyInterestAmount(double dailyInterestAmount) {
            this.dailyInterestAmount = dailyInterestAmount;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
    }
}
