/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.OnAlertListener), a vendor AAR the registry does not serve: receives the SDK's alerts when its own dialogs are turned off.
 */
package com.xiaomi.gamecenter.appjoint;

public interface OnAlertListener {
    void onAlert(int code, String message, String extra);
}
