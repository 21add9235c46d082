/*
 * Read-only holder of five strings, each with a getter and no setter. Values come only from
 * outside the class, and unset ones read as null.
 */
package com.garriro.hcewallet.mvc.model;

public class AdvertiseData {
    private String content;
    private String link;
    private String name;
    private String type;
    private String url;

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
