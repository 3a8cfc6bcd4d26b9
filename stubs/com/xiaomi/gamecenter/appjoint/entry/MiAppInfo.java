/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.entry.MiAppInfo), a vendor AAR the registry does not serve: the app's id and key for MiCommplatform.Init.
 */
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAppInfo {

    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
