/*
 * Holds an invite URL, code, info text and int level in public fields, so callers can read or
 * write them directly as well as through the getters and setters.
 */
package com.garriro.hcewallet.mvc.model;

public class shareCodeBean {
    public    String invitUrl;
    public    String invitCode;
    public    String  invitInfo;
    /**
     * Any int is accepted; nothing here bounds it.
     */
    public    int level;

    public  String getInvitUrl() {
        return invitUrl;
    }

    public  void setInvitUrl(String invitUrl) {
        this.invitUrl = invitUrl;
    }

    public  String getInvitCode() {
        return invitCode;
    }

    public  void setInvitCode(String invitCode) {
        this.invitCode = invitCode;
    }

    public  String getInvitInfo() {
        return invitInfo;
    }

    public  void setInvitInfo(String invitInfo) {
        this.invitInfo = invitInfo;
    }

    public  int getLevel() {
        return level;
    }

    public  void setLevel(int level) {
        this.level = level;
    }
}
