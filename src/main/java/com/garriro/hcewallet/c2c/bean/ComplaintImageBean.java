/*
 * Holds one complaint image slot. It is either a drawable resource id or a file path, and isAdd
 * tells the two apart.
 */
package com.garriro.hcewallet.c2c.bean;

import android.support.annotation.DrawableRes;

public class ComplaintImageBean {

    /**
     * 是否为 内置图 true = 内置  false = 上传
     */
    public boolean isAdd = true;
    /**
     * isAdd keeps its default true and imagePath stays null.
     */
    public ComplaintImageBean(@DrawableRes int res) {
        this.imageRes = res;
    }
    /**
     * imageRes stays 0 on this path.
     */
    public ComplaintImageBean(String path,boolean isAdd) {
        this.isAdd = isAdd;
        this.imagePath = path;
    }
    /**
     * 内置图ID
     */
    @DrawableRes
    public int imageRes;
    /**
     * 上传图片地址
     */
    public String imagePath ;
}
