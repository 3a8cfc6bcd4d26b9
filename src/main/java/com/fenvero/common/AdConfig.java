/*
 * Holds the string fields sent with ad and retention reports, plus order details, the report URL,
 * a config path and a retry count. AdSettings.init fills the package-private fields directly. Only
 * userid, sid, fee, out_trade_no and product_id have setters for later updates. checkEmpty reports
 * which required base fields are still blank.
 */
package com.fenvero.common;

/**
 * 广告与留存上报的配置：base 公共字段、归因 trackId、订单信息、上报地址等
 */
public class AdConfig {
    String sha1 = "";
    String df = "";
    String userid = "";
    String sid = "";
    String deviceid = "";
    String osid = "android";
    String lg = "zh_hans";
    String version = "";
    String ua = "";
    String appid = "";
    String uag = "";
    String imei = "";
    String oaid = "";
    String oaidmd5 = "";
    String androidid = "";
    String androididmd5 = "";
    String ip = "";
    String idfa = "";
    String trackId = "";
    String fee = "";
    String out_trade_no = "";
    String product_id = "";
    String adUrl = "";
    String confPath = "";
    /**
     * Starts at 3, and AdSettings.init leaves it unchanged, so it stays 3 unless other code in
     * this package assigns it.
     */
    int requestRetryTimes = 3;

    /**
     * 列出为空的 base 字段，都不为空时返回 ""
     */
    public String checkEmpty() {
        // Each row pairs the name used in the message with its current value. osid, lg, imei, both
        // hashes, ip, idfa, trackId and the order fields are not checked.
        String[][] fields = {{"sha1", sha1}, {"df", df}, {"userid", userid}, {"sid", sid}, {"deviceid", deviceid},
                {"version", version}, {"ua", ua}, {"appid", appid}, {"uag", uag}, {"oaid", oaid}, {"androidid", androidid}};
        StringBuilder empty = new StringBuilder();
        for (String[] field : fields) {
            if (field[1] == null || field[1].isEmpty()) {
                // The first blank name gets the "empty: " prefix and each later one a comma, so a
                // blank df and ua give "empty: df,ua". A null value counts as blank.
                empty.append(empty.length() == 0 ? "empty: " : ",").append(field[0]);
            }
        }
        return empty.toString();
    }

    public String getSha1() { return sha1; }
    public String getDf() { return df; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getDeviceid() { return deviceid; }
    public String getOsid() { return osid; }
    public String getLg() { return lg; }
    public String getVersion() { return version; }
    public String getUa() { return ua; }
    public String getAppid() { return appid; }
    public String getUag() { return uag; }
    public String getImei() { return imei; }
    public String getOaid() { return oaid; }
    public String getOaidmd5() { return oaidmd5; }
    public String getAndroidid() { return androidid; }
    public String getAndroididmd5() { return androididmd5; }
    public String getIp() { return ip; }
    public String getIdfa() { return idfa; }
    public String getTrackId() { return trackId; }
    public String getFee() { return fee; }
    public void setFee(String fee) { this.fee = fee; }
    public String getOut_trade_no() { return out_trade_no; }
    public void setOut_trade_no(String out_trade_no) { this.out_trade_no = out_trade_no; }
    public String getProduct_id() { return product_id; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public String getAdUrl() { return adUrl; }
    public String getConfPath() { return confPath; }
    public int getRequestRetryTimes() { return requestRetryTimes; }
}
