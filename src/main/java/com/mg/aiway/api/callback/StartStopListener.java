/*
 * Two required hooks, one for when something starts and one for when it stops.
 */
package com.mg.aiway.api.callback;

public interface StartStopListener {
    void onStart();
    void onStop();
}
