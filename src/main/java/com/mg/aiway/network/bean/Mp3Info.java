/*
 * Mutable description of one local media or text file, filled field by field through setters and
 * read back through getters. It keeps two size values: size is the raw byte count and fileSize the
 * text shown to users, and nothing here keeps them in step. duration is a long, and createTime is
 * text.
 */
package com.mg.aiway.network.bean;

/**
 * 本地音视频或文本文件：url 为路径，duration 为毫秒，size 为字节，fileSize 为显示用大小。
 */
public class Mp3Info {
    private long id;
    private int index;
    private String title;
    private String artist;
    private String album;
    private int albumId;
    /**
     * Milliseconds; for example 90000 is a minute and a half, so divide by 1000 to get seconds.
     */
    private long duration;
    private long size;
    private String fileSize;
    private String url;
    private String fileName;
    private String createTime;

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
