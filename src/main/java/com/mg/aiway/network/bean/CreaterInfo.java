package com.mg.aiway.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创作页的一个输入项。type：1 选项表（infos，"自定义"可手填），2 文本框，3 可选项分组（createrInfos）。
 * 有 key 时取值按 key 提交，否则按 promptIndex 的位置提交。limit 为字数（或数字）上限，inputHeight 单位 dp。
 */
public class CreaterInfo implements Serializable {
    public String key;
    public int promptIndex;
    public int type;
    public String title;
    public String hintStr;
    public String teachStr;
    public String[] infos;
    public int limit;
    public boolean isShowStar;
    public boolean isLimitNumber;
    public boolean isNumber;
    public int inputHeight;
    public List<CreaterInfo> createrInfos;
}
