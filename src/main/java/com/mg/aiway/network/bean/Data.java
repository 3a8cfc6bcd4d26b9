/*
 * Shared data node; each reply fills whichever of the three fields it carries.
 */
package com.mg.aiway.network.bean;

import com.mg.aiway.manager.bean.ChargeInfo;

import java.util.List;

/**
 * 通用 data 节点：套餐列表（1041 product）、文本摘要（summary）、关键词结果（results）。
 */
public class Data {
    public List<ChargeInfo> product;
    public String summary;
    public List<CompareInfos> results;
}
