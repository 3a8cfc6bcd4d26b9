/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.OnPayProcessListener), a vendor AAR the registry does not serve: result of MiCommplatform.miUniPay.
 */
package com.xiaomi.gamecenter.appjoint;

public interface OnPayProcessListener {
    void finishPayProcess(int code, String message);
}
