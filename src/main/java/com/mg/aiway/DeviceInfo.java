/*
 * Collects device, app and locale details into one lazily created shared instance, whose public
 * fields other code reads after loadDeviceInfo has run. Until that call every field except appKey
 * and appSecret is null, and those two hold empty strings. loadDeviceInfo also appends the device
 * brand, model and OS release to lists kept by PersonalInfoStore, each with a formatted time and a
 * millisecond timestamp, so every call adds new entries to those lists.
 */
package com.mg.aiway;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mg.aiway.aiui.activity.personal.PersonalInfoStore;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.PersonalInfo;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.DateUtil;

import java.util.List;

public class DeviceInfo {
    private static DeviceInfo instance;

    // 应用key
    public String appKey = "";
    public String appSecret = "";
    public String deviceId;
    public String osName;
    public String language;
    public String userAgent;
    public String appVersion;
    public String appName;
    public String channel;
    public String deviceInfo;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * 获取App版本号
     */
    private String getAppVersion() {
        // Reads versionName from this package's PackageInfo; returns null if the package manager
        // cannot find the package.
        PackageInfo info = null;
        try {
            String packageName = BaseApplication.getInstance().getPackageName();
            PackageManager manager = BaseApplication.getInstance().getPackageManager();
            info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadDeviceInfo() {
        // A device id already held by UserManager takes precedence; otherwise one is derived by
        // Utils.getDeviceId.
        if (UserManager.getInstance().hasDeviceId()) {
            deviceId = UserManager.getInstance().deviceId;
        } else {
            deviceId = Utils.getDeviceId(BaseApplication.getInstance());
        }
        osName = "android";
        language = "zh_hans";
        appVersion = getAppVersion();

        String brand = android.os.Build.BRAND;//手机品牌
        String product = Build.PRODUCT;//手机产品代号
        String model = android.os.Build.MODEL;//手机型号
        String version = android.os.Build.VERSION.RELEASE;//系统版本

        // Pipe-separated summary with the screen size as width*height, e.g.
        // brand|product|model|release|1080*2340.
        deviceInfo = brand + "|" + product + "|" + model + "|" + version + "|" + Utils.getScreenW(BaseApplication.getInstance()) + "*" +
                Utils.getScreenH(BaseApplication.getInstance());

        // API 17 added the static default user-agent lookup; older releases construct a WebView
        // only to read its user-agent string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getInstance());
        } else {
            userAgent = new WebView(BaseApplication.getInstance()).getSettings().getUserAgentString();
        }
        // Brand and model go to the model list and the OS release to the system-version list; each
        // list is loaded, appended to and saved back rather than replaced.
        List<PersonalInfo> list = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.modelKey);
        PersonalInfo info = new PersonalInfo();
        // The display time is formatted from whole seconds, while the timestamp field keeps
        // milliseconds.
        info.time = DateUtil.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info.content = brand;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfo version2 = new PersonalInfo();
        version2.time = DateUtil.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        version2.content = model;
        version2.timestamp = System.currentTimeMillis() + "";
        list.add(version2);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.modelKey, list);
        List<PersonalInfo> list1 = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.systemVersionKey);
        PersonalInfo info2 = new PersonalInfo();
        info2.time = DateUtil.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info2.content = version;
        info2.timestamp = System.currentTimeMillis() + "";
        list1.add(info2);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.systemVersionKey, list1);
        try {
            ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance()
                            .getPackageName(), PackageManager.GET_META_DATA);
            // If the package lookup fails, channel keeps its previous value, which is null on the
            // first load.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appKey = "YOUR_APP_KEY";
        appSecret = "YOUR_APP_SECRET";
    }

    /**
     * Integer division drops the millisecond remainder, e.g. 12345 ms gives 12.
     */
    public long getCurrentTimeSeconds() {
        return DateUtil.getCurrentTimeMillis() / 1000;
    }
}
