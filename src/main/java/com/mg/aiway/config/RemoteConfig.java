/*
 * Holds app-wide settings that the server can change through request 1145. Each setting has a
 * built-in default that applies until a reply arrives. fetchConfig sends the request and hands a
 * successful body to parse. parse overwrites a field only when its key is present, so a missing
 * key keeps the current value. The listener's finish runs at most once per fetch, after either
 * outcome.
 */
package com.mg.aiway.config;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程配置（灰度控制 1145）。每个 getter 对应回包里的一个键：getter 名去掉 get/is 后首字母小写，
 * 如 "toolsPageVersion"、"maxHistory"、"showYearEnd"。未取到时使用默认值。
 */
public class RemoteConfig {

    public interface OnFinishListener {
        void finish();
    }

    private static volatile RemoteConfig instance;

    /**
     * The field defaults below are what the getters return until parse first runs, or for keys the
     * server never sends.
     */
    private int toolsPageVersion = 0;
    private int maxHistory = 10;
    private int dailyToolLimit = 20;
    private int dailyCopyExtractionLimit = 20;
    private int dailyWatermarkLimit = 20;
    private boolean showYearEnd = false;
    private String pcLink = "";
    private int banNum = 3;
    private int takePictureFreeTime = 3;
    private String proxyReward = "";
    private boolean showWechatPay = true;
    /**
     * Default 3600 seconds, which is one hour.
     */
    private int coupounTime = 3600;
    private String ttsSmallId = "";
    private String equityPicUrl = "";
    /**
     * Version fields are kept as strings, with "0" as the default before any reply.
     */
    private String newVersionCode = "0";
    private String newVersionDesc = "";
    private String newVersionUrl = "";
    private String nextReleaseVersion = "0";
    private String adDef = "";
    /**
     * Default 500 MB in bytes: 500 × 1024 × 1024 = 524,288,000.
     */
    private long extractCopyFileSize = 500L * 1024 * 1024;
    /**
     * Default 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private long extractCopyFileTime = 30L * 60 * 1000;
    /**
     * Defaults are 300 s (5 min) and 180 s (3 min).
     */
    private Long[] removeSubtitlesTime = {300L, 180L};
    private boolean customerServiceOn = false;
    private String contactNumber = "";
    /**
     * Starts empty, so no channel is listed until the server sends one.
     */
    private List<String> customerService = new ArrayList<>();
    private boolean showSecondaryPromotion = false;
    /**
     * Default 30 minutes, 1,800,000 ms, the same as extractCopyFileTime.
     */
    private long maxAudioToTextDuration = 30L * 60 * 1000;
    private int recognizerNumbers = 10;

    private RemoteConfig() {
    }

    /**
     * Double-checked locking on the volatile field creates the single instance lazily.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 拉取远程配置；无论成功或失败，结束时调用一次 listener.finish()。
     */
    public void fetchConfig(final OnFinishListener listener) {
        // The body is empty. The application context is used, so the request does not depend on
        // any screen.
        ApiClient.request(BaseApplication.getInstance(), "1145", "", new ResultCallback() {
            // A new callback object is made for each fetch, so this flag guards only this request;
            // a later fetchConfig gets its own.
            private boolean done;

            @Override
            public void onSuccess(String msg) {
                try {
                    // Any exception from parse, not just bad JSON, is caught so that end() still
                    // runs. Fields assigned before the failure keep their new values.
                    parse(new JSONObject(msg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                end();
            }

            @Override
            public void onFailed(String errorMsg) {
                end();
            }

            private void end() {
                if (done) {
                    return;
                }
                done = true;
                if (listener != null) {
                    listener.finish();
                }
            }
        });
    }

    /**
     * Each optX call falls back to the field's current value, so a reply of {"maxHistory":5}
     * changes only maxHistory. The method is synchronized, so two replies cannot interleave their
     * writes.
     */
    private synchronized void parse(JSONObject jo) {
        // optInt also accepts numbers sent as strings and truncates decimals: "15" gives 15, and
        // 2.9 gives 2.
        toolsPageVersion = jo.optInt("toolsPageVersion", toolsPageVersion);
        maxHistory = jo.optInt("maxHistory", maxHistory);
        dailyToolLimit = jo.optInt("dailyToolLimit", dailyToolLimit);
        dailyCopyExtractionLimit = jo.optInt("dailyCopyExtractionLimit", dailyCopyExtractionLimit);
        dailyWatermarkLimit = jo.optInt("dailyWatermarkLimit", dailyWatermarkLimit);
        // optBoolean accepts true/false or the strings "true"/"false" in any case; anything else
        // keeps the current value.
        showYearEnd = jo.optBoolean("showYearEnd", showYearEnd);
        pcLink = jo.optString("pcLink", pcLink);
        banNum = jo.optInt("banNum", banNum);
        takePictureFreeTime = jo.optInt("takePictureFreeTime", takePictureFreeTime);
        proxyReward = jo.optString("proxyReward", proxyReward);
        showWechatPay = jo.optBoolean("showWechatPay", showWechatPay);
        coupounTime = jo.optInt("coupounTime", coupounTime);
        ttsSmallId = jo.optString("ttsSmallId", ttsSmallId);
        equityPicUrl = jo.optString("equityPicUrl", equityPicUrl);
        newVersionCode = jo.optString("newVersionCode", newVersionCode);
        newVersionDesc = jo.optString("newVersionDesc", newVersionDesc);
        newVersionUrl = jo.optString("newVersionUrl", newVersionUrl);
        nextReleaseVersion = jo.optString("nextReleaseVersion", nextReleaseVersion);
        adDef = jo.optString("adDef", adDef);
        extractCopyFileSize = jo.optLong("extractCopyFileSize", extractCopyFileSize);
        extractCopyFileTime = jo.optLong("extractCopyFileTime", extractCopyFileTime);
        // An array in the reply replaces the old values wholesale, and its length may differ from
        // the default's two. An element that is not a number becomes 0 through optLong, so
        // [300,"x"] gives {300, 0}, while "300" as a string still gives 300.
        JSONArray times = jo.optJSONArray("removeSubtitlesTime");
        if (times != null) {
            Long[] values = new Long[times.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = times.optLong(i);
            }
            // A new array is assigned rather than filled in place, so a caller holding the earlier
            // array keeps the old values.
            removeSubtitlesTime = values;
        }
        customerServiceOn = jo.optBoolean("customerServiceOn", customerServiceOn);
        contactNumber = jo.optString("contactNumber", contactNumber);
        // Each element goes through optString, so a number in this array is stored in its string
        // form.
        JSONArray channels = jo.optJSONArray("customerService");
        if (channels != null) {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < channels.length(); i++) {
                values.add(channels.optString(i));
            }
            customerService = values;
        }
        showSecondaryPromotion = jo.optBoolean("showSecondaryPromotion", showSecondaryPromotion);
        maxAudioToTextDuration = jo.optLong("maxAudioToTextDuration", maxAudioToTextDuration);
        recognizerNumbers = jo.optInt("recognizerNumbers", recognizerNumbers);
    }

    public int getToolsPageVersion() {
        return toolsPageVersion;
    }

    public int getMaxHistory() {
        return maxHistory;
    }

    public int getDailyToolLimit() {
        return dailyToolLimit;
    }

    public int getDailyCopyExtractionLimit() {
        return dailyCopyExtractionLimit;
    }

    public int getDailyWatermarkLimit() {
        return dailyWatermarkLimit;
    }

    public boolean isShowYearEnd() {
        return showYearEnd;
    }

    public String getPcLink() {
        return pcLink;
    }

    public int getBanNum() {
        return banNum;
    }

    public int getTakePictureFreeTime() {
        return takePictureFreeTime;
    }

    /** 推广佣金比例，以 ";" 分隔 */
    public String getProxyReward() {
        return proxyReward;
    }

    public boolean isShowWechatPay() {
        return showWechatPay;
    }

    /** 优惠券有效时长（秒） */
    public int getCoupounTime() {
        return coupounTime;
    }

    /** 小程序原始 id */
    public String getTtsSmallId() {
        return ttsSmallId;
    }

    public String getEquityPicUrl() {
        return equityPicUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNextReleaseVersion() {
        return nextReleaseVersion;
    }

    public String getAdDef() {
        return adDef;
    }

    /** 文案提取文件大小上限（字节） */
    public long getExtractCopyFileSize() {
        return extractCopyFileSize;
    }

    /** 文案提取时长上限（毫秒） */
    public long getExtractCopyFileTime() {
        return extractCopyFileTime;
    }

    /** 去字幕时长上限（秒）：[0] 720p 及以下，[1] 更高分辨率 */
    public Long[] getRemoveSubtitlesTime() {
        return removeSubtitlesTime;
    }

    public boolean isCustomerServiceOn() {
        return customerServiceOn;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /** 显示客服入口的渠道列表 */
    public List<String> getCustomerService() {
        return customerService;
    }

    public boolean isShowSecondaryPromotion() {
        return showSecondaryPromotion;
    }

    /** 音频转文字时长上限（毫秒） */
    public long getMaxAudioToTextDuration() {
        return maxAudioToTextDuration;
    }

    public int getRecognizerNumbers() {
        return recognizerNumbers;
    }
}
