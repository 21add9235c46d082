/*
 * Wraps a single ShareFriendContentBean, which getContent returns, or null if it was never set.
 */
package com.garriro.hcewallet.mvc.model;

public class ShareFriendBean {
    private ShareFriendContentBean content;

    public ShareFriendContentBean getContent() {
        return content;
    }
}
