/*
 * Holds the settings for one download (URL, file name, directory, resume flag, full save path,
 * request and executor) and lets a caller stop it. The setters return the task itself, so calls
 * can be chained. Stopping takes one of two paths. cancel(false) only shuts the executor down and
 * keeps the partial file. cancel(true) goes through abort, which also removes the TaskStore entry
 * for this task's directory and deletes the file at filePath.
 */
package app.download.task;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.download.DownloadRequest;

/**
 * 下载 task
 */
public class DownloadTask implements Cancelable, DownloadHandle, app.common.callback.CompleteCallback {

    /**
     * 下载网址
     */
    private String url;
    /**
     * 下载文件名
     */
    private String name;
    /**
     * 下载目录
     */
    private String directory;
    /**
     * 是否允许断点续传
     */
    private boolean resumable;
    /**
     * 下载保存文件完整路径
     */
    private String filePath;
    /**
     * DownloadRequest 请求
     */
    private DownloadRequest request;
    /**
     * May be null, for example after the no-argument constructor; abort and cancel check for null
     * before calling shutdown.
     */
    private TaskExecutor executor;
    /**
     * task 是否完成
     */
    private boolean finished;
    /**
     * Both constructors create this lock, so it is never null on a constructed task.
     */
    private Lock lock;

    /**
     * Leaves every field except the lock at its default, so filePath must be set before abort,
     * because new File rejects a null path.
     */
    public DownloadTask() {
        lock = new ReentrantLock();
    }

    public DownloadTask(DownloadRequest request,
                        TaskExecutor executor,
                        String url,
                        String name,
                        String directory,
                        boolean resumable,
                        String filePath) {
        this.request = request;
        this.executor = executor;
        this.url = url;
        this.name = name;
        this.directory = directory;
        this.resumable = resumable;
        this.filePath = filePath;
        this.lock = new ReentrantLock();
    }

    public DownloadTask setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public String getName() {
        return name;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    @Override
    public void abort() {
        // The executor is told to stop before its output file is deleted below.
        if (executor != null) {
            executor.shutdown();
        }
        // The store is keyed here by directory, not by URL or file path.
        TaskStore.remove(directory);
        // The boolean result is ignored, so a file that was never created is not an error.
        new File(filePath).delete();
    }

    @Override
    public void cancel(boolean isDeleteFile) {
        // true discards the download entirely; false only stops it, which leaves the partial file
        // on disk.
        if (isDeleteFile) {
            abort();
        } else {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }

    public DownloadTask setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public String getDirectory() {
        return directory;
    }

    public DownloadTask setExecutor(TaskExecutor executor) {
        this.executor = executor;
        return this;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean getFinished() {
        return finished;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadTask setRequest(DownloadRequest request) {
        this.request = request;
        return this;
    }

    public DownloadTask setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask setName(String name) {
        this.name = name;
        return this;
    }

    public boolean getResumable() {
        return resumable;
    }

    @Override
    public void onComplete() {

    }
}
