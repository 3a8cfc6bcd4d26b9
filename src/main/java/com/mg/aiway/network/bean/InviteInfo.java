/*
 * Plain holder; all three amounts arrive as text, not numbers.
 */
package com.mg.aiway.network.bean;

/**
 * 邀请收益：邀请人数、可提现金额、累计收益。
 */
public class InviteInfo {
    public String inviteNum;
    public String cash;
    public String totalCash;
}
