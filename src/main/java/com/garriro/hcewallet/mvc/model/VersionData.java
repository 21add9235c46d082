/*
 * Holds an int code, an int force and a url string; force is an int, not a boolean.
 */
package com.garriro.hcewallet.mvc.model;

public class VersionData {
    private int code;
    private int force;
    private String url;

    public int getCode() {
        return code;
    }

    public int getForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
