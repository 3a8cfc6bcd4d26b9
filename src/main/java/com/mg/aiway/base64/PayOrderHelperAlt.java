package com.mg.aiway.base64;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.TaskExecutor;
import com.mg.baseutils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay pay for a VIP product: the server creates the order (1040 ALiSubscribeOrder) and answers
 * the signed order string, which the Alipay SDK pays. Result status "9000" is a paid order; the
 * VIP state is then read back from the server, as after a WeChat payment.
 */
public class PayOrderHelperAlt {

    private static PayOrderHelperAlt instance;

    public static synchronized PayOrderHelperAlt getInstance(Activity activity) {
        if (instance == null) {
            instance = new PayOrderHelperAlt();
        }
        return instance;
    }

    public void pay(String productId, String type, double fee, double originPrice, int neednotifyadd, Activity activity) {
        HashMap<String, String> params = PayOrderHelper.orderParams(productId, type, fee, originPrice, neednotifyadd);
        ApiClient.post(activity, "1040", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String entity) {
                final String orderInfo;
                try {
                    orderInfo = new JSONObject(entity).getString("orderInfo");
                } catch (JSONException e) {
                    ToastUtils.show(activity, "下单失败，请稍后再试");
                    return;
                }
                // PayTask blocks until the Alipay cashier closes, so it runs off the main thread.
                TaskExecutor.getInstance().execute(() -> {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    activity.runOnUiThread(() -> {
                        if ("9000".equals(result.get("resultStatus"))) {
                            PayOrderHelper.getInstance(activity).onPaySuccess();
                        } else {
                            ToastUtils.show(activity, "支付未完成");
                        }
                    });
                });
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(activity, "下单失败，请稍后再试");
            }
        });
    }
}
