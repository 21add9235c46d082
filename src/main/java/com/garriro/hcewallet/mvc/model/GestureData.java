/*
 * Mutable lock-settings record. The no-argument constructor leaves every field at its default, and
 * the four-argument constructor sets all of them at once; the setters then change single fields.
 */
package com.garriro.hcewallet.mvc.model;

/**
 * One account's lock settings, kept per account as JSON under the "gesture_info" preference.
 */
public class GestureData {
    private String account;
    private boolean gestureOpen;
    private boolean fingerprintOpen;
    /**
     * The constructor and the setter store the passed array itself, not a copy, so later changes
     * to that array show through getGestureAnswer.
     */
    private int[] gestureAnswer;

    /**
     * Builds an empty instance to be filled afterwards; until then account is null and both flags
     * are false.
     */
    public GestureData() {
    }

    public GestureData(String account, boolean gestureOpen, boolean fingerprintOpen, int[] gestureAnswer) {
        this.account = account;
        this.gestureOpen = gestureOpen;
        this.fingerprintOpen = fingerprintOpen;
        this.gestureAnswer = gestureAnswer;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isGestureOpen() {
        return gestureOpen;
    }

    public void setGestureOpen(boolean gestureOpen) {
        this.gestureOpen = gestureOpen;
    }

    public boolean isFingerprintOpen() {
        return fingerprintOpen;
    }

    public void setFingerprintOpen(boolean fingerprintOpen) {
        this.fingerprintOpen = fingerprintOpen;
    }

    public int[] getGestureAnswer() {
        return gestureAnswer;
    }

    public void setGestureAnswer(int[] gestureAnswer) {
        this.gestureAnswer = gestureAnswer;
    }
}
