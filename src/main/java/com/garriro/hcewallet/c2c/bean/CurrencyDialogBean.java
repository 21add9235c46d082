/*
 * A currency name that can be selected in a dialog. isCheck starts false.
 */
package com.garriro.hcewallet.c2c.bean;

public class CurrencyDialogBean {

    public String name ;
    public boolean isCheck;

    public CurrencyDialogBean(String name) {
        this.name = name;
    }
}
