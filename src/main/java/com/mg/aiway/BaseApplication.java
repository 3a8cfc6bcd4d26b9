/*
 * Keeps a static handle to the application, tracks live activities through lifecycle callbacks,
 * and runs SDK setup and the OAID lookup on request. initSdks sets the channel, initialises Umeng,
 * builds the ad config and asks for the OAID. When the OAID arrives asynchronously, the ad config
 * is rebuilt so that it carries the value. finishAllActivities and restartApp use the tracked list
 * to close every page before relaunching.
 */
package com.mg.aiway;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenvero.common.AdSettings;
import com.hjq.toast.Toaster;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.crypto.HashUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口。第三方 SDK 只在用户同意协议后由 initSdks() 初始化。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * An activity is added when it is created and removed when it is destroyed, so the list holds
     * every activity not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance returns this application to any later caller.
        instance = this;
        Toaster.init(this);
        AppDatabase.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 同意隐私协议后初始化 SDK（友盟、广告配置）并读取 OAID。
     */
    public void initSdks() {
        // Order matters. The channel must be set before AdSettings.init copies it into df, and
        // fetchOaid runs last so its callback finds a config to rebuild.
        AppConstants.appChannel = Utils.getAppChannel();
        Utils.UMInit(this);
        AdSettings.getInstance().init(this);
        fetchOaid();
    }

    /**
     * 返回已取得的 OAID；尚未取得时向友盟请求，结果异步写入。
     */
    public String fetchOaid() {
        // Umeng is asked only while no OAID is cached. The current call still returns the empty
        // value, and the result lands later in AppConstants.oaid.
        if (StringUtil.isEmpty(AppConstants.oaid)) {
            UMConfigure.getOaid(this, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    // A null result leaves the cache empty, so the next fetchOaid call asks again.
                    if (oaid != null) {
                        AppConstants.oaid = oaid;
                        // 广告配置已建好时按取得的 OAID 重建，免得留着空的 oaid
                        if (AdSettings.getInstance().getConfig() != null) {
                            // Rebuilds only when a config already exists, so an OAID arriving
                            // before initSdks does not create ad settings early.
                            AdSettings.getInstance().init(BaseApplication.this);
                        }
                    }
                }
            });
        }
        return AppConstants.oaid;
    }

    /**
     * OAID 的摘要，用作设备 id；没有 OAID 时为空串。
     */
    public String getOaidHash() {
        String oaid = fetchOaid();
        // fetchOaid can return before the asynchronous lookup finishes, so an early call yields ""
        // and a later one yields the hash.
        return StringUtil.isEmpty(oaid) ? "" : HashUtil.hash(oaid);
    }

    public void finishAllActivities() {
        // Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭全部页面，从启动页重新打开应用并结束当前进程（内存中的状态随之清空）。
     */
    public void restartApp() {
        finishAllActivities();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the old task so the launch page starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs even when no launch intent exists, so the process ends whether or not a relaunch
        // was started.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
