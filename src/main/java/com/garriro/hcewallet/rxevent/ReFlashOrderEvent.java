package com.garriro.hcewallet.rxevent;

/**
 * Asks the order lists to reload; childtype names the list (order state tab), position the row.
 */
public class ReFlashOrderEvent {

    private final int childtype;
    private final int position;

    public ReFlashOrderEvent(int childtype, int position) {
        this.childtype = childtype;
        this.position = position;
    }

    public int getChildtype() {
        return childtype;
    }
}
