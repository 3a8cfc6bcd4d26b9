/**
 * Stand-in for the Baidu OCR UI module's CameraThreadPool (copied in the app as com.my.ocr.ui.camera.CameraThreadPool), which the registry does not serve: runs camera and recognition work on one background thread.
 */
package com.my.ocr.ui.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CameraThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
