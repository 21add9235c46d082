/*
 * Two lists of price-and-amount rows, buyTradeList and sellTradeList, each with a getter and a
 * setter. The setters keep the list passed in rather than copying it, so later edits to that list
 * show through the getter.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class QuoteSymbolNew {
    /**
     * Null until a setter or outside code fills it.
     */
    private List<BuyTradeListBean> buyTradeList;
    private List<SellTradeListBean> sellTradeList;

    public List<BuyTradeListBean> getBuyTradeList() {
        return buyTradeList;
    }

    public void setBuyTradeList(List<BuyTradeListBean> buyTradeList) {
        this.buyTradeList = buyTradeList;
    }

    public List<SellTradeListBean> getSellTradeList() {
        return sellTradeList;
    }

    public void setSellTradeList(List<SellTradeListBean> sellTradeList) {
        this.sellTradeList = sellTradeList;
    }

    /**
     * BuyTradeListBean and SellTradeListBean have the same two double fields but are separate
     * types, so a row of one cannot be put in the other's list.
     */
    public static class BuyTradeListBean {
        private double amount;
        private double price;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    public static class SellTradeListBean {
        private double amount;
        private double price;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
