/*
 * Wraps a TaskWorker as a Callable: call runs execute and returns that same worker.
 */
package app.download.task;

import java.util.concurrent.Callable;

public final class TaskStarter implements Callable{
    public final TaskWorker task;
    public TaskStarter(TaskWorker task) {
        this.task = task;
    }
    @Override
    public final Object call() {
        TaskWorker task = this.task;
        task.execute();
        return task;
    }
}
