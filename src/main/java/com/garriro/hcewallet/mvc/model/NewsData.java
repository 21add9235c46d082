/*
 * Serializable news item made of content, createTime and title strings. Being Serializable lets
 * the whole object be passed wherever Java serialization is used.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class NewsData implements Serializable {
    private String content;
    private String createTime;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}
