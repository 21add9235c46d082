/*
 * Notice record whose compareTo parses createTime as a long, so a natural-order sort arranges
 * notices by that number.
 */
package com.garriro.hcewallet.mvc.model;

public class NoticeData implements Comparable<NoticeData> {
    private String createTime;
    private String name;
    private String noticeContent;
    private long noticeId;
    private boolean push;

    /**
     * Newest first: createTime is the epoch time in milliseconds, as MessageAdapter reads it.
     */
    @Override
    public int compareTo(NoticeData other) {
        // Comparing other before this reverses the order, so a createTime of 2000 sorts ahead of
        // 1000. A null or non-numeric createTime makes Long.parseLong throw NumberFormatException
        // in the middle of the sort.
        return Long.compare(Long.parseLong(other.createTime), Long.parseLong(createTime));
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public boolean isPush() {
        return push;
    }
}
