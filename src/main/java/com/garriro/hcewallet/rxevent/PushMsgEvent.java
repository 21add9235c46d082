package com.garriro.hcewallet.rxevent;

/**
 * A JPush message arrived: its time ("" when none was sent), title and content.
 */
public class PushMsgEvent {

    private final String time;
    private final String title;
    private final String content;

    public PushMsgEvent(String time, String title, String content) {
        this.time = time;
        this.title = title;
        this.content = content;
    }
}
