package com.mg.aiway.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 历史记录（Room 表 HistoryRecords）。type 区分来源（0 为写作结果，影视解说按其类型），
 * json 保存原始内容；timeStamp 为创建时的毫秒时间。
 */
@Entity
public class HistoryRecords {
    @PrimaryKey(autoGenerate = true)
    public long recordID;
    public String record;
    public long timeStamp = System.currentTimeMillis();
    public int type;
    public String json;
}
