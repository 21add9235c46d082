/*
 * Holds one content string with a getter and no setter.
 */
package com.garriro.hcewallet.mvc.infomation.bean;

public class Invets {
    private String content;

    public String getContent() {
        return content;
    }
}
