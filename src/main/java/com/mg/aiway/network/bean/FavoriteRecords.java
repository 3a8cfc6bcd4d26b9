/*
 * Room entity for one saved piece of chat text.
 */
package com.mg.aiway.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 收藏的对话内容（Room 表 FavoriteRecords）；timeStamp 为收藏时的毫秒时间。
 */
@Entity
public class FavoriteRecords {
    /**
     * Room assigns the id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long recordID;
    public long timeStamp = System.currentTimeMillis();
    public String record;
}
