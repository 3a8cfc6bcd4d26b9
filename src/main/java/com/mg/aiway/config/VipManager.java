/*
 * Tracks two membership states, each judged from a stored status flag and a stored end time. isVip
 * reads its pair from CommonSetting and isSvip reads its pair from SPUtils keys. Both pass the end
 * time through isExpired, which counts a missing or unreadable time as still valid. update writes
 * new values from a ConsumeInfo reply, and refresh hands the server query to AccountManager.
 */
package com.mg.aiway.config;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.network.bean.ConsumeInfo;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会员状态。状态与到期时间来自服务端（1117），保存在 CommonSetting；到期后不再算作会员。
 */
public class VipManager {

    private static volatile VipManager instance;

    private List<ChargeInfo> chargeInfos = new ArrayList<>();

    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both parts must hold: the status must equal "1" and the end time must not have passed.
     */
    public boolean isVip() {
        return "1".equals(CommonSetting.instance().getVipStatus())
                && !isExpired(CommonSetting.instance().getVipEndTime());
    }

    public boolean isSvip() {
        return "1".equals(SPUtils.get("isinsvip", ""))
                && !isExpired((String) SPUtils.get("svipendtime", ""));
    }

    /**
     * 重新向服务端查询会员状态。
     */
    public void refresh(String tag) {
        AccountManager.getInstance(BaseApplication.getInstance()).refreshVip(tag, null);
    }

    /**
     * 保存服务端返回的会员状态。
     */
    void update(ConsumeInfo info) {
        // Null reply fields are stored as "", so the status no longer equals "1" and the matching
        // check reports false.
        CommonSetting.instance().setVipStatus(info.vipStatus == null ? "" : info.vipStatus);
        CommonSetting.instance().setVipEndTime(info.vipendtime == null ? "" : info.vipendtime);
        SPUtils.put("isinsvip", info.isinsvip == null ? "" : info.isinsvip);
        SPUtils.put("svipendtime", info.svipendtime == null ? "" : info.svipendtime);
    }

    public void setChargeInfos(List<ChargeInfo> chargeInfos) {
        this.chargeInfos = chargeInfos;
    }

    /**
     * 到期时间格式为 "yyyy-MM-dd HH:mm:ss"；为空或无法解析时不判为过期。
     */
    private boolean isExpired(String endTime) {
        // An end time earlier than the current moment gives true; a later one, an empty one, or
        // text that fails to parse gives false.
        if (StringUtil.isEmpty(endTime)) {
            return false;
        }
        try {
            // No time zone is set on the formatter, so the text is read in the device's default
            // zone.
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime);
            return end != null && end.getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }
}
