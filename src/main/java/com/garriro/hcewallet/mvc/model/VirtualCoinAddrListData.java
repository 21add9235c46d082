/*
 * Wraps a list of AddVirtualCoinAddrData entries, which is null when never set.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class VirtualCoinAddrListData {
    private List<AddVirtualCoinAddrData> content;

    public List<AddVirtualCoinAddrData> getContent() {
        return content;
    }
}
