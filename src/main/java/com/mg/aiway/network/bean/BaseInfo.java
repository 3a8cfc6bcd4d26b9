/*
 * Common request parameters held in public fields; the constructor preloads token from SPUtils
 * under "access_token", falling back to an empty string, and deductGold starts as true.
 */
package com.mg.aiway.network.bean;

import com.mg.aiway.utils.SPUtils;

public class BaseInfo {
    public String apiVersion; //接口版本号
    public String deviceid; //设备id
    public String osid; //系统id
    public String version;
    public String sign; //签名
    public String pid;
    public String sha1;
    public String token;
    public String appid;
    public String sid;
    public String df;
    public String userid; //用户id
    public String ua; //用户user-agent
    public String lg; //语言版本
    public String ap;
    public boolean deductGold = true;

    public BaseInfo() {
        // The cast assumes the stored value is a String; any other type throws ClassCastException.
        token = (String) SPUtils.get("access_token", "");
    }
}
