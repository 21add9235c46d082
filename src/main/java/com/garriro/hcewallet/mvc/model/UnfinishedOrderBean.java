package com.garriro.hcewallet.mvc.model;

/**
 * An open BT order: the BuyPaiDanRecordBean row plus its side ("buy" / "sell").
 */
public class UnfinishedOrderBean extends BuyPaiDanRecordBean {
    private String type;

    public String getType() {
        return type;
    }
}
