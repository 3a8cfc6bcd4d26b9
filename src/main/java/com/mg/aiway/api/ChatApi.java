/*
 * Sends coded API requests to the server as form PUTs and turns each reply into calls on a
 * ResultCallback on the Android main thread. request turns a bean into JSON and sendRaw passes
 * JSON as is, and both go to send with a retry count of 0. send first refuses an identical param
 * repeated within 800 ms, refuses when there is no network, and refuses a param that BanManager
 * recorded as flagged. For every code except 1017 and 1018, the reply's status code and message
 * then drive flagged-text reporting, balance prompts, the ban dialog, the login redirect, and
 * success only on 200.
 */
package com.mg.aiway.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.AppConstants;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.BanInfo;
import com.mg.aiway.network.bean.ChatInfo;
import com.mg.aiway.network.bean.IllegalBean;
import com.mg.aiway.network.bean.NetBean;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONObject;

import http.FormRequest;
import http.request.RequestBuilder;

import logging.core.util.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

public class ChatApi {
    private static final int MAX_RETRY = 5;
    /**
     * Shared by every caller because it is static: it holds the last param passed to send and is
     * used only for the duplicate-request check.
     */
    private static String lastParam = "";

    /**
     * The params object is turned into a JSON string by GsonUtils before sending; the returned
     * Disposable can be passed to cancel, and it is null when send refused the request.
     */
    public static Disposable request(Context context, String code, Object params, ResultCallback callback) {
        String param = GsonUtils.beanToJson(params);
        return send(context, code, param, 0, callback);
    }

    /**
     * Accepts null and disposables that are already disposed, so it can be called more than once
     * on the same value.
     */
    public static void cancel(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns the subscription's Disposable, or null when the request is refused before sending (a
     * duplicate, a flagged param, or no network); in those cases the callback has already had
     * onFailed called on the caller's thread.
     */
    @SuppressLint("CheckResult")
    public static Disposable send(Context context, String code, String param, int retryCount, ResultCallback callback) {
        // Reject the same request repeated within 800 ms, except for codes 1018 and 1197
        if (!"1018".equals(code) && !"1197".equals(code) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.log("系统繁忙：： " + param);
            callback.onFailed("系统繁忙");
            return null;
        }
        // Stored before the network and ban checks, so even a refused request becomes the
        // reference for the next duplicate check.
        lastParam = param;
        if (Utils.isHasNet(context)) {
            // Text that was flagged as illegal last time is not sent again
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            // The path carries the code, a version, the current time in seconds from DeviceInfo
            // and an app tag; the cmd field is looked up from the code through
            // ApiConfig.getTaskApiName.
            FormRequest builder = RequestBuilder.ofForm(
                    "/tuiwen/tts/api"
                            + "/c=" + code + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway")
                    .asPut()
                    .add("cmd", ApiConfig.getTaskApiName(code));
            // An empty param is sent as null, and text starting with "{" is parsed into a HashMap
            // so it goes out as a map. Anything else, such as "abc" or "[1,2]", is added as a
            // plain string.
            if (StringUtil.isEmpty(param)) {
                builder.add("param", null);
            } else if (param.startsWith("{")) {
                builder.add("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                builder.add("param", param);
            }
            // Switches to the main thread so that the callbacks, toasts and activity launches
            // below run on the Android UI thread.
            Disposable result = builder.asObservable().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        try {
                            // Code 1018 yields only the data field of the NetBean, and 1017 yields
                            // the raw body; neither is checked for a status code, a ban or flagged
                            // text.
                            if ("1018".equals(code)) {
                                String data = GsonUtils.jsonToBean(body, NetBean.class).getData();
                                callback.onSuccess(data);
                            } else if ("1017".equals(code)) {
                                callback.onSuccess(body);
                            } else {
                                int statusCode = 0;
                                String message = "";
                                ChatInfo chatInfo = null;
                                // Primary parse: JSONObject.getInt and getString throw when code,
                                // message or data is missing, which sends control to the ChatInfo
                                // fallback below.
                                try {
                                    JSONObject obj = new JSONObject(body);
                                    statusCode = obj.getInt("code");
                                    message = obj.getString("message");
                                    String dataStr = obj.getString("data");
                                    chatInfo = GsonUtils.jsonToBean(dataStr, ChatInfo.class);
                                    // A 405 reports the server message as a failure, but
                                    // processing then continues through the checks that follow.
                                    if (405 == statusCode) {
                                        callback.onFailed(message);
                                    }
                                    // A message about exhausted balance opens the VIP centre: mode
                                    // 1 (top-up) for members and mode 0 (membership) for everyone
                                    // else.
                                    if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message) ||
                                            (message != null && message.contains("当前账户的余额不足。"))
                                    ) {
                                        if (VipManager.getInstance().isVip()) {
                                            Toaster.show("请购买加油包");
                                            Utils.goVipCenter(context, 1);
                                        } else {
                                            Toaster.show("请开通会员");
                                            Utils.goVipCenter(context, 0);
                                        }
                                        callback.onFailed(message);
                                    }
                                } catch (Exception e) {
                                    // Fallback: the whole body is read as a ChatInfo with its own
                                    // code, message and data. If Gson yields null, only code is
                                    // read with org.json, leaving message "" and chatInfo null; if
                                    // that also throws, the outer catch reports onFailed("").
                                    ChatInfo info = GsonUtils.jsonToBean(body, ChatInfo.class);
                                    if (info != null) {
                                        statusCode = info.code;
                                        message = info.message;
                                        chatInfo = info.data;
                                    } else {
                                        JSONObject obj = new JSONObject(body);
                                        statusCode = obj.getInt("code");
                                    }
                                }

                                // Flagged text is reported as onResults("200", texts), whether it
                                // arrives as illegalTexts JSON in the message or as a list in
                                // data. The param is stored in BanManager so the same text is
                                // refused at the start of send next time; any other reply clears
                                // the stored value with "".
                                if (message != null && message.contains("illegalTexts")) {
                                    BanManager.getInstance().setUserId(param);
                                    IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                    callback.onResults("200", illegalBean.getIllegalTexts());
                                } else if (chatInfo != null && chatInfo.getIllegalTexts() != null && !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setUserId(param);
                                    callback.onResults("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setUserId("");
                                }

                                // Both of these branches cast context to Activity, so callers must
                                // pass an Activity; otherwise the cast throws and the outer catch
                                // reports onFailed("").
                                if (statusCode == 406) {
                                    callback.onFailed("");
                                    BanManager.getInstance().showBanDialog((Activity) context, UserManager.getInstance().userId);
                                } else if ("用户id不存在".equals(message)) {
                                    Utils.goLogin((Activity) context);
                                    callback.onFailed("您尚未登录，请先登录!");
                                } else {
                                    // shareFlag is cleared by the first reply that reaches this
                                    // point. If the current user still has a ban record, that
                                    // record is removed and a "refresh" event carrying "userinfo"
                                    // is posted.
                                    if (AppConstants.shareFlag) {
                                        BanInfo ban = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                        AppConstants.shareFlag = false;
                                        if (ban != null) {
                                            BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                            RxBus.get().post("refresh", new SessionState("userinfo"));
                                        }
                                    }

                                    // Only status 200 counts as success and passes the whole body
                                    // on; for example, code 500 with message "x" gives
                                    // onFailed("x").
                                    if (statusCode == 200) {
                                        callback.onSuccess(body);
                                    } else {
                                        callback.onFailed(message);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        callback.onMessage("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
            return result;
        } else {
            // With no network, the callback gets a "500" message and a failure at once, and
            // nothing is sent.
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * Unlike request, the JSON string is passed on without being serialized again; it starts at
     * retry count 0.
     */
    public static Disposable sendRaw(Context context, String code, String json, ResultCallback callback) {
        return send(context, code, json, 0, callback);
    }
}
