package com.mg.aiway;

/**
 * 全局可变常量：渠道、分享标记、设备标识缓存、广告 trackId 与 OAID。
 */
public class AppConstants {
    /** 渠道（友盟 UMENG_CHANNEL），在初始化 SDK 时写入 */
    public static String appChannel = "";
    /** 分享后移除当前用户封禁记录的标记 */
    public static boolean shareFlag = false;
    /** Android id 缓存 */
    public static String pendingToken = "";
    public static String trackId = "";
    public static String oaid = "";
}
