/*
 * Two optional hooks, both no-ops by default, for a dialog being shown or dismissed.
 */
package com.mg.aiway.api.callback;

import android.app.Dialog;

public interface DialogListener {
    default void onDialogShown(Dialog dialog) {}
    default void onDismiss() {}
}
