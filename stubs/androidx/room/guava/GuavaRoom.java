/**
 * Stand-in for room-guava (androidx.room.guava.GuavaRoom), which the registry does not serve: runs a DAO write on Room's executor and gives its result as a Guava ListenableFuture.
 */
package androidx.room.guava;

import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    /** Runs the callable on the transaction executor (inTransaction) or the query executor. */
    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase database, boolean inTransaction, Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return task;
    }
}
