/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.OnLoginProcessListener), a vendor AAR the registry does not serve: result of MiCommplatform.miLogin (-3007 = signed in).
 */
package com.xiaomi.gamecenter.appjoint;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
