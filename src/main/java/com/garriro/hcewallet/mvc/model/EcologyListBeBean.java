/*
 * Holds three strings, link, title and url, with getters only; each is null until set from
 * outside.
 */
package com.garriro.hcewallet.mvc.model;

public class EcologyListBeBean {
    private String link;
    private String title;
    private String url;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
