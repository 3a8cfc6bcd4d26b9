/*
 * Wraps the Hawk key-value library as a lazily created singleton that saves and loads lists of
 * PersonalInfo under string keys. Its public static fields are the key names that other screens
 * pass in. Every save or load first makes sure Hawk is built, so callers need no setup beyond
 * getInstance.
 */
package com.mg.aiway.aiui.activity.personal;

import android.content.Context;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoStore {
    public static String resolutionKey = "分辨率";
    public static String carrierKey = "运营商";
    private static Context appContext;
    private static PersonalInfoStore instance;
    public static String screenDisplayKey = "screen_display";
    public static String wifiStatusKey = "wifi_status";
    public static String appInstallInfoKey = "App安装信息";
    /**
     * Several keys share a value, for example snLookupKey and snKey are both SN, and such names
     * address one stored entry.
     */
    public static String snLookupKey = "SN";
    public static String oaidLookupKey = "OAID";
    public static String androidIdLookupKey = "AndroidID";
    public static String hardwareModelKey = "硬件型号(Model)";
    public static String loginIpKey = "登录IP信息";
    public static String ipInfoKey = "ip_info";
    public static String packageInfoKey = "package_info";

    public static String osVersionKey = "操作系统版本";
    public static String modelKey = "model";
    public static String systemVersionKey = "system_version";
    public static String snKey = "SN";
    public static String oaidKey = "OAID";
    public static String androidIdKey = "AndroidID";

    public static String systemLogTextKey = "系统日志";
    public static String systemLogKey = "system_log";
    public static String clipboardTextKey = "剪切板";
    public static String clipboardKey = "clipboard";
    public static String userinfoPhoneKey = "userinfo_phone";
    public static String loginPhoneKey = "手机号登录";
    public static String thirdPartyLoginKey = "三方登录";
    public static String userinfoThirdKey = "userinfo_third";

    /**
     * Each construction overwrites the static appContext with the application instance later used
     * to build Hawk.
     */
    public PersonalInfoStore() {
        appContext = BaseApplication.getInstance();
    }

    public static PersonalInfoStore getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoStore.class) {
                if (instance == null) {
                    instance = new PersonalInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces whatever list was stored under key with the given one.
     */
    public void saveList(String key, List<PersonalInfo> list) {
        initHawk();
        Hawk.put(key, list);
    }

    public void initHawk() {
        // Builds Hawk only if it is not built yet, with medium encryption, SharedPreferences
        // storage and logging turned off; later calls reuse that setup.
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext).setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)//useEncryption
                    .setStorage(HawkBuilder.newSharedPrefStorage(appContext)).setLogLevel(LogLevel.NONE)
                    .build();
        }
    }

    public List<PersonalInfo> loadList(String key) {
        initHawk();
        // An absent key yields a new empty ArrayList rather than null, so callers such as the
        // counts in Personal2Activity can call size() directly.
        if (Hawk.contains(key)) {
            return Hawk.get(key);
        }
        return new ArrayList<>();
    }
}
