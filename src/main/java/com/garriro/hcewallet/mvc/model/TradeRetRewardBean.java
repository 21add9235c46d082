/*
 * Wraps one UserRecIntegrVoBean, which carries int pIntegration, pid, recNum, teamNum and userId
 * plus a list of per-user integration entries. All three levels are get/set holders whose toString
 * calls nest, so printing the outer bean prints every level down to each list entry. A null inner
 * bean or list prints as the word null.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class TradeRetRewardBean {
    @Override
    public String toString() {
        return "TradeRetRewardBean{" +
                "UserRecIntegrVo=" + UserRecIntegrVo +
                '}';
    }

    /**
     * Field name starts with a capital U, while bean introspection on getUserRecIntegrVo sees the
     * property as userRecIntegrVo, so field-based and getter-based lookups use different names.
     */
    private UserRecIntegrVoBean UserRecIntegrVo;

    public UserRecIntegrVoBean getUserRecIntegrVo() {
        return UserRecIntegrVo;
    }

    public void setUserRecIntegrVo(UserRecIntegrVoBean UserRecIntegrVo) {
        this.UserRecIntegrVo = UserRecIntegrVo;
    }

    /**
     * Static nested, so it can be created without an outer TradeRetRewardBean.
     */
    public static class UserRecIntegrVoBean {
        @Override
        public String toString() {
            return "UserRecIntegrVoBean{" +
                    "pIntegration=" + pIntegration +
                    ", pid=" + pid +
                    ", recNum=" + recNum +
                    ", teamNum=" + teamNum +
                    ", userId=" + userId +
                    ", recIntegrList=" + recIntegrList +
                    '}';
        }

        /**
         * Getter and setter are getPIntegration and setPIntegration; under Introspector rules two
         * leading capitals keep their case, so the property reads as PIntegration while the field
         * is pIntegration.
         */
        private int pIntegration;
        private int pid;
        private int recNum;
        private int userId;
        private int teamNum;

        /**
         * Null until set; toString then prints recIntegrList=null.
         */
        private List<RecIntegrListBean> recIntegrList;

        public int getPIntegration() {
            return pIntegration;
        }

        public void setPIntegration(int pIntegration) {
            this.pIntegration = pIntegration;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getRecNum() {
            return recNum;
        }

        public void setRecNum(int recNum) {
            this.recNum = recNum;
        }

        public int getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(int teamNum) {
            this.teamNum = teamNum;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<RecIntegrListBean> getRecIntegrList() {
            return recIntegrList;
        }

        public void setRecIntegrList(List<RecIntegrListBean> recIntegrList) {
            this.recIntegrList = recIntegrList;
        }

        /**
         * One entry pairing an int integration with an int userId, whereas recIntegrListSingleBean
         * holds the same names as double and String.
         */
        public static class RecIntegrListBean {
            @Override
            public String toString() {
                return "RecIntegrListBean{" +
                        "integration=" + integration +
                        ", userId=" + userId +
                        '}';
            }

            private int integration;
            private int userId;

            public int getIntegration() {
                return integration;
            }

            public void setIntegration(int integration) {
                this.integration = integration;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
