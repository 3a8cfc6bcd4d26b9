/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo), a vendor AAR the registry does not serve: a signed-in Xiaomi account (never produced here, as sign-in is not available).
 */
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAccountInfo {

    private String uid;
    private String sessionId;
    private String nickName;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
