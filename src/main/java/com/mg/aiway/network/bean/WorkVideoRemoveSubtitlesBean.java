/*
 * Holds one subtitle-removal task as the server returns it. Only taskName can be changed after
 * parsing, and the two status checks are derived from the status code alone.
 */
package com.mg.aiway.network.bean;

/**
 * 去字幕任务（1066）。status：3 完成，2 失败，其余为生成中；createTime 为毫秒。
 */
public class WorkVideoRemoveSubtitlesBean {
    private long id;
    private String taskName;
    private int status;
    private String resultUrl;
    private String coverUrl;
    private long createTime;

    public long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getStatus() {
        return status;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * 尚未出结果（既未完成也未失败），即仍在生成中。
     */
    public boolean isNotGenerating() {
        // For example, status 0 or 1 gives true, while 2 or 3 gives false.
        return status != 3 && status != 2;
    }

    public boolean isError() {
        return status == 2;
    }
}
