/*
 * Holds a secret string and a url string, read through getters only.
 */
package com.garriro.hcewallet.mvc.model;

public class GoogleSecretInfo {
    private String secret;
    private String url;

    public String getSecret() {
        return secret;
    }

    public String getUrl() {
        return url;
    }
}
