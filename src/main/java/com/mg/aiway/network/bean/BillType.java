package com.mg.aiway.network.bean;

/**
 * Interface fields are compile-time constants inlined into callers, so changing a value needs
 * every user rebuilt. 16 is not assigned.
 */
public interface BillType {
    int CONSUME = 0; //消费
    int EXCHANGE = 1; //兑换
    int PAYPAL = 2; //paypal
    int ALIPAY = 3; //支付宝
    int WXPAY = 4; //微信
    int GOOGLEPAY = 5; //谷歌支付
    int REWARDVIDEO = 6; //激励视频
    int APPLEPay = 7; //ios支付
    int TEXTSAMPLEAPPLE = 8; //文章物料
    int RECORDSAMPLEAPPLE = 9; //语音物料
    int RECORDSAMPLE = 10; //语音物料
    int LUCKWHEEL = 11; //抽奖
    int PAYALIVIP = 12; //支付宝vip
    int PAYWXVIP = 13; //微信vip
    int APPLEPAYVIP = 14; //apple vip

    int VIPCONSUME = 15; //vip消费
    int RECOMMENT = 17;
    int REALBILL = 18;
}
