package com.garriro.hcewallet.mvc.model;

public class NoticeData implements Comparable<NoticeData> {
    private String createTime;
    private String name;
    private String noticeContent;
    private long noticeId;
    private boolean push;

    /**
     * Newest first: createTime is "yyyy-MM-dd HH:mm:ss", so the strings sort like the dates.
     */
    @Override
    public int compareTo(NoticeData other) {
        String mine = createTime == null ? "" : createTime;
        String theirs = other.createTime == null ? "" : other.createTime;
        return theirs.compareTo(mine);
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
