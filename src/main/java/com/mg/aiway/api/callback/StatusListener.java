/*
 * Receives a status string with an undo-available flag, and integer progress.
 */
package com.mg.aiway.api.callback;

public interface StatusListener {
    void onStatusChanged(String status,boolean isUndoAble);
    void onProgress(int current);
}
