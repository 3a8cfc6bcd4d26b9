/*
 * Forwards app lifecycle and payment events to two reporting SDKs: ConvertReportHelper receives
 * conversion events and RetainManager receives retention reports. The lazily created singleton
 * holds no state of its own, so its methods can be called in any order.
 */
package com.mg.aiway.config;

import android.content.Context;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.fenvero.common.retain.RetainManager;

public class AnalyticsWrapper {

    private static AnalyticsWrapper instance;

    /**
     * The shared instance is created on the first call. The second null check inside the lock
     * stops two threads that both passed the first check from each building an instance.
     */
    public static AnalyticsWrapper getInstance() {
        if (instance == null) {
            synchronized (AnalyticsWrapper.class) {
                if (instance == null) {
                    instance = new AnalyticsWrapper();
                }
            }
        }
        return instance;
    }

    public void activePay(Context context, String amount) {
        int value;
        try {
            // The amount is parsed as a decimal and truncated toward zero, so "12.9" reports 12.
            // Null or unparsable input falls back to 1.
            value = (int) Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
            value = 1;
        }
        // Reports one purchase in ¥ with the truncated value, then sends RetainManager a pay
        // report with no callback.
        ConvertReportHelper.onEventPurchase("active_pay", "active_pay", "active_pay", 1, "", "¥", true, value);
        RetainManager.getInstance().reportPay(context, null);
    }

    public void runService(Context context, String proType, String orderId, String value) {
        RetainManager.getInstance().reportPayOrder(context,proType,orderId,value,null);
    }

    public void initAiway(Context context) {
        ConvertReportHelper.onEventRegister("aiway", true);
        RetainManager.getInstance().reportRegister(context, null);
    }

    public void refreshSdk(Context context) {
        RetainManager.getInstance().reportKeep(context, null);
    }

    public void initCore(Context context) {
        RetainManager.getInstance().reportActive(context, null);
    }
}
