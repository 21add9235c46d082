/*
 * Read-only holder of two lists, myczs and mytxs, each a list of its own nested row type. No
 * constructor or setter is shown, so every field stays null or zero unless something outside sets
 * it, for example by reflection.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class CnyData {
    /**
     * May be null rather than empty when nothing filled it, so callers that loop over it should
     * check for null first.
     */
    private List<MyczsBean> myczs;
    private List<MytxsBean> mytxs;

    public List<MyczsBean> getMyczs() {
        return myczs;
    }

    public List<MytxsBean> getMytxs() {
        return mytxs;
    }

    /**
     * Row type for myczs. Here type is a String, while MytxsBean keeps type and status as ints, so
     * the two row types cannot share code that reads type.
     */
    public static class MyczsBean {
        private long addtime;
        private String id;
        private String label;
        private double num;
        private double realNewton;
        private String tradeno;
        private String type;

        public long getAddtime() {
            return addtime;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public double getNum() {
            return num;
        }

        public double getRealNewton() {
            return realNewton;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Row type for mytxs. Unlike MyczsBean, it carries bank and bankcard fields, a realAmount in
     * place of realNewton, and an int status.
     */
    public static class MytxsBean {
        private long addtime;
        private String bank;
        private String bankcard;
        private String id;
        private String label;
        private double num;
        private double realAmount;
        private int status;
        private int type;

        public long getAddtime() {
            return addtime;
        }

        public String getBank() {
            return bank;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public double getNum() {
            return num;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
