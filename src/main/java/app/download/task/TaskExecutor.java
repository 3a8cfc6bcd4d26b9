/*
 * Runs a download's SubTask pieces; DownloadTask calls shutdown to stop them.
 */
package app.download.task;

import java.util.List;

interface TaskExecutor {

    void submit(SubTask task);

    List<TaskFuture<?>> get();

    void shutdown();

    void pause();

    void start();

}
