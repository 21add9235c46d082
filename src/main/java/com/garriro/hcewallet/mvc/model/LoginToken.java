/*
 * Holds the login session returned for a user: a token string, an expiry string, a transaction
 * status code and a set of boolean flags for bindings and authentication. Nothing here derives one
 * field from another. Each flag is whatever was last set, and false by default. Serializable lets
 * the whole session object be passed or stored through Java serialization.
 */
package com.garriro.hcewallet.mvc.model;

import java.io.Serializable;

public class LoginToken implements Serializable {

    private String token; //登录token使用该token来标识登录用户的状态
    /**
     * The expiry is kept as an unparsed string, so comparing it with the current time is left to
     * the caller.
     */
    private String expiretTime;

    /**
     * Both flags default to false until set and are not derived from the token.
     */
    private boolean bindEmail;
    private boolean bindMobile;

    /**
     * A raw int code with no named constants here, so 0 is both the unset default and whatever
     * value 0 means to the caller.
     */
    private int virementStatus;//交易状态

    private boolean bindPaypwd;  //是否绑定支付密码

    private boolean bindGoogleSecret; //是否绑定谷歌验证
    private boolean realNameAuth;  //是否实名认证

    private boolean c1Authenticated;//渠道一认证
    private boolean c2Authenticated;//渠道2认证

    public int getVirementStatus() {
        return virementStatus;
    }

    public void setVirementStatus(int virementStatus) {
        this.virementStatus = virementStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpiretTime() {
        return expiretTime;
    }

    public void setExpiretTime(String expiretTime) {
        this.expiretTime = expiretTime;
    }

    public boolean isBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(boolean bindEmail) {
        this.bindEmail = bindEmail;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public boolean isBindPaypwd() {
        return bindPaypwd;
    }

    public void setBindPaypwd(boolean bindPaypwd) {
        this.bindPaypwd = bindPaypwd;
    }

    public boolean isBindGoogleSecret() {
        return bindGoogleSecret;
    }

    public void setBindGoogleSecret(boolean bindGoogleSecret) {
        this.bindGoogleSecret = bindGoogleSecret;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public boolean isC1Authenticated() {
        return c1Authenticated;
    }

    public void setC1Authenticated(boolean c1Authenticated) {
        this.c1Authenticated = c1Authenticated;
    }

    public boolean isC2Authenticated() {
        return c2Authenticated;
    }

    public void setC2Authenticated(boolean c2Authenticated) {
        this.c2Authenticated = c2Authenticated;
    }
}
