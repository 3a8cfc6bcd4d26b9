/*
 * Sends analytics events to Umeng through MobclickAgent, using the application instance as
 * context. The export, enter and use helpers all go through onEvent, which sends a fixed event id
 * with a category and name map.
 */
package com.mg.aiway.utils;

import android.content.Context;

import com.mg.aiway.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计事件。category 为分类（页面或模块），name 为具体功能
 */
public class UmengUtil {

    /** 进入某功能（制作、创作、收藏、AI工具等） */
    public static void exportEvent(String category, String name) {
        onEvent("export", category, name);
    }

    /** 从某页面跳转进入 */
    public static void enterEvent(String page, String name) {
        onEvent("enter", page, name);
    }

    /** 使用了某功能 */
    public static void useEvent(String category, String name) {
        onEvent("use", category, name);
    }

    /**
     * Sends the bare event id with no attributes, using the caller's context.
     */
    public static void event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** 上报异常日志 */
    public static void exportEventLog(String tag, String log) {
        // The error text is "tag: log", e.g. tag "Pay" and log "timeout" give "Pay: timeout".
        MobclickAgent.reportError(BaseApplication.getInstance(), tag + ": " + log);
    }

    /**
     * The event id ("export", "enter" or "use") groups the events, while category and name travel
     * as attributes under those two fixed keys.
     */
    private static void onEvent(String eventId, String category, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("name", name);
        MobclickAgent.onEventObject(BaseApplication.getInstance(), eventId, map);
    }
}
