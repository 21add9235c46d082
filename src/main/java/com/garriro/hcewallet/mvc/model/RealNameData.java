/*
 * Holds certType, idcard, national and realName as strings and idCardStatus as an int. Only
 * getters exist, so an unset status reads 0.
 */
package com.garriro.hcewallet.mvc.model;

public class RealNameData {
    private String certType;
    private int idCardStatus;
    private String idcard;
    private String national;
    private String realName;

    public String getCertType() {
        return certType;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getNational() {
        return national;
    }

    public String getRealName() {
        return realName;
    }
}
