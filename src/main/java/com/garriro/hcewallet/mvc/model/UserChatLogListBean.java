/*
 * Holds a chat content string and an int fromUserId, read through getters only.
 */
package com.garriro.hcewallet.mvc.model;

public class UserChatLogListBean {
    private String content;
    private int fromUserId;

    public String getContent() {
        return content;
    }

    public int getFromUserId() {
        return fromUserId;
    }
}
