package com.garriro.hcewallet.mvc.model;

/**
 * The user/user-info response read without the BaseModule wrapper.
 */
public class UserInfoBean {
    private UserInformationBean content;

    public UserInformationBean getContent() {
        return content;
    }
}
