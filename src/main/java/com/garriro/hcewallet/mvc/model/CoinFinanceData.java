/*
 * Plain holder for one entry of a finance-product list: an int id, a name, a title, a jsSm string
 * and four dj-prefixed strings. Every value except id is a String, so any dj field used as a
 * number has to be parsed first, and a null or non-numeric value fails that parse.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * 理财商品列表
 */
public class CoinFinanceData {

    /**
     * djDk : 1>当前余额
     * djMm : 3>本周期总量
     * djYh : 2>加入人数
     * djZj : 4>流通总数
     * id : 12
     * jsSm : 知名交易所上币
     * name : BBT
     * title : 倍倍特
     */

    private String djDk;
    private String djMm;
    private String djYh;
    private String djZj;
    /**
     * The only numeric field; it reads 0 until set.
     */
    private int id;
    private String jsSm;
    private String name;
    private String title;

    public String getDjDk() {
        return djDk;
    }

    public void setDjDk(String djDk) {
        this.djDk = djDk;
    }

    public String getDjMm() {
        return djMm;
    }

    public void setDjMm(String djMm) {
        this.djMm = djMm;
    }

    public String getDjYh() {
        return djYh;
    }

    public void setDjYh(String djYh) {
        this.djYh = djYh;
    }

    public String getDjZj() {
        return djZj;
    }

    public void setDjZj(String djZj) {
        this.djZj = djZj;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJsSm() {
        return jsSm;
    }

    public void setJsSm(String jsSm) {
        this.jsSm = jsSm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
