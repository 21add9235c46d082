/*
 * User profile fields, readable through getters. Only email and mobile have setters, so they are
 * the two values a caller can change on an existing instance. UserInfoData extends this class and
 * UserInfoBean holds one as its content, so a change to the fields here reaches both.
 */
package com.garriro.hcewallet.mvc.model;

public class UserInformationBean {
    private int backDividendLevel;
    private int backManagementLevel;
    private String email;
    private int id;
    /**
     * idCardStatus, like userType and the two level fields, is an int code that reads 0 when
     * unset, so 0 cannot be told apart from a missing value.
     */
    private int idCardStatus;
    private String image;
    private String integration;
    private String inviteCode;
    private String mobile;
    private String realName;
    private String userName;
    private int userType;

    public int getBackDividendLevel() {
        return backDividendLevel;
    }

    public int getBackManagementLevel() {
        return backManagementLevel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public String getImage() {
        return image;
    }

    public String getIntegration() {
        return integration;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }
}
