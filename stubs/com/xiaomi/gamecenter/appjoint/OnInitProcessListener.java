/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.OnInitProcessListener), a vendor AAR the registry does not serve: result of MiCommplatform.Init (-2001 = done).
 */
package com.xiaomi.gamecenter.appjoint;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String message);
}
