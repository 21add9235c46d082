/*
 * Holds a code and two name strings, chineseName and nationalName, through getters only; each is
 * null until set.
 */
package com.garriro.hcewallet.mvc.model;

public class NationData {
    private String chineseName;
    private String code;
    private String nationalName;

    public String getChineseName() {
        return chineseName;
    }

    public String getCode() {
        return code;
    }

    public String getNationalName() {
        return nationalName;
    }
}
