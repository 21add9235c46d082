/*
 * Wraps a list of Content rows, each holding an amount and a createTime as strings; content is
 * null, not empty, when never set.
 */
package com.garriro.hcewallet.mvc.model;

import java.util.List;

public class InvestDetailBean {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String amount;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
