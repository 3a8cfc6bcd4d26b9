/*
 * Starts a WeChat payment for a VIP product and later refreshes the account once the payment is
 * reported done. pay posts the fields from orderParams as request 1039, copies the signed fields
 * of the reply into a PayReq and hands it to the WeChat SDK. onPaySuccess broadcasts
 * "pay_vip_success" on the RxBus "refresh" tag and asks AccountManager for fresh account data,
 * using the activity held by the shared instance.
 */
package com.mg.aiway.base64;

import android.app.Activity;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * WeChat pay for a VIP product: the server creates the order (1039 WXSubscribeOrder) and answers
 * the app-pay parameters, which go to WeChat. WeChat reports the result to WXPayEntryActivity,
 * which calls onPaySuccess; the VIP state is then read back from the server.
 */
public class PayOrderHelper {

    private static PayOrderHelper instance;

    /**
     * The last activity passed to getInstance or pay. onPaySuccess uses it as its context and does
     * nothing while it is null.
     */
    private Activity activity;

    public static synchronized PayOrderHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PayOrderHelper();
        }
        // Each call replaces the stored activity, so the instance holds the most recent caller's
        // activity, not necessarily the one that started the payment.
        instance.activity = activity;
        return instance;
    }

    /** The order fields both payment ways send (1039 WeChat, 1040 Alipay). */
    static HashMap<String, String> orderParams(String productId, String type, double fee, double originPrice, int neednotifyadd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("fee", Utils.setFormat("#.##", fee + ""));
        params.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        params.put("neednotifyadd", String.valueOf(neednotifyadd));
        // The productName field carries the product id passed in.
        params.put("productName", productId);
        return params;
    }

    public void pay(String productId, String type, double fee, double originPrice, int neednotifyadd, Activity activity) {
        // Stores this activity too, so a later onPaySuccess refreshes through it.
        this.activity = activity;
        HashMap<String, String> params = orderParams(productId, type, fee, originPrice, neednotifyadd);
        // The order body is the JSON of orderParams. The reply must hold all seven app-pay fields
        // read below, or the catch block reports an order failure.
        ApiClient.post(activity, "1039", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String entity) {
                try {
                    JSONObject object = new JSONObject(entity);
                    PayReq req = new PayReq();
                    req.appId = object.getString("appid");
                    req.partnerId = object.getString("partnerid");
                    req.prepayId = object.getString("prepayid");
                    req.packageValue = object.getString("package");
                    req.nonceStr = object.getString("noncestr");
                    req.timeStamp = object.getString("timestamp");
                    req.sign = object.getString("sign");
                    // The WeChat API object is created and registered with the appid taken from
                    // the server reply, not with a value fixed in the app.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
                    api.registerApp(req.appId);
                    // A false result from sendReq is shown to the user as WeChat not being
                    // installed. A true result only means the request was handed over, not that
                    // payment finished.
                    if (!api.sendReq(req)) {
                        ToastUtils.show(activity, "请先安装微信");
                    }
                } catch (JSONException e) {
                    // A reply missing any of the fields produces the same toast as a failed order
                    // request.
                    ToastUtils.show(activity, "下单失败，请稍后再试");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(activity, "下单失败，请稍后再试");
            }
        });
    }

    public void onPaySuccess() {
        // Guards against a helper that holds no activity: no event is posted and nothing is
        // refreshed.
        if (activity == null) {
            return;
        }
        // The event is posted before the refresh starts, so listeners on "refresh" see
        // "pay_vip_success" first. They see "userinfo" later only if the user is logged in and the
        // account fetch succeeds.
        RxBus.get().post("refresh", new SessionState("pay_vip_success"));
        AccountManager.getInstance(activity).refreshUserInfo("payVip", null);
    }
}
