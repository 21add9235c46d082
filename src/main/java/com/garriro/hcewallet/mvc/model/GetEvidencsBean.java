/*
 * Six string fields, including score and time, read through getters only. score is text, so it
 * needs parsing before any numeric use, and unset fields read as null.
 */
package com.garriro.hcewallet.mvc.model;

public class GetEvidencsBean {
    private String content;
    private String merchantName;
    private String score;
    private String time;
    private String url;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }
}
