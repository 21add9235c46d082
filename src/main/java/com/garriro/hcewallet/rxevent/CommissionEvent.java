/*
 * Event that wraps a list of commission records; getMsg returns the very list passed to the
 * constructor.
 */
package com.garriro.hcewallet.rxevent;

import com.garriro.hcewallet.mvc.model.CommissionData;

import java.util.List;

public class CommissionEvent {
     List<CommissionData> list;

    public CommissionEvent(List<CommissionData> msg) {
        this.list = msg;
    }

    public List<CommissionData> getMsg() {
        return list;
    }
}
