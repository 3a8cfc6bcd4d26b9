/**
 * Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), which the registry does not serve: the platforms the app signs in or shares with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    QQ("qq");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    /** Platform key, e.g. "wxsession" for WeChat and "qq" for QQ. */
    public String getName() {
        return name;
    }
}
