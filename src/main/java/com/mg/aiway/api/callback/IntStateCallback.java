/*
 * Reports state as one of five int constants, 1 through 5, plus an int success value.
 */
package com.mg.aiway.api.callback;

public interface IntStateCallback {
    // 开始、暂停、停止状态
    int STATE_STARTED = 1;
    int STATE_PAUSED = 2;
    int STATE_FINISHED = 3;
    int STATE_CANCELLED = 4;
    int STATE_ERROR = 5;

    void onStateChanged(int state);
    void onSuccess(int msg);
}
