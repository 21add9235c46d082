package com.garriro.hcewallet.mvc.model;

/**
 * The user/user-info body read as BaseModule<UserInfoData>: the same JSON as UserInformationBean.
 */
public class UserInfoData extends UserInformationBean {
}
