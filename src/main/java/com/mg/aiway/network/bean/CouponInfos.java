/*
 * Coupon data whose coupo list nests further CouponInfos, all held as strings; end_time and
 * endtime are two separate fields.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class CouponInfos {
    public List<CouponInfos> coupo;
    public String desc;
    public String end_time;
    public String start_time;
    public String price;
    public String status;
    public String descinfo;
    public String appid;
    public String endtime;
    public String id;
    public String valid;
}
