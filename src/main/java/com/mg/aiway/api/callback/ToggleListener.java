/*
 * Optional no-op hooks for a checked flag, a changed index array, or a reset.
 */
package com.mg.aiway.api.callback;

public interface ToggleListener {
    default void onChecked(boolean isChecked) {}
    default void onIndicesChanged(int[] indices) {}
    default void onReset() {}
}
