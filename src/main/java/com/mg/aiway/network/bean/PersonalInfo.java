package com.mg.aiway.network.bean;

/**
 * 个人信息收集清单。记录项：time 为显示时间，content 为内容，timestamp 为毫秒；
 * 清单项：objective 使用目的，scene 使用场景，collectNum 收集情况，look 查看入口，key 对应的存储键。
 */
public class PersonalInfo {
    public String time;
    public String content;
    public String timestamp;
    public String objective;
    public String scene;
    public String collectNum;
    public String look;
    public String key;
}
