/*
 * Read-only application row of three strings and an int status, each read through a getter. An
 * unset status reads as 0.
 */
package com.garriro.hcewallet.mvc.model;

public class CloudshopApplyBean {
    private String email;
    private String name;
    private String phone;
    private int status;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
