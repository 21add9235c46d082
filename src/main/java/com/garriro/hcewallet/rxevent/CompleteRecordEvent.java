/*
 * Event that wraps a list of completed records. The list is stored and returned as given, with no
 * copy and no null check.
 */
package com.garriro.hcewallet.rxevent;

import com.garriro.hcewallet.mvc.model.CompleteRecordData;

import java.util.List;

public class CompleteRecordEvent {
     List<CompleteRecordData> list;

    public CompleteRecordEvent(List<CompleteRecordData> msg) {
        this.list = msg;
    }

    public List<CompleteRecordData> getMsg() {
        return list;
    }
}
