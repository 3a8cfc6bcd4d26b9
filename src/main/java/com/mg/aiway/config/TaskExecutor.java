/*
 * Supplies one process-wide thread pool, created lazily by the holder class on the first
 * getInstance call.
 */
package com.mg.aiway.config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {


    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 处理线程数 = 当前系统CPU处理器个数*2
     */
    private static final int MAX_THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2;

    /**
     * 线程池最大线程个数 = 当前系统CPU处理器个数*10
     */
    private static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 10;

    /**
     * 线程复用时间
     */
    private static final int KEEP_ALIVE_TIME = 60;

    private static class InstanceHolder {
        private final static TaskExecutor INSTANCE = new TaskExecutor();
    }

    private TaskExecutor() {
        // With 4 processors there are 8 core threads and up to 40 threads, and idle extra threads
        // end after 60 seconds. Extra threads start only once 1000 tasks are queued, and beyond
        // that AbortPolicy throws RejectedExecutionException.
        super(
                MAX_THREAD_COUNT,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new AbortPolicy()
        );
    }

}
