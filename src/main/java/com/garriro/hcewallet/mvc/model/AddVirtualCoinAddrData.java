/*
 * Read-only holder of three strings, an address, an id and a name, each exposed through a getter
 * only.
 */
package com.garriro.hcewallet.mvc.model;

public class AddVirtualCoinAddrData {
    private String addr;
    private String id;
    private String name;

    public String getAddr() {
        return addr;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
