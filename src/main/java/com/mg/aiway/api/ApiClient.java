/*
 * Sends the app's server requests to several backend paths and turns each reply into calls on a
 * ResultCallback. Each method builds a Request with RequestBuilder, adding a cmd name from
 * ApiConfig and a param value that is usually the caller's JSON text parsed into a HashMap. It
 * then subscribes with results delivered on the Android main thread. Four of the request methods
 * share the static lastParam to drop identical requests repeated in quick succession. The
 * code-based handlers share BanManager state: text the server flagged is stored and refused
 * locally until a reply without flagged text replaces it. Several methods resend after a transport
 * error, and the short methods at the end forward to these handlers under other names.
 */
package com.mg.aiway.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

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
import com.mg.aiway.ui.dialog.CommonTipsDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.core.util.Logger;
import http.Request;
import http.request.RequestBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 统一通用API请求客户端
 * 提供不同场景的请求方式
 */
public class ApiClient {

    /**
     * Counts extra attempts after a transport error, not total attempts. The retrying methods
     * resend while retryCount is below 5, so a call started at 0 makes at most 6 requests (counts
     * 0 through 5) before reporting onMessage("999") and onFailed.
     */
    private static final int MAX_RETRY = 5;

    /**
     * Holds the param text of the most recent request that passed the repeat check in
     * requestChatApi, requestWithParams, requestTts or requestChatWithRetry. All four methods and
     * all callers share it, so identical text sent through two different methods within the
     * fast-click window still counts as a repeat.
     */
    private static String lastParam = "";

    
    // ==================== Chat API ====================

    /**
     * 通用Chat API请求（不指定返回类型）
     */
    public static void requestChat(Context context, String c, String param,
                                   final ResultCallback callback) {
        // Starts at retry count 0, the only count at which requestChatApi applies its repeat
        // check.
        requestChatApi(context, c, param, 0, callback);
    }

    /**
     * Posts to the /chat/api.php path and judges the reply by its status field. No network, login
     * or ban check runs first, so an offline device goes straight to the retry path. The
     * Disposable from subscribe is dropped, so callers get no handle to cancel the request. param
     * is always run through GsonUtils.jsonToBean into a HashMap.
     */
    @SuppressLint("CheckResult")
    public static void requestChatApi(final Context context, final String c,
                                       final String param, final int retryCount,
                                       final ResultCallback callback) {
        // A request is dropped as a repeat only when all of these hold: c is not one of the ten
        // listed codes, this is the first attempt, Utils.isFastDoubleClick(800) reports a fast
        // repeat, and lastParam and param are both non-empty and equal. For example, sending the
        // same param twice in quick succession with an unlisted c drops the second call, while c
        // "1180" lets both through.
        if (!"1180".equals(c) && !"1018".equals(c)
                && !"1184".equals(c)
                && !"1198".equals(c)
                && !"1202".equals(c)
                && !"1203".equals(c)
                && !"1205".equals(c)
                && !"1207".equals(c)
                && !"1138".equals(c)
                && !"1131".equals(c)
                && retryCount == 0 && Utils.isFastDoubleClick(800)
                && !StringUtil.isEmpty(lastParam) && !StringUtil.isEmpty(param) && lastParam.equals(param)) {
            // The dropped call returns without touching the callback, so neither onSuccess nor
            // onFailed fires for it.
            Logger.w("系统繁忙：： " + param);
            return;
        }
        // Recorded before the request is sent, so a request that later fails still sets the text
        // the next call is compared against.
        lastParam = param;
        // The query string carries c, a fixed version and the device's current time in seconds
        // from DeviceInfo. cmd is the name ApiConfig.getUserApiName maps c to.
        Request request = RequestBuilder
                .create("/chat/api.php?c=" + c + "&v=3.0&a=aiway&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                .addParam("cmd", ApiConfig.getUserApiName(c))
                .addParam("param", GsonUtils.jsonToBean(param, HashMap.class))
                // The caller's session as it is when asked, so a local log-out that follows at once
                // does not empty the request's userid/sid.
                .addParam("base", ApiConfig.buildCommonParams());

        // Results move to the main thread so callbacks can update UI directly.
        request.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            try {

                                // For c "1106" the body is passed through unparsed, so it counts
                                // as success even when it is not JSON.
                                if (c.equals("1106")) {
                                    callback.onSuccess(body);
                                } else {
                                    // A body that is not a JSON object throws here and ends in
                                    // onFailed with the generic failure text.
                                    JSONObject object = new JSONObject(body);
                                    String status;
                                    // A reply with no status field is not treated as an error: the
                                    // inner catch hands the whole body to onSuccess and stops.
                                    try {
                                        status = object.getString("status");
                                    } catch (JSONException e) {
                                        callback.onSuccess(body);
                                        return;
                                    }
                                    // Only the string "0" means success. For example,
                                    // {"status":"0"} reaches onSuccess, while
                                    // {"status":"2","descinfo":"x"} reaches onFailed("x"). If
                                    // descinfo is missing, getString throws and the outer catch
                                    // reports the generic failure instead.
                                    if (status.equals("0")) {
                                        callback.onSuccess(body);
                                    } else {
                                        callback.onFailed(object.getString("descinfo"));
                                    }
                                }


                            } catch (JSONException e) {
                                callback.onFailed("数据获取失败");
                                e.printStackTrace();
                            }
                        },
                        error -> {
                            // Only transport errors are retried, and at once with no delay; a
                            // parsed reply with a failing status is never retried. Each retry
                            // re-enters the method, builds a new request with a fresh timestamp,
                            // and skips the repeat check because retryCount is above 0.
                            if (retryCount < MAX_RETRY) {
                                requestChatApi(context, c, param, retryCount + 1, callback);
                            } else {
                                // After the last retry the caller gets onMessage with "999" and
                                // then onFailed, in that order.
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            }
                        });
    }

    /**
     * 通用请求方法
     */
    @SuppressLint("CheckResult")
    public static Disposable requestWithParams(Context context, String c, String param,
                                         int retryCount, ResultCallback callback) {
        // Callers receive null whenever the request is refused locally or the device is offline.
        // Only a request that is actually sent returns its Disposable, which disposeRequest can
        // cancel.
        Disposable disposable = null;
        // Unlike requestChatApi, this check exempts only "1018" and "1197", has no retry-count
        // condition, and reports the drop through onFailed("系统繁忙") instead of staying silent.
        if (!"1018".equals(c) && !"1197".equals(c)
                && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.w("系统繁忙：： " + param);
            callback.onFailed("系统繁忙");
            return null;
        }
        lastParam = param;
        // Offline, nothing is sent and the caller gets onMessage("500") and onFailed with the
        // no-network text. lastParam has already been updated by then.
        if (Utils.isHasNet(context)) {
            // Codes outside this list of nine need a logged-in user, and five of those codes also
            // need VIP status.
            if (!"1018".equals(c) && !"1077".equals(c) && !"1086".equals(c) 
                && !"1088".equals(c) && !"1069".equals(c) && !"1197".equals(c) &&
                    !"1093".equals(c) && !"1081".equals(c) && !"1076".equals(c)) {
                // Not logged in: onFailed fires with an empty message before the login screen
                // opens. context must be an Activity here, or the cast throws ClassCastException.
                if (!UserManager.getInstance().isLogin()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return null;
                }
                // A non-VIP user asking for one of these five codes is sent to the VIP center with
                // argument 0, and the request is never sent.
                if (("1036".equals(c) || "10361".equals(c) || "1041".equals(c) || "1042".equals(c) || "10421".equals(c))
                        && !VipManager.getInstance().isVip()) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
            // BanManager holds the param text of the last request whose reply listed illegal
            // texts. Resending exactly that text is refused locally with a toast, without
            // contacting the server. The comparison is exact string equality, so any change to the
            // text, even whitespace, lets it through.
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                com.hjq.toast.Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            // The task path is sent as PUT, with a cmd name from ApiConfig.getTaskApiName.
            Request request = RequestBuilder
                    .create("/tuiwen/tts/api/c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway").
                            asPut()
                    .addParam("cmd", ApiConfig.getTaskApiName( c));

            // An empty param sends a null param value. Text starting with "{" is sent as a parsed
            // map so it nests as an object, and any other text, such as a bare id, is sent as a
            // plain string.
            if (StringUtil.isEmpty(param)) {
                request.addParam("param", null);
            } else {
                if (param.startsWith("{")) {
                    request.addParam("param", GsonUtils.jsonToBean(param, HashMap.class));
                } else {
                    request.addParam("param", param);
                }
            }
            // The Disposable is kept and returned so the caller can cancel a long task before its
            // reply arrives.
            disposable = request.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                try {
                                    // Code "1018" replies are unwrapped to the data field of a
                                    // NetBean and skip every check below, including the ban-text
                                    // and login handling.
                                    if ("1018".equals(c)) {
                                        callback.onSuccess(GsonUtils.jsonToBean(body, NetBean.class).getData());
                                        return;
                                    }
                                    // Code "1017" replies pass through whole as success, without
                                    // reading code or message.
                                    if ("1017".equals(c)) {
                                        callback.onSuccess(body);
                                        return;
                                    }
                                    // info, message and code come from one of two parses. The
                                    // first reads the code, message and data envelope with
                                    // JSONObject. If any of those reads throws, the second reads
                                    // the whole body as a ChatInfo.
                                    ChatInfo info = null;
                                    String message = "";
                                    int code;
                                    try {
                                        JSONObject object = new JSONObject(body);
                                        code = object.getInt("code");
                                        message = object.getString("message");
                                        info = GsonUtils.jsonToBean(object.getString("data"), ChatInfo.class);

                                        if (405 == code) {
                                            callback.onFailed(message);
                                        }
                                        // When the message matches one of these exact texts, the
                                        // user is sent to the VIP center: argument 1 for users who
                                        // are already VIP, 0 for the rest, each with its own
                                        // toast. The message is then passed to onFailed.
                                        if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message) ||
                                                (message != null && message.contains("当前账户的余额不足。"))) {
                                            if (VipManager.getInstance().isVip()) {
                                                com.hjq.toast.Toaster.show("请购买加油包");
                                                Utils.goVipCenter(context, 1);
                                            } else {
                                                com.hjq.toast.Toaster.show("请开通会员");
                                                Utils.goVipCenter(context, 0);
                                            }
                                            callback.onFailed(message);
                                        }
                                    } catch (Exception e) {
                                        //解析ChatInfo,里面存了结果code
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(body, ChatInfo.class);
                                        // Fallback parse: if Gson yields a ChatInfo, its code,
                                        // message and data are used. If it yields null, only code
                                        // is read straight from the JSON, and message and info
                                        // keep whatever the first parse had already set. A body
                                        // that is not JSON throws here and the outer catch ends
                                        // with onFailed("").
                                        if (chatInfo != null) {
                                            code = chatInfo.code;
                                            message = chatInfo.message;
                                            info = chatInfo.data;
                                        } else {
                                            code = new JSONObject(body).getInt("code");
                                        }
                                    }
                                    // A reply flags text in one of two ways. Either the message
                                    // itself contains the word illegalTexts and is parsed as
                                    // IllegalBean JSON, or data carries a non-empty illegal-text
                                    // list. Either way the param text is stored in BanManager so
                                    // an identical resend is refused, and the list goes to
                                    // onResults with "200". Any other reply replaces the stored
                                    // text with an empty string.
                                    if (message != null && message.contains("illegalTexts")) {
                                        // Calling onResults does not end handling: the code checks
                                        // below still run, so the caller also gets onSuccess or
                                        // onFailed for the same reply.
                                        BanManager.getInstance().setUserId(param);
                                        callback.onResults("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                                    } else {
                                        if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                            BanManager.getInstance().setUserId(param);
                                            callback.onResults("200", info.getIllegalTexts());
                                        } else {
                                            BanManager.getInstance().setUserId("");
                                        }
                                    }
                                    // Code 406 outranks everything else: the caller gets
                                    // onFailed("") and BanManager shows its ban dialog for the
                                    // current user, which again needs context to be an Activity.
                                    // The login message is checked only when the code is not 406.
                                    if (code == 406) {
                                        callback.onFailed("");
                                        BanManager.getInstance().showBanDialog((Activity) context, UserManager.getInstance().userId);
                                    } else if ("用户id不存在".equals(message)) {
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        // shareFlag is a global in AppConstants. The first reply
                                        // to reach this branch in any of the handlers clears it.
                                        // Only if the current user has a ban record is that record
                                        // removed and a "refresh" event with
                                        // SessionState("userinfo") posted on RxBus. A reply that
                                        // ends in the 406 or login branch leaves the flag set.
                                        if (AppConstants.shareFlag) {// 移除当前用户的封禁记录
                                            BanInfo banInfo = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                            AppConstants.shareFlag = false;
                                            if (banInfo != null) {
                                                BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                                //接口刷新
                                                RxBus.get().post("refresh", new SessionState("userinfo"));
                                            }
                                        }
                                        // The final result depends only on the numeric code: 200
                                        // gives onSuccess with the raw body, and anything else
                                        // gives onFailed with the server message.
                                        if (code == 200) {
                                            callback.onSuccess(body);
                                        } else {
                                            callback.onFailed(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while handling the reply ends in onFailed with
                                    // an empty message, including one thrown from inside a
                                    // callback.
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                // This method does not retry transport errors; the caller gets
                                // onMessage("999") and then onFailed.
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            });
        } else {
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        // Null on the offline path and on every local refusal above.
        return disposable;
    }

    /**
     * Uses the same task path, login gate and reply handling as requestWithParams, with these
     * differences: param is a Map sent as is, there is no repeat check, and quota codes open
     * dialogs instead of the ban dialog. Nothing is returned, so the request cannot be cancelled
     * by the caller.
     */
    @SuppressLint("CheckResult")
    public static void requestTuiwen(Context context, String c, Map<String,Object> param,
                                           final ResultCallback callback) {
        if (Utils.isHasNet(context)) {
            // Only "1018" and "1077" skip the login and VIP checks here, against nine codes in
            // requestWithParams.
            if (!"1018".equals(c) && !"1077".equals(c)) {
                if (!UserManager.getInstance().isLogin()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return;
                }
                if (("1036".equals(c)||"10361".equals(c)||"1041".equals(c)||"1042".equals(c)||"10421".equals(c)) && !VipManager.getInstance().isVip()) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return;
                }
            }
            // The Map is serialized with GsonUtils.beanToJson both here and when it is stored
            // below, so the block compares JSON text, not map entries.
            if (BanManager.getInstance().hasUserId() && GsonUtils.beanToJson(param).equals(BanManager.getInstance().getUserId())) {
                com.hjq.toast.Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            Request request = RequestBuilder
                    .create("/tuiwen/tts/api/c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway").
                            asPut()
                    .addParam("cmd", ApiConfig.getTaskApiName(c));

            // The map is added directly, so it nests as an object without a JSON text round trip.
            request.addParam("param", param);
            request.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                try {
                                    if ("1018".equals(c)) {
                                        callback.onSuccess(GsonUtils.jsonToBean(body, NetBean.class).getData());
                                        return;
                                    }
                                    if ("1017".equals(c)) {
                                        callback.onSuccess(body);
                                        return;
                                    }
                                    ChatInfo info = null;
                                    String message = "";
                                    int code;
                                    try {
                                        //服务器返回json，解析是正常的
                                        JSONObject object = new JSONObject(body);
                                        code = object.getInt("code");
                                        message = object.getString("message");
                                        info = GsonUtils.jsonToBean(object.getString("data"), ChatInfo.class);

                                        if (405 == code) {
                                            callback.onFailed(message);
                                        }
                                        // Quota results are read from either the top-level code or
                                        // the code inside data. For example,
                                        // {"code":200,"message":"ok","data":{"code":408}} opens
                                        // the video-duration dialog here and still reaches
                                        // onSuccess below, because the top-level code is 200.
                                        if (code == 406 || (info != null && info.code == 406)) {
                                            // In each dialog the right button opens the VIP
                                            // center, with 1 for VIP users and 0 otherwise. The
                                            // left button does nothing, and neither button calls
                                            // the callback.
                                            if (VipManager.getInstance().isVip()) {
                                                DialogUtils.showMessageDialog(context, "提示", "剩余图片张数不足，可选择购买加油包生成完整视频", "购买加油包", "取消", new CommonTipsDialog.ClickCallback() {
                                                    @Override
                                                    public void onLeftClick() {

                                                    }

                                                    @Override
                                                    public void onRightClick() {
                                                        Utils.goVipCenter(context, 1);
                                                    }
                                                });
                                            } else {
                                                DialogUtils.showMessageDialog(context, "提示", "剩余图片张数不足，可选择开通会员生成完整视频", "开通会员", "取消", new CommonTipsDialog.ClickCallback() {
                                                    @Override
                                                    public void onLeftClick() {

                                                    }

                                                    @Override
                                                    public void onRightClick() {
                                                        Utils.goVipCenter(context, 0);
                                                    }
                                                });
                                            }
                                        } else if (code == 407 || (info != null && info.code == 407) ||
                                                code == 409 || (info != null && info.code == 409)) {
                                            // Codes 407 and 409, at either level, show a toast and
                                            // open the VIP center with argument 0 regardless of
                                            // current VIP status.
                                            com.hjq.toast.Toaster.show("请开通会员");
                                            Utils.goVipCenter(context, 0);
                                        } else if (code == 408 || (info != null && info.code == 408)) {
                                            if (VipManager.getInstance().isVip()) {
                                                DialogUtils.showMessageDialog(context, "提示", "视频时长不足，可选择购买加油包生成完整视频", "购买加油包", "取消", new CommonTipsDialog.ClickCallback() {
                                                    @Override
                                                    public void onLeftClick() {

                                                    }

                                                    @Override
                                                    public void onRightClick() {
                                                        Utils.goVipCenter(context, 1);
                                                    }
                                                });
                                            } else {
                                                DialogUtils.showMessageDialog(context, "提示", "视频时长不足，可选择开通会员生成完整视频", "开通会员", "取消", new CommonTipsDialog.ClickCallback() {
                                                    @Override
                                                    public void onLeftClick() {

                                                    }

                                                    @Override
                                                    public void onRightClick() {
                                                        Utils.goVipCenter(context, 0);
                                                    }
                                                });
                                            }
                                        }
                                    } catch (Exception e) {
                                        //解析ChatInfo,里面存了结果code
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(body, ChatInfo.class);
                                        // Same fallback as in requestWithParams; a body that is
                                        // not JSON throws here and ends in the outer onFailed("").
                                        if (chatInfo != null) {
                                            code = chatInfo.code;
                                            message = chatInfo.message;
                                            info = chatInfo.data;
                                        } else {
                                            code = new JSONObject(body).getInt("code");
                                        }
                                    }
                                    if (message != null && message.contains("illegalTexts")) {
                                        // Stores the serialized map, the same form that is
                                        // compared before sending.
                                        BanManager.getInstance().setUserId(GsonUtils.beanToJson(param));
                                        callback.onResults("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                                    } else {
                                        if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                            BanManager.getInstance().setUserId(GsonUtils.beanToJson(param));
                                            callback.onResults("200", info.getIllegalTexts());
                                        } else {
                                            BanManager.getInstance().setUserId("");
                                        }
                                    }
                                    // There is no 406 ban branch here. A top-level 406 has already
                                    // shown a quota dialog above and ends in onFailed with the
                                    // message below.
                                    if ("用户id不存在".equals(message)) {
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        if (AppConstants.shareFlag) {// 移除当前用户的封禁记录
                                            BanInfo banInfo = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                            AppConstants.shareFlag = false;
                                            if (banInfo != null) {
                                                BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                                //接口刷新
                                                RxBus.get().post("refresh", new SessionState("userinfo"));
                                            }
                                        }
                                        if (code == 200) {
                                            callback.onSuccess(body);
                                        } else {
                                            callback.onFailed(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            });
        } else {
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Sends to the /tools/api path with the same ban-text check and the same flagged-text,
     * login-message and shareFlag handling. It makes no login, VIP or repeat checks and has no
     * code-specific shortcuts or quota prompts.
     */
    @SuppressLint("CheckResult")
    public static void requestTools(Context context, String c, Map<String, Object> param,
                                           final ResultCallback callback) {
        if (Utils.isHasNet(context)) {
            if (BanManager.getInstance().hasUserId() && GsonUtils.beanToJson(param).equals(BanManager.getInstance().getUserId())) {
                com.hjq.toast.Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // Sent as PUT with a cmd name from ApiConfig.getTaskApiName, like the task path.
            Request request = RequestBuilder
                    .create("/tools/api/c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway").
                            asPut()
                    .addParam("cmd", ApiConfig.getTaskApiName(c));

            request.addParam("param", param);
            request.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                ChatInfo info = null;
                                String message = "";
                                int code;
                                try {
                                    //服务器返回json，解析是正常的
                                    JSONObject object = new JSONObject(body);
                                    code = object.getInt("code");
                                    message = object.getString("message");
                                    info = GsonUtils.jsonToBean(object.getString("data"), ChatInfo.class);

                                    if (405 == code) {
                                        callback.onFailed(message);
                                    }
                                } catch (Exception e) {
                                    //解析ChatInfo,里面存了结果code
                                    try {
                                        // Unlike the task handlers, the fallback parse has its own
                                        // catch. It returns after onFailed(""), so the shared
                                        // steps below never run on unreadable input.
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(body, ChatInfo.class);
                                        if (chatInfo != null) {
                                            code = chatInfo.code;
                                            message = chatInfo.message;
                                            info = chatInfo.data;
                                        } else {
                                            code = new JSONObject(body).getInt("code");
                                        }
                                    } catch (Exception e2) {
                                        callback.onFailed("");
                                        e2.printStackTrace();
                                        return;
                                    }
                                }
                                try {
                                    // From here the steps mirror the task handlers: flagged text
                                    // is stored and reported, the login message redirects,
                                    // shareFlag is consumed, and code 200 decides success.
                                    if (message != null && message.contains("illegalTexts")) {
                                        BanManager.getInstance().setUserId(GsonUtils.beanToJson(param));
                                        callback.onResults("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                                    } else {
                                        if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                            BanManager.getInstance().setUserId(GsonUtils.beanToJson(param));
                                            callback.onResults("200", info.getIllegalTexts());
                                        } else {
                                            BanManager.getInstance().setUserId("");
                                        }
                                    }

                                    if ("用户id不存在".equals(message)) {
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        if (AppConstants.shareFlag) {// 移除当前用户的封禁记录
                                            BanInfo banInfo = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                            AppConstants.shareFlag = false;
                                            if (banInfo != null) {
                                                BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                                //接口刷新
                                                RxBus.get().post("refresh", new SessionState("userinfo"));
                                            }
                                        }
                                        if (code == 200) {
                                            callback.onSuccess(body);
                                        } else {
                                            callback.onFailed(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                // No retry in this method; transport errors go straight to the
                                // caller.
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            });
        } else {
            // Offline, nothing is sent and the ban-text check above has not run.
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * 统一Tts请求方法（不指定返回类型）
     */
    @Deprecated
    @SuppressLint("CheckResult")
    public static void requestTts(final Context context, final String c, final String param,
                                   final ResultCallback callback) {
        // The repeat drop is silent, as in requestChatApi. It applies to every c with no
        // exemptions.
        if (Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.w("系统繁忙：： " + param);
            return;
        }
        lastParam = param;
        if (Utils.isHasNet(context)) {
            // Every code needs login here; no VIP check is made.
            if (!UserManager.getInstance().isLogin()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                com.hjq.toast.Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // Sent as GET, with a cmd name from ApiConfig.getVoiceApiName. param must be non-null,
            // because startsWith is called on it unconditionally.
            Request request = RequestBuilder
                    .create("/tuiwen/tts/api/c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway").asGet()
                    .addParam("cmd", ApiConfig.getVoiceApiName(c));

            if (param.startsWith("{")) {
                request.addParam("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                request.addParam("param", param);
            }

            request.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                ChatInfo info = null;
                                String message = "";
                                int code;
                                // There are no 1017 or 1018 shortcuts and no quota-message
                                // prompts. Otherwise the handling below follows requestWithParams,
                                // including the 406 ban dialog.
                                try {
                                    JSONObject object = new JSONObject(body);
                                    code = object.getInt("code");
                                    message = object.getString("message");
                                    info = GsonUtils.jsonToBean(object.getString("data"), ChatInfo.class);
                                } catch (Exception e) {
                                    //解析ChatInfo,里面存了结果code
                                    try {
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(body, ChatInfo.class);
                                        if (chatInfo != null) {
                                            code = chatInfo.code;
                                            message = chatInfo.message;
                                            info = chatInfo.data;
                                        } else {
                                            code = new JSONObject(body).getInt("code");
                                        }
                                    } catch (Exception e2) {
                                        // A body that cannot be read by either parse ends here,
                                        // before any ban-text or shareFlag step.
                                        callback.onFailed("");
                                        e2.printStackTrace();
                                        return;
                                    }
                                }
                                try {
                                    if (message != null && message.contains("illegalTexts")) {
                                        BanManager.getInstance().setUserId(param);
                                        callback.onResults("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                                    } else {
                                        if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                            BanManager.getInstance().setUserId(param);
                                            callback.onResults("200", info.getIllegalTexts());
                                        } else {
                                            BanManager.getInstance().setUserId("");
                                        }
                                    }

                                    if (code == 406) {
                                        callback.onFailed("");
                                        BanManager.getInstance().showBanDialog((Activity) context, UserManager.getInstance().userId);
                                    } else if ("用户id不存在".equals(message)) {
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        if (AppConstants.shareFlag) {// 移除当前用户的封禁记录
                                            BanInfo banInfo = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                            AppConstants.shareFlag = false;
                                            if (banInfo != null) {
                                                BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                                //接口刷新
                                                RxBus.get().post("refresh", new SessionState("userinfo"));
                                            }
                                        }
                                        if (code == 200) {
                                            callback.onSuccess(body);
                                        } else {
                                            callback.onFailed(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                // Transport errors are reported at once, without retry.
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            });
        } else {
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    // ==================== 根据实体类请求 ====================

    /**
     * 根据bean实体类请求Chat接口
     */
    public static void requestBean(Context context, String c, Object bean,
                                   final ResultCallback callback) {
        // The bean is serialized with GsonUtils.beanToJson. That JSON text feeds the repeat and
        // ban-text checks and is parsed back into a map for the request.
        requestChatWithRetry(context, c, GsonUtils.beanToJson(bean), 0, callback);
    }

    /**
     * 根据字符串参数请求Chat接口
     */
    public static void requestChatParam(Context context, String c, String param,
                                        final ResultCallback callback) {
        // The text goes unchanged into requestChatWithRetry at retry count 0, so it must be
        // exactly what the ban-text check should compare.
        requestChatWithRetry(context, c, param, 0, callback);
    }

    /**
     * 统一Chat请求方法（带重试）
     */
    @SuppressLint("CheckResult")
    public static void requestChatWithRetry(final Context context, final String c, final String param,
                                             final int retryCount,
                                             final ResultCallback callback) {
        // Only "1018" is exempt from the silent repeat drop and from the login check below.
        if (!"1018".equals(c) &&
                Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.w("系统繁忙：： " + param);
            return;
        }
        lastParam = param;
        if (Utils.isHasNet(context)) {

            // Login is required for every other code; there is no VIP check on this path.
            if (!"1018".equals(c) && !UserManager.getInstance().isLogin()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                com.hjq.toast.Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // This path uses version 4, carries no time parameter, is sent as OPTIONS, and takes
            // its cmd name from ApiConfig.getAiTaskApiName.
            Request request = RequestBuilder
                    .create("/chat/api/c=" + c + "&v=4&a=aiway").
                            asOptions()
                    .addParam("cmd", ApiConfig.getAiTaskApiName(c));

            if (StringUtil.isEmpty(param)) {
                request.addParam("param", null);
            } else {
                if (param.startsWith("{")) {
                    request.addParam("param", GsonUtils.jsonToBean(param, HashMap.class));
                } else {
                    request.addParam("param", param);
                }
            }
            request.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                                try {
                                    // As on the task path, "1018" and "1017" replies return before
                                    // any code, ban-text or login handling.
                                    if ("1018".equals(c)) {
                                        callback.onSuccess(GsonUtils.jsonToBean(body, NetBean.class).getData());
                                        return;
                                    }
                                    if ("1017".equals(c)) {
                                        callback.onSuccess(body);
                                        return;
                                    }
                                    ChatInfo info = null;
                                    String message = "";
                                    int code;
                                    try {
                                        JSONObject object = new JSONObject(body);
                                        code = object.getInt("code");
                                        message = object.getString("message");
                                        info = GsonUtils.jsonToBean(object.getString("data"), ChatInfo.class);

                                        if (405 == code) {
                                            callback.onFailed(message);
                                        }
                                        // Quota messages send the user to the VIP center with 1
                                        // for VIP users and 0 otherwise, as in requestWithParams.
                                        if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message) ||
                                                (message != null && message.contains("当前账户的余额不足。"))) {
                                            if (VipManager.getInstance().isVip()) {
                                                com.hjq.toast.Toaster.show("请购买加油包");
                                                Utils.goVipCenter(context, 1);
                                            } else {
                                                com.hjq.toast.Toaster.show("请开通会员");
                                                Utils.goVipCenter(context, 0);
                                            }
                                            callback.onFailed(message);
                                        }
                                    } catch (Exception e) {
                                        //解析ChatInfo,里面存了结果code
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(body, ChatInfo.class);
                                        if (chatInfo != null) {
                                            code = chatInfo.code;
                                            message = chatInfo.message;
                                            info = chatInfo.data;
                                        } else {
                                            code = new JSONObject(body).getInt("code");
                                        }
                                    }

                                    if (message != null && message.contains("illegalTexts")) {
                                        BanManager.getInstance().setUserId(param);
                                        callback.onResults("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                                    } else {
                                        if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                            BanManager.getInstance().setUserId(param);
                                            callback.onResults("200", info.getIllegalTexts());
                                        } else {
                                            BanManager.getInstance().setUserId("");
                                        }
                                    }
                                    // A 406 reply opens the ban dialog and leaves shareFlag
                                    // untouched.
                                    if (code == 406) {
                                        callback.onFailed("");
                                        BanManager.getInstance().showBanDialog((Activity) context, UserManager.getInstance().userId);
                                    } else if ("用户id不存在".equals(message)) {
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        if (AppConstants.shareFlag) {// 移除当前用户的封禁记录
                                            BanInfo banInfo = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                                            AppConstants.shareFlag = false;
                                            if (banInfo != null) {
                                                BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                                //接口刷新
                                                RxBus.get().post("refresh", new SessionState("userinfo"));
                                            }
                                        }
                                        if (code == 200) {
                                            callback.onSuccess(body);
                                        } else {
                                            callback.onFailed(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                // Transport errors re-enter the method with the next count, which
                                // repeats the network, login and ban-text checks before sending
                                // again. After MAX_RETRY retries the caller gets onMessage("999")
                                // and onFailed.
                                if (retryCount < MAX_RETRY) {
                                    requestChatWithRetry(context, c, param, retryCount + 1, callback);
                                } else {
                                    callback.onMessage("999", "数据获取失败");
                                    callback.onFailed("数据获取失败");
                                }
                            });
        } else {
            callback.onMessage("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }
    
    // ==================== Bean请求 ====================
    
    /**
     * 根据bean实体类请求Tts接口
     */
    public static void requestTtsBean(Context context, String c, Object bean,
                                  final ResultCallback callback) {
        // Goes through requestTts after serializing the bean, so the repeat and ban-text checks
        // compare its JSON text.
        requestTts(context, c, GsonUtils.beanToJson(bean), callback);
    }
    
    // ==================== 其他工具方法 ====================
    
    /**
     * 解析类的方法，没有文案重复提示
     */
    @SuppressLint("CheckResult")
    public static void requestParse(final Context context,
                                    final String c, final String param,
                                    final int retryCount,
                                    final ResultCallback callback) {
        // Makes no repeat, network, login or ban-text checks. The reply is judged by its code
        // field read as a string, so only "200" succeeds.
        Request request = RequestBuilder
                .create("/chat/api.php?c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway")
                .addParam("cmd", ApiConfig.getUserApiName(c))
                .addParam("param", GsonUtils.jsonToBean(param, HashMap.class));

        // The Disposable is dropped, so a parse request cannot be cancelled once sent.
        request.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            try {
                                JSONObject object = new JSONObject(body);
                                String code = object.getString("code");
                                if (code.equals("200")) {
                                    callback.onSuccess(body);
                                } else {
                                    // On failure the whole body, not just a message, goes to
                                    // onFailed, leaving the caller to read it.
                                    callback.onFailed(body);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or has no code field ends with this
                                // fixed parse-failure text.
                                callback.onFailed("解析失败，不支持图文作品、无人声作品解析");
                                e.printStackTrace();
                            }
                        },
                        error -> {
                            // Transport errors are retried the same way as in requestChatApi, up
                            // to MAX_RETRY times.
                            if (retryCount < MAX_RETRY) {
                                requestParse(context, c, param, retryCount + 1, callback);
                            } else {
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            }
                        });
    }

    /**
     * Tts接口请求，按status字段判断结果
     */
    @SuppressLint("CheckResult")
    public static void requestTtsStatus(final String c, final String param,
                                 final int retryCount,
                                 final ResultCallback callback) {
        // Needs no Context and makes no checks before sending. It uses the task path with PUT but
        // the cmd name from ApiConfig.getUserApiName, and judges the reply by status like
        // requestChatApi.
        Request request = RequestBuilder
                .create("/tuiwen/tts/api/c=" + c + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=aiway").
                        asPut()
                .addParam("cmd", ApiConfig.getUserApiName(c))
                .addParam("param", GsonUtils.jsonToBean(param, HashMap.class));

        request.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            try {
                                JSONObject object = new JSONObject(body);
                                // Status "0" succeeds, and any other value hands the whole body to
                                // onFailed. A missing status or a non-JSON body gives
                                // onFailed("").
                                String code = object.getString("status");
                                if (code.equals("0")) {
                                    callback.onSuccess(body);
                                } else {
                                    callback.onFailed(body);
                                }
                            } catch (JSONException e) {
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        },
                        error -> {
                            // Retries pass the same arguments with the next count; no Context is
                            // involved, so no UI step runs between attempts.
                            if (retryCount < MAX_RETRY) {
                                requestTtsStatus( c, param, retryCount + 1, callback);
                            } else {
                                callback.onMessage("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            }
                        });
    }

    /**
     * 请求并返回Disposable
     */
    public static Disposable requestDisposable(Context context, String c, String param,
                                               final ResultCallback callback) {
        // Starts at retry count 0 and returns null when the request is refused locally or the
        // device is offline.
        return requestWithParams(context, c, param, 0, callback);
    }

    /**
     * 根据bean实体类请求Tts接口
     */
    public static Disposable requestBeanDisposable(Context context, String c, Object bean,
                                               final ResultCallback callback) {
        // The bean's JSON text is what lastParam and BanManager store and compare for this
        // request.
        return requestWithParams(context, c, GsonUtils.beanToJson(bean), 0, callback);
    }


    /**
     * 取消请求
     *
     * @param disposable
     */
    public static void disposeRequest(Disposable disposable) {
        // Null and already-disposed handles are ignored, so the null returned for a refused
        // request can be passed straight in.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // ==================== 调用方使用的请求名 ====================

    /** 用户接口（/chat/api.php，按 status 判断） */
    public static void request(Context context, String c, String param, ResultCallback callback) {
        // Goes to requestChatApi at retry count 0, so it gets the silent repeat drop, up to
        // MAX_RETRY retries and status-based results.
        requestChat(context, c, param, callback);
    }

    /**
     * Same route as the four-argument request overload above.
     */
    public static void post(Context context, String c, String param, ResultCallback callback) {
        requestChat(context, c, param, callback);
    }

    /** 任务接口（/tuiwen/tts/api，按 code 判断） */
    public static Disposable request(Context context, String c, String param, int retryCount, ResultCallback callback) {
        // retryCount is passed on to requestWithParams, which makes no retries of its own, and the
        // Disposable or null comes back unchanged.
        return requestWithParams(context, c, param, retryCount, callback);
    }

    /**
     * Identical to the five-argument request overload.
     */
    public static Disposable requestData(Context context, String c, String param, int retryCount, ResultCallback callback) {
        return requestWithParams(context, c, param, retryCount, callback);
    }

    /**
     * Forwards with retry count 0 and returns the Disposable, or null when the request is refused
     * or the device is offline.
     */
    public static Disposable postJson(Context context, String c, String param, ResultCallback callback) {
        return requestWithParams(context, c, param, 0, callback);
    }

    /** 任务接口，参数为 Map */
    public static void post(Context context, String c, Map<String, Object> param, ResultCallback callback) {
        // Map overload: goes to requestTuiwen, which returns nothing and has no repeat drop.
        requestTuiwen(context, c, param, callback);
    }

    /**
     * Same route as the Map overload of post.
     */
    public static void requestForResult(Context context, String c, Map<String, Object> param, ResultCallback callback) {
        requestTuiwen(context, c, param, callback);
    }
}
