/*
 * Event carrying an integer child type, set in the constructor and changeable later through the
 * setter.
 */
package com.garriro.hcewallet.rxevent;

public class ReFlashOrderCsEvent {
    public ReFlashOrderCsEvent(int child) {
        this.childtype = child;
    }

    private int childtype;

    public int getChildtype() {
        return childtype;
    }

    public void setChildtype(int childtype) {
        this.childtype = childtype;
    }
}
