/*
 * Read-only row with a long addtime, and fee and type as strings. An unset addtime reads as 0.
 */
package com.garriro.hcewallet.mvc.model;

public class BonusReworsBean {
    private long addtime;
    private String fee;
    private String type;

    public long getAddtime() {
        return addtime;
    }

    public String getFee() {
        return fee;
    }

    public String getType() {
        return type;
    }
}
