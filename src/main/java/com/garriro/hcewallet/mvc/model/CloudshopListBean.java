/*
 * Read-only list entry made of an int id and a name string.
 */
package com.garriro.hcewallet.mvc.model;

public class CloudshopListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
