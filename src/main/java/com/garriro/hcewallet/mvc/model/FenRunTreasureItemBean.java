/*
 * Holds the title, numeric value and coin name for one item. Callers can fill it through the
 * three-argument constructor or through the setters after using the no-argument constructor, which
 * leaves the strings null and the number 0.
 */
package com.garriro.hcewallet.mvc.model;

/***
 * 分润宝 item 的实体
 */
public class FenRunTreasureItemBean {
    private String itemTitle;
    /**
     * Because this is a float, only about seven significant digits survive. For example, 123456789
     * is stored and returned as 123456792.
     */
    private float itemNum;
    private String itemCoinName;

    public FenRunTreasureItemBean() {
    }

    public FenRunTreasureItemBean(String itemTitle, float itemNum, String itemCoinName) {
        this.itemTitle = itemTitle;
        this.itemNum = itemNum;
        this.itemCoinName = itemCoinName;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public float getItemNum() {
        return itemNum;
    }

    public void setItemNum(float itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemCoinName() {
        return itemCoinName;
    }

    public void setItemCoinName(String itemCoinName) {
        this.itemCoinName = itemCoinName;
    }
}
