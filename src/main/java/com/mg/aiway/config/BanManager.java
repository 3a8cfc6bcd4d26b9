/*
 * Keeps per-user BanInfo records in one HashMap stored with Hawk under banKey, in encrypted SQLite
 * storage that ensureHawkInit builds on first use. Each write reads the whole map, changes it and
 * puts it back. showBanDialog raises a user's violation count, switches its state from "0" to "1"
 * once the count reaches the remotely configured limit, saves it, broadcasts a "userinfo" refresh
 * on RxBus and shows a NoticeDialog with the count. A separate userId field holds a user id for
 * callers and is not tied to the stored map.
 */
package com.mg.aiway.config;

import android.app.Activity;
import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.BanInfo;
import com.mg.aiway.ui.dialog.NoticeDialog;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BanManager {

    public static String banKey = "banAccount";

    private static BanManager instance;
    private static Context context;

    /**
     * Public, yet it also sets the shared static context, always to the application instance.
     */
    public BanManager() {
        context = BaseApplication.getInstance();
    }

    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null) {
                    instance = new BanManager();
                }
            }
        }
        return instance;
    }

    public void removeBan(String userid) {
        ensureHawkInit();
        // Nothing is written when the map or the user's entry is absent.
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> map = Hawk.get(banKey);
            if (map.containsKey(userid)) {
                map.remove(userid);
                Hawk.put(banKey, map);
            }
        }
    }

    public BanInfo getBan(String userid) {
        ensureHawkInit();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> map = Hawk.get(banKey);
            if (map.containsKey(userid)) {
                return map.get(userid);
            }
        }
        return null;
    }

    public HashMap<String, BanInfo> getAllBans() {
        return Hawk.get(banKey);
    }

    public void saveBan(String userid, BanInfo ban) {
        ensureHawkInit();
        // The first saved ban creates the map.
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> map = Hawk.get(banKey);
            map.put(userid, ban);
            Hawk.put(banKey, map);
        } else {
            HashMap<String, BanInfo> map = new HashMap<>();
            map.put(userid, ban);
            Hawk.put(banKey, map);
        }
    }

    // clear all bans
    public void clearBans() {
        ensureHawkInit();
        // Removes every user's record at once.
        Hawk.remove(banKey);
    }

    // whether any ban is stored
    public boolean hasBans() {
        ensureHawkInit();
        return Hawk.contains(banKey);
    }

    private String userId = null;

    public String getUserId() {
        return userId;
    }

    public void showBanDialog(Activity topActivity, String userId) {
        HashMap<String, BanInfo> bans = getAllBans();
        BanInfo ban;
        // A user with no record starts at count "1"; an existing record is incremented, e.g. "2"
        // becomes "3".
        if (bans == null) {
            ban = new BanInfo();
            ban.userid = userId;
            ban.number = "1";
        } else if ((ban = bans.get(userId)) == null) {
            ban = new BanInfo();
            ban.userid = userId;
            ban.number = "1";
        } else {
            ban.number = "" + (Integer.parseInt(ban.number) + 1);
        }
        // 次数少于配置次数
        if (Integer.parseInt(ban.number) < RemoteConfig.getInstance().getBanNum()) {
            ban.state = "0";
        } else {
            ban.state = "1";
        }
        saveBan(userId, ban);
        RxBus.get().post("refresh", new SessionState("userinfo"));
        final NoticeDialog dialog = new NoticeDialog(topActivity);
        dialog.setNoticeType(2);
        dialog.setViolationCount(Integer.parseInt(ban.number));
        dialog.show();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean hasUserId() {
        return StringUtil.isEmpty(getUserId()) == false;
    }

    public void ensureHawkInit() {
        // Hawk is built once per process, and later calls skip the build.
        if (!Hawk.isBuilt()) {
            Hawk.init(context)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                    .setStorage(HawkBuilder.newSqliteStorage(context))
                    .setLogLevel(LogLevel.NONE)
                    .build();
        }
    }

    private void requestBanStatus() {
        // On status "0" only a "userinfo" refresh is posted. Any other status shows the server's
        // descinfo, and unparsable JSON is only printed.
        ApiClient.request(context, "1104", "", new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("status").equals("0")) {
                        RxBus.get().post("refresh", new SessionState("userinfo"));
                    } else {
                        ToastUtils.show(context, json.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(context, msg);
            }
        });

    }
}
