/*
 * Request fields for uploading payment credentials. All are strings and stay null until set.
 */
package com.garriro.hcewallet.c2c.bean;

public class RequestUploadeBean {
    public String credentialComment;

    public String credentialUrls;

    public String orderId;

    public String payId;
}
