package com.garriro.hcewallet.rxevent;

/**
 * General RxBus event told apart by its type, one of the RxEventKey values, with an optional
 * text or number (e.g. the slot of a deleted photo for UPLOAD_PHOTO_DELETE).
 */
public class CommonRxEvent {

    private final int type;
    private String string;
    private int anInt;

    public CommonRxEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getInt() {
        return anInt;
    }

    public void setInt(int anInt) {
        this.anInt = anInt;
    }
}
