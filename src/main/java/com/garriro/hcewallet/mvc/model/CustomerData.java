/*
 * Holds contact strings and an integer id. Every accessor stores or returns its field unchanged,
 * with no validation, so null or empty values pass straight through.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * Description：后台配置的联系方式
 */

public class CustomerData {

    private String contactMoble;
    private String contactQq;
    private String contactQqun;
    /**
     * Stays 0 until setId is called.
     */
    private int id;

    public String getContactMoble() {
        return contactMoble;
    }

    public void setContactMoble(String contactMoble) {
        this.contactMoble = contactMoble;
    }

    public String getContactQq() {
        return contactQq;
    }

    public void setContactQq(String contactQq) {
        this.contactQq = contactQq;
    }

    public String getContactQqun() {
        return contactQqun;
    }

    public void setContactQqun(String contactQqun) {
        this.contactQqun = contactQqun;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
