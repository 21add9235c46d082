/*
 * The constructor fixes status, while name, phone and email start null and are filled through
 * setters after construction, so a reader must handle any of those three still being null.
 */
package com.garriro.hcewallet.rxevent;

/**
 * Cloud-shop application sent: carries its status and the contact data shown on the status screen.
 */
public class ReflashApplyViewEvent {

    /**
     * status is final, so it cannot change after construction; a new status needs a new event.
     */
    private final int status;
    private String name;
    private String phone;
    private String email;

    public ReflashApplyViewEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
