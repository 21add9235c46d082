/*
 * Read-only holder for one record's bank, bankaddr, cardno and type strings plus a nested
 * MyczBean. Fields have getters only, so they stay null or zero unless set from outside.
 */
package com.garriro.hcewallet.mvc.model;

public class CnyDetailsData {
    private String bank;
    private String bankaddr;
    private String cardno;
    private MyczBean mycz;
    private String type;

    public String getBank() {
        return bank;
    }

    public String getBankaddr() {
        return bankaddr;
    }

    public String getCardno() {
        return cardno;
    }

    public MyczBean getMycz() {
        return mycz;
    }

    public String getType() {
        return type;
    }

    /**
     * In this nested row, num is kept as a String rather than a number, so callers must parse it
     * before doing any arithmetic with it.
     */
    public static class MyczBean {
        private String num;
        private int status;
        private String tradeno;
        private String type;

        public String getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getType() {
            return type;
        }
    }
}
