/*
 * Single-method callback reporting whether something was switched on or off.
 */
package com.mg.aiway.api.callback;

public interface BooleanCallback {
    void onToggle(boolean isEnable);
}
