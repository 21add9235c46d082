/*
 * Serializable holder for an int id and three strings, jsSm, name and title, whose accessors do
 * not follow the field names.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class CoinIntroduce implements Serializable{
    /**
     * id : 5
     * jsSm : sobit
     * name : SOBIT
     * title : Sobit
     */

    private int id;
    private String jsSm;
    private String name;
    private String title;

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

    /**
     * The accessor names are shifted from the fields: getSymbol and setSymbol use name, and
     * getName and setName use title. With the sample values, getSymbol returns "SOBIT" and getName
     * returns "Sobit". No accessor is named after title.
     */
    public String getSymbol() {
        return name;
    }

    public void setSymbol(String name) {
        this.name = name;
    }

    public String getName() {
        return title;
    }

    public void setName(String title) {
        this.title = title;
    }
}
