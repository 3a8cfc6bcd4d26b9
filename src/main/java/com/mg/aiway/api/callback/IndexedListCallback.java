/*
 * Delivers one index's list of image strings, tagged with its task id.
 */
package com.mg.aiway.api.callback;

import java.util.List;

public interface IndexedListCallback {
    void onListResult(int index, List<String> images, String taskId);
}
