/*
 * Lazily creates one shared AdSettings. On each init it builds a fresh AdConfig from device info,
 * the logged-in user, the channel, the OAID and the track id, then stores it together with the app
 * key. A later init replaces the whole config rather than patching it.
 */
package com.fenvero.common;

import android.content.Context;
import android.os.Build;

import com.mg.aiway.AppConstants;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.crypto.HashUtil;

/**
 * 广告/留存上报的设置。init 之前 getAppKey、getConfig、getAdConfig 均为 null。
 */
public class AdSettings {
    /**
     * volatile lets the double-checked locking in getInstance hand out a fully constructed
     * instance.
     */
    private static volatile AdSettings instance;
    private String appKey;
    private AdConfig config;

    public static AdSettings getInstance() {
        if (instance == null) {
            synchronized (AdSettings.class) {
                if (instance == null) {
                    instance = new AdSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 由设备信息、登录用户与渠道填充配置；留存事件发到服务端的 /bizad/retain
     */
    public void init(Context context) {
        DeviceInfo device = DeviceInfo.getInstance();
        // Fields are filled on a local object, and config is assigned only after every field is
        // set, so re-running init swaps the previous config in one step.
        AdConfig c = new AdConfig();
        c.sha1 = device.appKey;
        c.df = AppConstants.appChannel;
        c.userid = UserManager.userId;
        c.sid = UserManager.sid;
        c.deviceid = Utils.getDeviceId(context);
        c.version = Utils.getVersionName();
        c.ua = Build.MODEL;
        c.uag = StringUtil.isEmpty(device.userAgent) ? "" : device.userAgent;
        c.appid = "aiway";
        c.oaid = AppConstants.oaid;
        // The hash is computed only when the source id is non-empty, so a missing OAID leaves
        // oaidmd5 empty instead of hashed; androididmd5 below follows the same rule.
        c.oaidmd5 = StringUtil.isEmpty(c.oaid) ? "" : HashUtil.hash(c.oaid);
        c.androidid = Utils.getAndroidId();
        c.androididmd5 = StringUtil.isEmpty(c.androidid) ? "" : HashUtil.hash(c.androidid);
        c.trackId = AppConstants.trackId;
        c.adUrl = ApiConfig.bizUrl + "/bizad/retain";
        c.confPath = CommonConfig.getConfPath();
        appKey = device.appKey;
        config = c;
    }

    public String getAppKey() {
        return appKey;
    }

    public AdConfig getConfig() {
        return config;
    }

    /**
     * Returns the same field as getConfig; the two names are interchangeable.
     */
    public AdConfig getAdConfig() {
        return config;
    }
}
