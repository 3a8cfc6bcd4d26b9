/*
 * Returns one result as an int code paired with a string.
 */
package com.mg.aiway.api.callback;

public interface StringResultCallback {
    void onResult(int msg, String s);
}
